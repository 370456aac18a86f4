// Stand-in for the AndEngine GLES1 engine: a node of the scene tree.
package org.anddev.andengine.entity;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
    IEntity getParent();
    int getChildCount();
    IEntity getChild(int pIndex);
    IEntity getFirstChild();
    IEntity getLastChild();
    void attachChild(IEntity pEntity);
    boolean detachChild(IEntity pEntity);
    void detachChildren();
    float getX();
    float getY();
    void setPosition(float pX, float pY);
    float getScaleX();
    float getScaleY();
    void setScale(float pScale);
    void setScaleX(float pScaleX);
    void setScaleY(float pScaleY);
    float getScaleCenterX();
    float getScaleCenterY();
    float getRotation();
    void setRotation(float pRotation);
    boolean isVisible();
    void setVisible(boolean pVisible);
    float getAlpha();
    void setAlpha(float pAlpha);
    void setColor(float pRed, float pGreen, float pBlue);
    void setColor(float pRed, float pGreen, float pBlue, float pAlpha);
    void registerEntityModifier(IEntityModifier pModifier);
    void clearEntityModifiers();
    void onUpdate(float pSecondsElapsed);
    void onDraw(GL10 pGL, Camera pCamera);
}
