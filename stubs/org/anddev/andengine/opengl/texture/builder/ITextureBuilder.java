// Stand-in for AndEngine GLES1: places the regions of a buildable texture.
package org.anddev.andengine.opengl.texture.builder;

import java.util.Collection;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public interface ITextureBuilder {
    /** Sets each region's texture position, or throws when they don't all fit. */
    void pack(Texture pTexture, Collection<TextureRegion> pRegions) throws TextureSourcePackingException;

    @SuppressWarnings("serial")
    class TextureSourcePackingException extends Exception {
        public TextureSourcePackingException(String pMessage) { super(pMessage); }
    }
}
