/*
 * Scene built with a given number of layers that keeps the camera for subclasses and hands out the
 * shared Resources through getTEnv.
 */
package ru.elbevia.games.gravityclumps2.scene;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;

import ru.elbevia.games.gravityclumps2.utils.Resources;

/**
 * Scene that keeps its camera and the game's resources.
 */
public class BaseScene extends Scene {
	protected Camera mCamera;
	private Resources mTEnv;

	public BaseScene(int pLayerCount, Camera pCamera, Resources pEnv) {
		super(pLayerCount);
		mCamera = pCamera;
		mTEnv = pEnv;
	}

	public Resources getTEnv() {
		return mTEnv;
	}
}
