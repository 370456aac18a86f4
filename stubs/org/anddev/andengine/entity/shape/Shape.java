// Stand-in for AndEngine GLES1: a sized entity, scaled and rotated around its middle.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements IShape {
    protected float mWidth, mHeight;

    public Shape(float pX, float pY, float pWidth, float pHeight) {
        mX = pX; mY = pY; mWidth = pWidth; mHeight = pHeight;
    }

    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public float getWidthScaled() { return mWidth * mScaleX; }
    public float getHeightScaled() { return mHeight * mScaleY; }
    @Override public float getScaleCenterX() { return mWidth / 2; }
    @Override public float getScaleCenterY() { return mHeight / 2; }

    /** Scaled bounds overlap (rotation ignored). */
    public boolean collidesWith(IShape pOther) {
        return Math.abs(mX + mWidth / 2 - pOther.getX() - pOther.getWidth() / 2) * 2
                        < getWidthScaled() + pOther.getWidthScaled()
                && Math.abs(mY + mHeight / 2 - pOther.getY() - pOther.getHeight() / 2) * 2
                        < getHeightScaled() + pOther.getHeightScaled();
    }

    /** Inside the scaled bounds (rotation ignored). */
    public boolean contains(float pX, float pY) {
        // The touch test uses the unrotated box, whereas AndEngine tests the rotated shape.
        return Math.abs(pX - mX - mWidth / 2) * 2 <= getWidthScaled()
                && Math.abs(pY - mY - mHeight / 2) * 2 <= getHeightScaled();
    }

    /**
     * Only the position is taken off here; AndEngine also undoes scale and rotation.
     */
    public float[] convertSceneToLocalCoordinates(float pX, float pY) { return new float[] {pX - mX, pY - mY}; }
    public float[] convertLocalToSceneCoordinates(float pX, float pY) { return new float[] {mX + pX, mY + pY}; }
    public boolean onAreaTouched(TouchEvent pEvent, float pLocalX, float pLocalY) { return false; }
}
