// Stand-in for AndEngine GLES1: a texture atlas of a given size.
package org.anddev.andengine.opengl.texture;

public class Texture {
    private final int mWidth, mHeight;

    public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions) { mWidth = pWidth; mHeight = pHeight; }

    public int getWidth() { return mWidth; }
    public int getHeight() { return mHeight; }
}
