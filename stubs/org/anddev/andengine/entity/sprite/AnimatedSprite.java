// Stand-in for AndEngine GLES1: a sprite over a tiled region, sized by one tile.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
    public AnimatedSprite(float pX, float pY, TiledTextureRegion pRegion) {
        super(pX, pY, pRegion);
        mWidth = pRegion.getTileWidth();
        mHeight = pRegion.getTileHeight();
    }
}
