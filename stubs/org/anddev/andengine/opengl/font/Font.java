// Stand-in for AndEngine GLES1: a font that measures text with android.graphics.Paint.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class Font {
    protected final Paint mPaint = new Paint();

    public Font(Texture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
        mPaint.setTypeface(pTypeface);
        mPaint.setTextSize(pSize);
        mPaint.setAntiAlias(pAntiAlias);
        mPaint.setColor(pColor);
    }

    public int getStringWidth(String pText) { return (int) Math.ceil(mPaint.measureText(pText)); }

    /** At least the text size: off a device the metrics may be empty. */
    public int getLineHeight() {
        final Paint.FontMetrics metrics = mPaint.getFontMetrics();
        return (int) Math.ceil(Math.max(metrics.descent - metrics.ascent, mPaint.getTextSize()));
    }
}
