// Stand-in for AndEngine GLES1: saves the shown frame (black: nothing is drawn) as PNG.
package org.anddev.andengine.entity.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.FileOutputStream;
import java.io.IOException;

import org.anddev.andengine.entity.Entity;

public class ScreenCapture extends Entity {
    public interface IScreenCaptureCallback {
        void onScreenCaptured(String pFilePath);
        void onScreenCaptureFailed(String pFilePath, Exception pException);
    }

    /**
     * The callback runs before this returns; AndEngine instead captures on the next drawn frame
     * and calls back then.
     */
    public void capture(int pWidth, int pHeight, String pFilePath, IScreenCaptureCallback pCallback) {
        try {
            final Bitmap bitmap = Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLACK);
            try (FileOutputStream out = new FileOutputStream(pFilePath)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("not written");
            }
        } catch (Exception e) {
            pCallback.onScreenCaptureFailed(pFilePath, e);
            return;
        }
        pCallback.onScreenCaptured(pFilePath);
    }
}
