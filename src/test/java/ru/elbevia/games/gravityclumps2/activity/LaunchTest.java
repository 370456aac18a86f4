/*
 * Starts the splash screen, waits in real time for the activity it opens, checks that it is the
 * main menu and that the splash is finishing, then builds that menu from the same intent and
 * prints what was reached.
 */
package ru.elbevia.games.gravityclumps2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's splash, then the main menu. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashOpensTheMainMenuAfterItsWait() throws Exception {
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The splash shows a single content view.
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());

        // The splash counts its four seconds on a thread of its own, in real time.
        for (int i = 0; i < 60 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, next).setup().get();
        // Printed, not asserted: the last line only reports the result.
        System.out.println("Launched " + splash.getLocalClassName() + ", reached "
                + menu.getLocalClassName() + " (" + menu.getWindow().getDecorView().isShown() + " shown)");
    }
}
