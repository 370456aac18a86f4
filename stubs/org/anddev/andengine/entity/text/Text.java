// Stand-in for AndEngine GLES1: a text shape, sized by measuring it with its font.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

public class Text extends Shape {
    protected final Font mFont;
    protected String mText;

    public Text(float pX, float pY, Font pFont, String pText) {
        super(pX, pY, 0, 0);
        mFont = pFont;
        updateText(pText);
    }

    public String getText() { return mText; }

    protected void updateText(String pText) {
        mText = pText;
        final String[] lines = pText.split("\n", -1);
        mWidth = 0;
        for (String line : lines) mWidth = Math.max(mWidth, mFont.getStringWidth(line));
        mHeight = mFont.getLineHeight() * lines.length;
    }
}
