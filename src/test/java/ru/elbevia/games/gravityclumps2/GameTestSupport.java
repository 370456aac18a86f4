/*
 * Helpers for Robolectric tests that reach an activity's engine by reflection, send touches in
 * camera coordinates to its render view, and advance the main looper's clock.
 */
package ru.elbevia.games.gravityclumps2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/** Drives the game screens as a player would: touches on the render view, time on the clock. */
public final class GameTestSupport {
    private GameTestSupport() {
    }

    public static Engine engineOf(Activity pActivity) throws Exception {
        // mEngine is declared on BaseGameActivity, so the field is read from that class with
        // access forced.
        java.lang.reflect.Field field = BaseGameActivity.class.getDeclaredField("mEngine");
        field.setAccessible(true);
        return (Engine) field.get(pActivity);
    }

    /** A touch at camera coordinates (480 x 640) on the activity's render view. */
    public static void touch(Activity pActivity, int pAction, float pX, float pY) {
        View view = ((ViewGroup) pActivity.findViewById(android.R.id.content)).getChildAt(0);
        // Scales camera coordinates to view pixels: in a 960 px wide view, x 240 becomes 480; a
        // view not yet laid out gets them unscaled.
        float x = view.getWidth() > 0 ? pX * view.getWidth() / 480f : pX;
        float y = view.getHeight() > 0 ? pY * view.getHeight() / 640f : pY;
        // Down time, event time and meta state are all 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, pAction, x, y, 0));
    }

    public static void tap(Activity pActivity, float pX, float pY) {
        touch(pActivity, MotionEvent.ACTION_DOWN, pX, pY);
        touch(pActivity, MotionEvent.ACTION_UP, pX, pY);
    }

    public static void idle(double pSeconds) {
        // Advances the simulated main-looper clock: 0.2 seconds runs 200 ms of posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
    }
}
