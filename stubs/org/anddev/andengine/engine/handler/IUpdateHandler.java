// Stand-in for the AndEngine GLES1 engine: run on every engine or scene update.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);
    void reset();
}
