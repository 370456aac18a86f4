// Stand-in for AndEngine GLES1: the visible rectangle of the scene.
package org.anddev.andengine.engine.camera;

public class Camera {
    private final float mMinX, mMinY, mWidth, mHeight;

    /**
     * Every field is final, so unlike AndEngine's Camera this one can't be moved or resized.
     */
    public Camera(float pX, float pY, float pWidth, float pHeight) {
        mMinX = pX; mMinY = pY; mWidth = pWidth; mHeight = pHeight;
    }

    public float getMinX() { return mMinX; }
    public float getMinY() { return mMinY; }
    public float getMaxX() { return mMinX + mWidth; }
    public float getMaxY() { return mMinY + mHeight; }
    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public float getCenterX() { return mMinX + mWidth / 2; }
    public float getCenterY() { return mMinY + mHeight / 2; }
}
