// Stand-in for AndEngine GLES1: a region cut into columns x rows tiles.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TiledTextureRegion extends TextureRegion {
    private final int mColumns, mRows;

    public TiledTextureRegion(Texture pTexture, int pX, int pY, int pWidth, int pHeight, int pColumns, int pRows) {
        super(pTexture, pX, pY, pWidth, pHeight);
        mColumns = pColumns; mRows = pRows;
    }

    public int getTileWidth() { return getWidth() / mColumns; }
    public int getTileHeight() { return getHeight() / mRows; }
}
