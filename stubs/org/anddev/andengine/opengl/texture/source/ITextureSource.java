// Stand-in for AndEngine GLES1: where a region's pixels come from.
package org.anddev.andengine.opengl.texture.source;

import android.graphics.Bitmap;

public interface ITextureSource {
    int getWidth();
    int getHeight();
    ITextureSource clone();
    Bitmap onLoadBitmap();
}
