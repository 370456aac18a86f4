// Stand-in for AndEngine GLES1: a plain view in place of the GL surface; passes touches on.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View {
    private final Engine mEngine;

    public RenderSurfaceView(Context pContext, Engine pEngine) {
        super(pContext);
        mEngine = pEngine;
    }

    @Override
    public boolean onTouchEvent(MotionEvent pEvent) {
        mEngine.onTouchEvent(this, pEvent);
        return true;
    }
}
