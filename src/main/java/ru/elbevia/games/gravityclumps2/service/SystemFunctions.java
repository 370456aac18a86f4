package ru.elbevia.games.gravityclumps2.service;

import android.graphics.PixelFormat;
import android.view.Window;
import android.view.WindowManager;

/**
 * This class provides low-level system functions for work devices.
 */
public class SystemFunctions {
    /**
     * Requests a 32-bit RGBA surface with dithering for the given window.
     */
    public static void setGraphics(Window window) {
        window.setFormat(PixelFormat.RGBA_8888);
        window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }
}
