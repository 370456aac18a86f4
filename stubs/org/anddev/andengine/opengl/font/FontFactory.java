// Stand-in for AndEngine GLES1: keeps the asset folder of font files.
package org.anddev.andengine.opengl.font;

public class FontFactory {
    static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }
}
