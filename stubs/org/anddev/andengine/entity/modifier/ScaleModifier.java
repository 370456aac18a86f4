// Stand-in for AndEngine GLES1: scales an entity linearly over a duration.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ScaleModifier implements IEntityModifier {
    private final float mDuration, mFrom, mTo;
    private final IEntityModifierListener mListener;
    private float mElapsed;
    private boolean mFinished;

    public ScaleModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
        mDuration = pDuration; mFrom = pFrom; mTo = pTo; mListener = pListener;
    }

    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (mFinished) return 0;
        final float left = mDuration - mElapsed, used = Math.min(pSecondsElapsed, left);
        mFinished = pSecondsElapsed >= left;
        mElapsed = mFinished ? mDuration : mElapsed + used;
        pItem.setScale(mFinished ? mTo : mFrom + (mTo - mFrom) * mElapsed / mDuration);
        if (mFinished && mListener != null) mListener.onModifierFinished(this, pItem);
        return used;
    }

    public boolean isFinished() { return mFinished; }
}
