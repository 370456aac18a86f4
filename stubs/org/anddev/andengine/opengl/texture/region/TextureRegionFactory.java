// Stand-in for AndEngine GLES1: makes regions sized by asset images or texture sources.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

public class TextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

    public static TextureRegion createFromAsset(Texture pTexture, Context pContext, String pAssetPath, int pX, int pY) {
        return createTiledFromAsset(pTexture, pContext, pAssetPath, pX, pY, 1, 1);
    }

    public static TiledTextureRegion createTiledFromAsset(Texture pTexture, Context pContext, String pAssetPath,
            int pX, int pY, int pColumns, int pRows) {
        final String path = sAssetBasePath + pAssetPath;
        final BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // Only the image size is read and nothing is added to pTexture; AndEngine's factory adds
        // an asset source to the texture and logs a failed load instead of throwing.
        try (InputStream in = pContext.getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, size);
        } catch (Exception e) {
            throw new IllegalArgumentException(path, e);
        }
        if (size.outWidth <= 0 || size.outHeight <= 0) throw new IllegalArgumentException(path);
        return new TiledTextureRegion(pTexture, pX, pY, size.outWidth, size.outHeight, pColumns, pRows);
    }

    public static TextureRegion createFromSource(BuildableTexture pTexture, ITextureSource pSource) {
        final TextureRegion region = new TextureRegion(pTexture, 0, 0, pSource.getWidth(), pSource.getHeight());
        pTexture.addTextureSource(pSource, region);
        return region;
    }
}
