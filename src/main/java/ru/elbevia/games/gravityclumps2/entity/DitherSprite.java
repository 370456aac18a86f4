/*
 * Sprite that switches OpenGL dithering on before drawing itself and its children, leaving the
 * setting on for whatever is drawn after it.
 */
package ru.elbevia.games.gravityclumps2.entity;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Sprite drawn with dithering on.
 */
public class DitherSprite extends Sprite {
    public DitherSprite(float pX, float pY, TextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion);
    }

    @Override
    protected void onManagedDraw(GL10 pGL, Camera pCamera) {
        pGL.glEnable(GL10.GL_DITHER);
        super.onManagedDraw(pGL, pCamera);
    }
}
