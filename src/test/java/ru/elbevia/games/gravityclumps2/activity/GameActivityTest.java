/*
 * Plays level 1 end to end: each drop seeds the shared random source so the clump type is known,
 * taps to drop, then idles so physics and grouping run. The field layer, child 1, is read for
 * clumps and the info text, and the last layer for menu items.
 */
package ru.elbevia.games.gravityclumps2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.elbevia.games.gravityclumps2.GameTestSupport.engineOf;
import static ru.elbevia.games.gravityclumps2.GameTestSupport.idle;
import static ru.elbevia.games.gravityclumps2.GameTestSupport.tap;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import java.io.File;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ru.elbevia.games.gravityclumps2.entity.ClumpEntity;
import ru.elbevia.games.gravityclumps2.rating.GameInfo;
import ru.elbevia.games.gravityclumps2.utils.GlobalVariables;

/** Level 1 (30 bubbles, 30 points needed, no lines of its own) as LevelButton starts it. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /* Seeds whose first draw is BLUE and YELLOW. */
    private static final long BLUE = 0;
    /**
     * With BLUE, gives two colours that never group with each other.
     */
    private static final long YELLOW = 256;

    private final Context mContext = RuntimeEnvironment.getApplication();
    private GameActivity mGame;
    private Scene mScene;

    private void play(int pLevelId) throws Exception {
        Intent intent = new Intent(mContext, GameActivity.class).putExtra("levelId", pLevelId);
        mGame = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        mScene = engineOf(mGame).getScene();
    }

    /**
     * Seeding right before the tap fixes the type drop draws; y is ignored, since drop uses only
     * x.
     */
    private void drop(long pSeed, float pX) {
        GlobalVariables.random.setSeed(pSeed);
        tap(mGame, pX, 300);
    }

    private int count(Class<?> pType) {
        int count = 0;
        for (int i = 0; i < mScene.getChild(1).getChildCount(); i++) {
            count += pType.isInstance(mScene.getChild(1).getChild(i)) ? 1 : 0;
        }
        return count;
    }

    /**
     * The info text is the first ChangeableText on the field.
     */
    private String info() {
        for (int i = 0; i < mScene.getChild(1).getChildCount(); i++) {
            if (mScene.getChild(1).getChild(i) instanceof ChangeableText) {
                return ((ChangeableText) mScene.getChild(1).getChild(i)).getText();
            }
        }
        return null;
    }

    private IEntity menu() {
        return mScene.getLastChild();
    }

    /** Taps menu item pIndex, counted from the top; the items follow the fade background. */
    private void choose(int pIndex) {
        // Child 0 of the menu layer is the fade, so items start at 1.
        IShape item = (IShape) menu().getChild(pIndex + 1);
        tap(mGame, item.getX() + item.getWidth() / 2, item.getY() + item.getHeight() / 2);
    }

    private void key(int pKeyCode) {
        mGame.onKeyDown(pKeyCode, new KeyEvent(KeyEvent.ACTION_DOWN, pKeyCode));
    }

    @Test
    public void threeClumpsOfOneTypeVanishAndWinTheLevel() throws Exception {
        play(1);
        assertEquals(4, count(org.anddev.andengine.entity.sprite.Sprite.class));
        assertEquals("Score 0/30  Bubbles 30", info());

        // Three blue clumps at one x stack and touch: one group worth 30 points, exactly the
        // needed score.
        for (int i = 0; i < 3; i++) {
            drop(BLUE, 240);
            idle(2);
        }
        idle(1);
        assertEquals(0, count(ClumpEntity.class));
        assertEquals("Score 30/30  Bubbles 27", info());
        GameInfo saved = new GameInfo(mContext);
        // Best score 30 for level 1, level 2 unlocked at 0, and 2 as the furthest open level.
        assertEquals(30, saved.currentScore[0]);
        assertEquals(0, saved.currentScore[1]);
        assertEquals(2, saved.lastOpenLevel);

        // The end menu: Next level, Restart, Exit.
        assertEquals(4, menu().getChildCount());
        choose(0);
        assertEquals(2, shadowOf(mGame).getNextStartedActivity().getIntExtra("levelId", 0));
        assertTrue(mGame.isFinishing());

        SelectLevelActivity select = Robolectric.buildActivity(SelectLevelActivity.class).setup().get();
        // Level 2's button is the second in the first row, centred at 180, 140.
        tap(select, 180, 140);
        idle(1);
        assertEquals(2, shadowOf(select).getNextStartedActivity().getIntExtra("levelId", 0));
    }

    @Test
    public void spentBubblesBelowTheNeededScoreLoseWithoutSaving() throws Exception {
        play(1);
        // Rows of one type, alternating, in columns too far apart to touch: nothing clumps.
        for (int row = 0; row < 5; row++) {
            for (int column = 0; column < 6; column++) {
                drop(row % 2 == 0 ? BLUE : YELLOW, 40 + column * 80);
            }
            // Each row gets 2.5 seconds to settle; the last only 0.2, so its clumps are still
            // awake.
            idle(row < 4 ? 2.5 : 0.2);
        }
        // Not while the last row still falls.
        assertEquals(0, menu().getChildCount());
        idle(5);
        assertEquals(30, count(ClumpEntity.class));
        // The fade plus Restart and Exit, with no Next after a loss.
        assertEquals(3, menu().getChildCount());

        // Item 1 here is Exit, so nothing new starts.
        choose(1);
        assertTrue(mGame.isFinishing());
        assertNull(shadowOf(mGame).getNextStartedActivity());
        GameInfo saved = new GameInfo(mContext);
        assertEquals(0, saved.currentScore[0]);
        assertEquals(1, saved.lastOpenLevel);
    }

    @Test
    public void backPausesUntilContinueAndRestartOpensTheLevelAnew() throws Exception {
        play(1);
        // The pause menu: fade, Continue, Restart and Exit.
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(4, menu().getChildCount());
        // A release on the field while paused drops nothing.
        tap(mGame, 240, 600);
        assertEquals(0, count(ClumpEntity.class));

        choose(0);
        assertEquals(0, menu().getChildCount());
        drop(BLUE, 240);
        assertEquals(1, count(ClumpEntity.class));
        // Two Backs pause and then resume, leaving the menu layer empty.
        key(KeyEvent.KEYCODE_BACK);
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(0, menu().getChildCount());

        key(KeyEvent.KEYCODE_BACK);
        choose(1);
        assertEquals(1, shadowOf(mGame).getNextStartedActivity().getIntExtra("levelId", 0));
        assertTrue(mGame.isFinishing());
    }

    @Test
    public void menuKeyCapturesTheScreen() throws Exception {
        play(1);
        // GameActivity passes any key other than Back to its base class, which takes the
        // screenshot.
        key(KeyEvent.KEYCODE_MENU);
        String toast = ShadowToast.getTextOfLatestToast();
        // The expected prefix depends on whether the test host can write to /sdcard.
        String expected = new File("/sdcard").canWrite() ? "Screenshot: " : "FAILED capturing Screenshot: ";
        assertTrue(toast, toast.matches(expected + "/sdcard/Screen_\\d+\\.png.*"));
    }
}
