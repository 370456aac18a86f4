/*
 * A level-selection button that is drawn as an entity and also acts as a touch area for its select
 * scene. It stacks an inactive or active background, an error overlay, a centered level number or
 * lock sprite, and, for unlocked levels, a score line below. setCenter lays out every child and
 * sets the bounds that contains and the coordinate conversions use, so it must run before the
 * button is drawn or touched. Touch down selects the button only when the score is not negative.
 * Touch up on a selected button asks the scene to hide, passing a Runnable that starts
 * GameActivity with the level number.
 */
package ru.elbevia.games.gravityclumps2.entity;

import android.content.Intent;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;

import ru.elbevia.games.gravityclumps2.activity.GameActivity;
import ru.elbevia.games.gravityclumps2.scene.SelectScene;

public class LevelButton extends Entity implements Scene.ITouchArea {

    private IShape mActiveBackground;
    private IShape mUnactiveBackground;
    private IShape mErrorBackground;
    private IShape mTextOrLock;
    private IShape mScoreText;
    /**
     * True between a touch down on an unlocked button and the next touch up; it chooses which
     * background is drawn.
     */
    private  boolean mSelected = false;
    /**
     * The top-left corner of the backgrounds in scene coordinates, derived in setCenter from the
     * center and the active background's size.
     */
    private  float mLeft;
    private  float mTop;
    private float mCenterX;
    private float mCenterY;
    private  SelectScene mScene;
    private  int mLevel;
    /**
     * A negative score marks a locked level; it then shows the lock sprite and has no score text.
     */
    private int mScore;

    public LevelButton(SelectScene pScene, int pLevel, int pScore) {
        mScene = pScene;
        mScore = pScore;
        // Indices into the button textures: 0 is the inactive background, 1 the active one, 2 the
        // error overlay and 3 the lock.
        mActiveBackground = new Sprite(0, 0, mScene.getTEnv().mButtons[1]);
        mUnactiveBackground = new Sprite(0, 0, mScene.getTEnv().mButtons[0]);
        mErrorBackground = new Sprite(0, 0, mScene.getTEnv().mButtons[2]);
        // The error overlay is always drawn, but starts fully transparent.
        mErrorBackground.setAlpha(0);
        mLevel = pLevel;
        // The texts are created with room for 5 characters; on the locked branch mScoreText stays
        // null, which is why drawing, updating and layout all check it.
        if (pScore>=0){
            mTextOrLock = new ChangeableText(0, 0,mScene.getTEnv().mFontButton, String.valueOf(mLevel), 5);
            mScoreText = new ChangeableText(0, 0,mScene.getTEnv().mFontScore, String.valueOf(mScore), 5);
        } else {
            mTextOrLock = new Sprite(0, 0, mScene.getTEnv().mButtons[3]);
        }
    }

    public void setCenter(float pX, float pY) {
        mCenterX = pX;
        mCenterY = pY;

        // With center (100, 50) and an 80×40 background, the top-left is (60, 30).
        mLeft = mCenterX - getWidth()/2;
        mTop = mCenterY - getHeight()/2;



        mActiveBackground.setPosition(mLeft, mTop);
        mUnactiveBackground.setPosition(mLeft, mTop);
        mErrorBackground.setPosition(mLeft, mTop);

        updatePositionCount();
    }

    /**
     * The size always comes from the active background, and all three backgrounds are placed at
     * the same corner.
     */
    public float getWidth(){
        return mActiveBackground.getWidth();
    }

    public float getHeight(){
        return mActiveBackground.getHeight();
    }

    public void setSelected(boolean pSelected) {
        mSelected = pSelected;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void showError(){

    }

    public void hide(){

    }

    @Override
    protected void onManagedDraw(GL10 pGL, Camera pCamera) {
        // The drawing order puts the background first, the error overlay over it, then the label
        // and the score on top.
        if (!mSelected) {
            mUnactiveBackground.onDraw(pGL, pCamera);
        } else {
            mActiveBackground.onDraw(pGL, pCamera);
        }

        mErrorBackground.onDraw(pGL, pCamera);

        mTextOrLock.onDraw(pGL, pCamera);

        if (mScoreText != null) {
            mScoreText.onDraw(pGL, pCamera);
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        mActiveBackground.onUpdate(pSecondsElapsed);
        mUnactiveBackground.onUpdate(pSecondsElapsed);
        mErrorBackground.onUpdate(pSecondsElapsed);
        mTextOrLock.onUpdate(pSecondsElapsed);
        if (mScoreText != null) {
            mScoreText.onUpdate(pSecondsElapsed);
        }

    }

    /**
     * A point is inside when it lies within half the width and half the height of the center,
     * edges included; with width 80, x must be within 40 of mCenterX.
     */
    public boolean contains(float pX, float pY) {
        return Math.abs(pX - mCenterX) * 2 <= getWidth()  &&
                Math.abs(pY - mCenterY) * 2 <= getHeight();
    }

    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        return new float[]{pX - mLeft,
                pY - mTop
        };
    }

    public float[] convertLocalToSceneCoordinates(float pLocalX, float pLocalY) {
        return new float[]{mLeft + pLocalX,
                mTop + pLocalY
        };
    }

    public boolean onAreaTouched(final TouchEvent pTouchEvent,
                                 final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

        // Selection needs an unlocked level, so a touch down on a locked button changes nothing.
        if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
            if (mScore >=0) {
                mSelected = true;
            }
        }
        // Any touch up clears the selection, whether or not it launched the level.
        if (pTouchEvent.getAction() == TouchEvent.ACTION_UP) {
            if (mSelected) {
                mScene.hide(new Runnable() {
                    @Override
                    public void run() {
                        Intent startGameIntent = new Intent(mScene.getContext(), GameActivity.class);
                        startGameIntent.putExtra("levelId", mLevel);
                        mScene.getContext().startActivity(startGameIntent);
                    }
                });
            }
            mSelected = false;

        }

        // Returning true reports every touch as handled by this area.
        return true;
    }

    private void updatePositionCount() {
        // The label is centered inside the background; the score is centered horizontally with its
        // top at the background's bottom edge, so it sits just below the button.
        mTextOrLock.setPosition(mLeft + (getWidth() - mTextOrLock.getWidth())/2,
               mTop + (getHeight() - mTextOrLock.getHeight())/2);

        if (mScoreText != null) {
            mScoreText.setPosition(mLeft + (getWidth() - mScoreText.getWidth())/2,
                    mTop + getHeight());
        }

    }

}
