// Stand-in for AndEngine GLES1: a node of the scene tree (the members used through this type).
package org.anddev.andengine.entity;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
    IEntity getParent();
    int getChildCount();
    IEntity getChild(int pIndex);
    void attachChild(IEntity pEntity);
    boolean detachChild(IEntity pEntity);
    void detachChildren();
    float getX();
    float getY();
    void setPosition(float pX, float pY);
    void setScale(float pScale);
    float getRotation();
    void setRotation(float pRotation);
    boolean isVisible();
    void setVisible(boolean pVisible);
    void setAlpha(float pAlpha);
    void setColor(float pRed, float pGreen, float pBlue, float pAlpha);
    void registerEntityModifier(IEntityModifier pModifier);
    void onUpdate(float pSecondsElapsed);
    void onDraw(GL10 pGL, Camera pCamera);
}
