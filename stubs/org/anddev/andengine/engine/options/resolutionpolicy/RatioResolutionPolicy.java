// Stand-in for AndEngine GLES1: keeps the camera's ratio (unused: nothing is drawn).
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    public RatioResolutionPolicy(float pWidth, float pHeight) {}
}
