// Stand-in for AndEngine GLES1: the root entity with layers, touch areas and update handlers.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final ArrayList<Runnable> mRunnables = new ArrayList<>();

    public Scene(int pLayerCount) {
        for (int i = 0; i < pLayerCount; i++) attachChild(new Entity());
    }

    public void registerTouchArea(ITouchArea pArea) { mTouchAreas.add(pArea); }
    public boolean unregisterTouchArea(ITouchArea pArea) { return mTouchAreas.remove(pArea); }
    public void clearTouchAreas() { mTouchAreas.clear(); }
    public void registerUpdateHandler(IUpdateHandler pHandler) { mUpdateHandlers.add(pHandler); }
    /** Runs on the next update, after the handlers and children. */
    public void postRunnable(Runnable pRunnable) { mRunnables.add(pRunnable); }

    /** Last registered area first, until one takes the touch. */
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
        final ArrayList<ITouchArea> areas = new ArrayList<>(mTouchAreas);
        for (int i = areas.size() - 1; i >= 0; i--) {
            final ITouchArea area = areas.get(i);
            if (area.contains(x, y)) {
                final float[] local = area.convertSceneToLocalCoordinates(x, y);
                if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) return true;
            }
        }
        // When no area takes the touch, this stub just returns false, unlike AndEngine's Scene,
        // which then hands the touch to its scene touch listener if one is set.
        return false;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) handler.onUpdate(pSecondsElapsed);
        super.onManagedUpdate(pSecondsElapsed);
        final ArrayList<Runnable> runnables = new ArrayList<>(mRunnables);
        mRunnables.clear();
        for (Runnable runnable : runnables) runnable.run();
    }

    public interface ITouchArea {
        boolean contains(float pX, float pY);
        float[] convertSceneToLocalCoordinates(float pX, float pY);
        float[] convertLocalToSceneCoordinates(float pX, float pY);
        boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }
}
