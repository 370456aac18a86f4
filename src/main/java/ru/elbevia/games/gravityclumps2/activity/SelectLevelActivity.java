/*
 * Runs the level-selection screen on AndEngine with a fixed 480×640 portrait camera. The engine
 * calls onLoadEngine, then onLoadResources, then onLoadScene and then onLoadComplete. The loaded
 * Resources must exist before SelectScene is built with them, and GameInfo is read fresh when the
 * scene is built. onResume shows the scene again whenever the activity returns to the foreground.
 * isOnline reports network state.
 */
package ru.elbevia.games.gravityclumps2.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.util.FPSLogger;

import ru.elbevia.games.gravityclumps2.rating.GameInfo;
import ru.elbevia.games.gravityclumps2.scene.SelectScene;
import ru.elbevia.games.gravityclumps2.utils.Resources;

public class SelectLevelActivity extends AdsGameActivity {
    /* Constants. */
    private static final int CAMERA_WIDTH = 480;
    private static final int CAMERA_HEIGHT = 640;
    
    /* Members. */
    private Camera mCamera;
    private Resources mTEnv = null;
    private GameInfo mInfoGame;
    
    private SelectScene mSelectScene;

    
    @Override
	public Engine onLoadEngine() {
		// The camera spans the whole 480×640 logical area; RatioResolutionPolicy scales it to the
		// screen while keeping the 3:4 ratio.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first option requests full screen; sound is enabled for the scene.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsSound(true));
    }

    @Override
	public void onLoadResources() {
    	// Textures and sounds are loaded here so that onLoadScene can hand mTEnv to SelectScene.
    	mTEnv = new Resources(mEngine, SelectLevelActivity.this);
    	mTEnv.loadSelectLevelResource();
	}

    @Override
	public Scene onLoadScene() {
		// FPSLogger logs the frame rate while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		mInfoGame = new GameInfo(SelectLevelActivity.this);
		mSelectScene = new SelectScene(SelectLevelActivity.this, mTEnv, mCamera, mInfoGame); 
		return mSelectScene;
	}
	
    @Override
	public void onLoadComplete() {
		mSelectScene.show();
	}
	
	@Override
	public boolean isLandscape() {
		return false;
	}
	
	@Override
    protected void onResume() {		
		super.onResume();
		
		// mSelectScene stays null until onLoadScene has run, so show() is skipped before the scene
		// exists.
		if(mSelectScene != null) {
			mSelectScene.show();
		}
	}    
	
	public boolean isOnline() {
	    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    // A connection that is still being set up also counts as online.
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	 }
}
