package ru.elbevia.games.gravityclumps2.activity;

import android.os.Bundle;

import org.anddev.andengine.ui.activity.BaseGameActivity;

import ru.elbevia.games.gravityclumps2.service.SystemFunctions;

/**
 * Base of the game screens: sets the window's graphics up.
 */
public abstract class AdsGameActivity extends BaseGameActivity {
	public abstract boolean isLandscape();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		SystemFunctions.setGraphics(getWindow());
	}
}
