// Stand-in for AndEngine GLES1: binary-tree ("black pawn") rectangle packing.
package org.anddev.andengine.opengl.texture.builder;

import java.util.ArrayList;
import java.util.Collection;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BlackPawnTextureBuilder implements ITextureBuilder {
    private final int mSpacing;

    public BlackPawnTextureBuilder(int pSpacing) { mSpacing = pSpacing; }

    /** Biggest area first. */
    public void pack(Texture pTexture, Collection<TextureRegion> pRegions) throws TextureSourcePackingException {
        final ArrayList<TextureRegion> regions = new ArrayList<>(pRegions);
        regions.sort((a, b) -> b.getWidth() * b.getHeight() - a.getWidth() * a.getHeight());
        final Node root = new Node(0, 0, pTexture.getWidth() + mSpacing, pTexture.getHeight() + mSpacing);
        for (TextureRegion region : regions) {
            final Node node = root.insert(region.getWidth() + mSpacing, region.getHeight() + mSpacing);
            if (node == null) throw new TextureSourcePackingException(region.getWidth() + "x" + region.getHeight());
            region.setTexturePosition(node.mX, node.mY);
        }
    }

    private static class Node {
        final int mX, mY, mW, mH;
        Node mFirst, mSecond;
        boolean mUsed;

        Node(int pX, int pY, int pW, int pH) { mX = pX; mY = pY; mW = pW; mH = pH; }

        /** The free leaf, split to the size, or null. */
        Node insert(int pW, int pH) {
            if (mFirst != null) {
                final Node node = mFirst.insert(pW, pH);
                return node != null ? node : mSecond.insert(pW, pH);
            }
            if (mUsed || pW > mW || pH > mH) return null;
            mUsed = pW == mW && pH == mH;
            if (mUsed) return this;
            final boolean cutX = mW - pW > mH - pH;
            mFirst = new Node(mX, mY, cutX ? pW : mW, cutX ? mH : pH);
            mSecond = cutX ? new Node(mX + pW, mY, mW - pW, mH) : new Node(mX, mY + pH, mW, mH - pH);
            return mFirst.insert(pW, pH);
        }
    }
}
