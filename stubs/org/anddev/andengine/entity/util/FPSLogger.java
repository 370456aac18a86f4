// Stand-in for AndEngine GLES1: logs the frames per second about once a second.
package org.anddev.andengine.entity.util;

import android.util.Log;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
    private float mSeconds;
    private int mFrames;

    public void onUpdate(float pSecondsElapsed) {
        mFrames++;
        mSeconds += pSecondsElapsed;
        if (mSeconds < 1) return;
        Log.d("FPSLogger", String.format("FPS: %.2f", mFrames / mSeconds));
        reset();
    }

    public void reset() { mFrames = 0; mSeconds = 0; }
}
