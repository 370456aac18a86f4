// Stand-in for AndEngine GLES1: texture filter settings (no effect: nothing is drawn).
package org.anddev.andengine.opengl.texture;

public enum TextureOptions { DEFAULT, BILINEAR, BILINEAR_PREMULTIPLYALPHA }
