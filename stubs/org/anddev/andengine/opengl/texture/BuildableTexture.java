// Stand-in for AndEngine GLES1: a texture whose regions a builder places.
package org.anddev.andengine.opengl.texture;

import java.util.LinkedHashMap;

import org.anddev.andengine.opengl.texture.builder.ITextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

public class BuildableTexture extends Texture {
    private final LinkedHashMap<TextureRegion, ITextureSource> mSources = new LinkedHashMap<>();

    public BuildableTexture(int pWidth, int pHeight, TextureOptions pOptions) { super(pWidth, pHeight, pOptions); }

    public void addTextureSource(ITextureSource pSource, TextureRegion pRegion) { mSources.put(pRegion, pSource); }

    public void build(ITextureBuilder pBuilder) throws ITextureBuilder.TextureSourcePackingException {
        pBuilder.pack(this, mSources.keySet());
    }
}
