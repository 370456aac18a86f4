// Stand-in for AndEngine GLES1: an entity with children, transform, colour and modifiers.
package org.anddev.andengine.entity;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
    private final ArrayList<IEntity> mChildren = new ArrayList<>();
    private final ArrayList<IEntityModifier> mModifiers = new ArrayList<>();
    private Entity mParent;
    protected float mX, mY, mScaleX = 1, mScaleY = 1, mRotation;
    protected float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
    protected boolean mVisible = true;

    public IEntity getParent() { return mParent; }
    public int getChildCount() { return mChildren.size(); }
    public IEntity getChild(int pIndex) { return mChildren.get(pIndex); }
    public IEntity getFirstChild() { return mChildren.isEmpty() ? null : mChildren.get(0); }
    public IEntity getLastChild() { return mChildren.isEmpty() ? null : mChildren.get(mChildren.size() - 1); }

    public void attachChild(IEntity pEntity) {
        if (pEntity.getParent() != null) pEntity.getParent().detachChild(pEntity);
        mChildren.add(pEntity);
        if (pEntity instanceof Entity) ((Entity) pEntity).mParent = this;
    }

    public boolean detachChild(IEntity pEntity) {
        if (!mChildren.remove(pEntity)) return false;
        if (pEntity instanceof Entity) ((Entity) pEntity).mParent = null;
        return true;
    }

    public void detachChildren() {
        while (!mChildren.isEmpty()) detachChild(mChildren.get(0));
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public void setPosition(float pX, float pY) { mX = pX; mY = pY; }
    public float getScaleX() { return mScaleX; }
    public float getScaleY() { return mScaleY; }
    public void setScale(float pScale) { mScaleX = mScaleY = pScale; }
    public void setScaleX(float pScaleX) { mScaleX = pScaleX; }
    public void setScaleY(float pScaleY) { mScaleY = pScaleY; }
    public float getScaleCenterX() { return 0; }
    public float getScaleCenterY() { return 0; }
    public float getRotation() { return mRotation; }
    public void setRotation(float pRotation) { mRotation = pRotation; }
    public boolean isVisible() { return mVisible; }
    public void setVisible(boolean pVisible) { mVisible = pVisible; }
    public void setAlpha(float pAlpha) { mAlpha = pAlpha; }
    public void setColor(float pRed, float pGreen, float pBlue) { mRed = pRed; mGreen = pGreen; mBlue = pBlue; }

    public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
        setColor(pRed, pGreen, pBlue);
        mAlpha = pAlpha;
    }

    public void registerEntityModifier(IEntityModifier pModifier) { mModifiers.add(pModifier); }
    public void onUpdate(float pSecondsElapsed) { onManagedUpdate(pSecondsElapsed); }

    protected void onManagedUpdate(float pSecondsElapsed) {
        for (IEntityModifier modifier : new ArrayList<>(mModifiers)) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) mModifiers.remove(modifier);
        }
        for (IEntity child : new ArrayList<>(mChildren)) child.onUpdate(pSecondsElapsed);
    }

    /** Nothing draws: the engine never calls this. */
    public void onDraw(GL10 pGL, Camera pCamera) {
        if (mVisible) onManagedDraw(pGL, pCamera);
    }

    /**
     * This stub only recurses into the children, so nothing is transformed or painted, unlike
     * AndEngine, where each entity applies its position, rotation and scale to the GL matrix
     * before drawing itself and its children.
     */
    protected void onManagedDraw(GL10 pGL, Camera pCamera) {
        for (IEntity child : mChildren) child.onDraw(pGL, pCamera);
    }
}
