// Stand-in for the AndEngine GLES1 engine: something that changes an item over time.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
    /** Advances by up to the seconds given; returns the seconds used. */
    float onUpdate(float pSecondsElapsed, T pItem);
    boolean isFinished();
}
