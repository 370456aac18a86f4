// Stand-in for AndEngine GLES1: the activity that loads engine, resources and scene.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGameActivity extends Activity {
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;

    public abstract Engine onLoadEngine();
    public abstract void onLoadResources();
    public abstract Scene onLoadScene();
    public abstract void onLoadComplete();

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = onLoadEngine();
        final EngineOptions options = mEngine.getEngineOptions();
        if (options.isFullscreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            final int full = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setFlags(full, full);
        }
        setRequestedOrientation(options.getScreenOrientation() == EngineOptions.ScreenOrientation.LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mRenderSurfaceView = new RenderSurfaceView(this, mEngine);
        setContentView(mRenderSurfaceView);
        // Resources and the scene load here in onCreate, while AndEngine's activity loads them on
        // the first resume once the window has focus.
        onLoadResources();
        mEngine.setScene(onLoadScene());
        onLoadComplete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
    }

    @Override
    protected void onPause() {
        mEngine.stop();
        super.onPause();
    }
}
