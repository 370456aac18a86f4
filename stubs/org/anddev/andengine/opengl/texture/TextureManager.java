// Stand-in for AndEngine GLES1: keeps the loaded textures.
package org.anddev.andengine.opengl.texture;

import java.util.Collections;
import java.util.HashSet;

public class TextureManager {
    private final HashSet<Texture> mTextures = new HashSet<>();

    public void loadTexture(Texture pTexture) { mTextures.add(pTexture); }
    public void loadTextures(Texture... pTextures) { Collections.addAll(mTextures, pTextures); }
}
