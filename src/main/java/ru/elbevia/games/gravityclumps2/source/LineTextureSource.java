/*
 * Supplies the engine with a line bitmap drawn by BitmapLineFactory for a given element type,
 * width and end style.
 */
package ru.elbevia.games.gravityclumps2.source;

import android.content.Context;
import android.graphics.Bitmap;

import org.anddev.andengine.opengl.texture.source.ITextureSource;

import ru.elbevia.games.gravityclumps2.entity.ElementType;
import ru.elbevia.games.gravityclumps2.entity.line.BitmapLineFactory;

/**
 * Texture source that provides a generated line image.
 */

public class LineTextureSource implements ITextureSource {

    private Bitmap mBitmap;
    private int mWidth;
    private Context mContext;
    private ElementType mType;
    private boolean withEnds;

    public LineTextureSource(ElementType pType, int pWidth, Context pContext, boolean withEnds) {
        mContext = pContext;
        mType = pType;
        mWidth = pWidth;
        this.withEnds = withEnds;
        // Drawing the bitmap here lets getWidth and getHeight answer before the engine loads the
        // texture. The sizes come from the bitmap, not from mWidth.
        mBitmap = BitmapLineFactory.getInstance().createLine(mType, mWidth, mContext, withEnds);
    }

    @Override
    public ITextureSource clone() {
        return null;
    }

    @Override
    public int getWidth() {
        return this.mBitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return this.mBitmap.getHeight();
    }

    @Override
    public Bitmap onLoadBitmap() {
        // Each load draws a new bitmap from the stored parameters, so a reloaded texture matches
        // the first one in size and content.
        mBitmap = BitmapLineFactory.getInstance().createLine(mType, mWidth, mContext, withEnds);
        return mBitmap;
    }
}
