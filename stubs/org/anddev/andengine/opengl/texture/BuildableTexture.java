// Stand-in for AndEngine GLES1: a texture whose regions a builder places.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.builder.ITextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

public class BuildableTexture extends Texture {
    private final ArrayList<TextureRegion> mRegions = new ArrayList<>();

    public BuildableTexture(int pWidth, int pHeight, TextureOptions pOptions) { super(pWidth, pHeight, pOptions); }

    /**
     * The source is ignored and only the region is kept for packing, while AndEngine keeps the
     * source to load its pixels.
     */
    public void addTextureSource(ITextureSource pSource, TextureRegion pRegion) { mRegions.add(pRegion); }

    public void build(ITextureBuilder pBuilder) throws ITextureBuilder.TextureSourcePackingException {
        pBuilder.pack(this, mRegions);
    }
}
