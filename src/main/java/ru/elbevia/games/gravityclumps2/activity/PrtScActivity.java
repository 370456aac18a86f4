/*
 * Abstract game-activity base that saves a PNG screenshot when the menu key is pressed. A
 * ScreenCapture entity is attached to the scene once loading completes. The key handler asks it to
 * capture the render surface at its current size into a timestamped file. Result callbacks may
 * arrive off the UI thread, so both toasts are posted through runOnUiThread.
 */
package ru.elbevia.games.gravityclumps2.activity;

import android.view.KeyEvent;
import android.widget.Toast;

import org.anddev.andengine.entity.util.ScreenCapture;
import org.anddev.andengine.entity.util.ScreenCapture.IScreenCaptureCallback;

public abstract class PrtScActivity extends AdsGameActivity {
	final ScreenCapture screenCapture = new ScreenCapture();

	@Override
	public void onLoadComplete() {		
		// Attaches the capture entity to the current scene, which exists only once loading is
		// complete.
		this.mEngine.getScene().attachChild(this.screenCapture);
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_MENU && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			final int width = PrtScActivity.this.mRenderSurfaceView.getWidth();
			final int height = PrtScActivity.this.mRenderSurfaceView.getHeight();

			// The file name carries System.currentTimeMillis(), so each press writes a separate
			// file.
			screenCapture.capture(width, height, "/sdcard/" + "Screen_" + System.currentTimeMillis() + ".png", new IScreenCaptureCallback() {
				@Override
				public void onScreenCaptured(final String pFilePath) {
					PrtScActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(PrtScActivity.this, "Screenshot: " + pFilePath + " taken!", Toast.LENGTH_SHORT).show();
						}
					});
				}

				@Override
				public void onScreenCaptureFailed(final String pFilePath, final Exception pException) {
					PrtScActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(PrtScActivity.this, "FAILED capturing Screenshot: " + pFilePath + " !", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}); 
			
			// Returning true consumes the menu key, so the default handling does not run.
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}    
}
