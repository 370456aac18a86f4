// Stand-in for AndEngine GLES1: ticks the scene on the main looper, routes touches to it.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
    private final EngineOptions mEngineOptions;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::tick;
    private Scene mScene;
    private long mLastTick;

    public Engine(EngineOptions pEngineOptions) { mEngineOptions = pEngineOptions; }

    public EngineOptions getEngineOptions() { return mEngineOptions; }
    public Camera getCamera() { return mEngineOptions.getCamera(); }
    public TextureManager getTextureManager() { return mTextureManager; }
    public FontManager getFontManager() { return mFontManager; }
    public Scene getScene() { return mScene; }
    public void setScene(Scene pScene) { mScene = pScene; }
    public void registerUpdateHandler(IUpdateHandler pHandler) { mUpdateHandlers.add(pHandler); }

    /** Ticks about 60 times a second on the main looper. */
    public void start() {
        // This stub schedules the first tick on the main looper 16 ms out (1000 / 60 in integer
        // division), unlike AndEngine's Engine, which runs its updates on a separate update
        // thread.
        mLastTick = SystemClock.uptimeMillis();
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, 1000 / 60);
    }

    public void stop() { mHandler.removeCallbacks(mTick); }

    private void tick() {
        final long now = SystemClock.uptimeMillis();
        final float seconds = (now - mLastTick) / 1000f;
        mLastTick = now;
        // Posted first, so a stop() during the update removes it.
        mHandler.postDelayed(mTick, 1000 / 60);
        for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) handler.onUpdate(seconds);
        if (mScene != null) mScene.onUpdate(seconds);
    }

    /** View to camera coordinates (raw while the view has no size). */
    public boolean onTouchEvent(View pView, MotionEvent pEvent) {
        if (mScene == null) return false;
        final Camera camera = getCamera();
        float x = pEvent.getX(), y = pEvent.getY();
        if (pView.getWidth() > 0) x = camera.getMinX() + x * camera.getWidth() / pView.getWidth();
        if (pView.getHeight() > 0) y = camera.getMinY() + y * camera.getHeight() / pView.getHeight();
        return mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), x, y));
    }
}
