/*
 * Singleton that paints one solid bar bitmap for a line element, coloured by its element type,
 * either square-cornered or with ends rounded by a half-height radius; unknown types get a
 * fallback colour.
 */
package ru.elbevia.games.gravityclumps2.entity.line;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import ru.elbevia.games.gravityclumps2.entity.ElementType;

/**
 * Draws the line images: one colour per element type.
 */
public class BitmapLineFactory {
    private static final BitmapLineFactory sInstance = new BitmapLineFactory();
    /**
     * Bar thickness in pixels, the 7 that GameActivity's INSIDE_BORDER clears by one.
     */
    private static final int HEIGHT = 7;

    public static BitmapLineFactory getInstance() {
        return sInstance;
    }

    private BitmapLineFactory() {}

    /** (pLength + 32) x 7 px, ends rounded when pWithEnds. */
    public Bitmap createLine(ElementType pType, int pLength, Context pContext, boolean pWithEnds) {
        // Width is the length plus 32: a length of 100 gives a 132 x 7 bitmap.
        Bitmap b = Bitmap.createBitmap(pLength + 32, HEIGHT, Bitmap.Config.ARGB_8888);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        switch (pType) {
            case SIMPLE: p.setColor(Color.rgb(150, 150, 150)); break;
            case ELASTIC: p.setColor(Color.rgb(40, 200, 40)); break;
            case SLIPPERY: p.setColor(Color.rgb(80, 200, 255)); break;
            case BASKET: p.setColor(Color.rgb(160, 90, 30)); break;
            // Any type without its own case gets this colour.
            default: p.setColor(Color.rgb(230, 40, 200)); break;
        }
        RectF r = new RectF(0, 0, b.getWidth(), HEIGHT);
        Canvas c = new Canvas(b);
        // A radius of 3.5, half the height, turns each end into a semicircle.
        if (pWithEnds)
            c.drawRoundRect(r, HEIGHT / 2f, HEIGHT / 2f, p);
        else
            c.drawRect(r, p);
        return b;
    }
}
