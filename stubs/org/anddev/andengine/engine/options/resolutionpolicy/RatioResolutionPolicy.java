// Stand-in for the AndEngine GLES1 engine: keeps the camera's ratio (unused: nothing is drawn).
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    public RatioResolutionPolicy(float pWidth, float pHeight) {}
}
