// Stand-in for AndEngine GLES1: something that changes an item over time.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
    /** Advances by up to the seconds given; returns the seconds used. */
    float onUpdate(float pSecondsElapsed, T pItem);
    boolean isFinished();
}
