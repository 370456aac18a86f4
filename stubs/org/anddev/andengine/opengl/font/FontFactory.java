// Stand-in for the AndEngine GLES1 engine: keeps the asset folder of font files.
package org.anddev.andengine.opengl.font;

public class FontFactory {
    static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }
}
