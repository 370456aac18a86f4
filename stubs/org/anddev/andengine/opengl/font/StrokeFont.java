// Stand-in for AndEngine GLES1: an outlined font (measured like the plain one).
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class StrokeFont extends Font {
    public StrokeFont(Texture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor,
            float pStrokeWidth, int pStrokeColor) {
        super(pTexture, pTypeface, pSize, pAntiAlias, pColor);
    }
}
