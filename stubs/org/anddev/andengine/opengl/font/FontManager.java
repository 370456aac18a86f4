// Stand-in for AndEngine GLES1: keeps the loaded fonts.
package org.anddev.andengine.opengl.font;

import java.util.Collections;
import java.util.HashSet;

public class FontManager {
    private final HashSet<Font> mFonts = new HashSet<>();

    public void loadFont(Font pFont) { mFonts.add(pFont); }
    public void loadFonts(Font... pFonts) { Collections.addAll(mFonts, pFonts); }
}
