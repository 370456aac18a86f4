/*
 * Opens the level selection screen and taps its 4 x 4 grid of buttons by their centres: an open
 * level starts GameActivity with its number, a locked one starts nothing. Saved progress picks
 * which page is shown first and which page controls are visible.
 */
package ru.elbevia.games.gravityclumps2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.elbevia.games.gravityclumps2.GameTestSupport.engineOf;
import static ru.elbevia.games.gravityclumps2.GameTestSupport.idle;
import static ru.elbevia.games.gravityclumps2.GameTestSupport.tap;

import android.content.Intent;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.elbevia.games.gravityclumps2.rating.GameInfo;

/** The pages of level buttons; an open level starts the level screen, a locked one nothing. */
@RunWith(RobolectricTestRunner.class)
public class SelectLevelActivityTest {
    /* Button centres of the 4 x 4 grid: columns x = 60, 180, 300, 420; rows y = 140, 260, 380, 500. */
    private SelectLevelActivity mActivity;
    private Scene mScene;

    /**
     * Scene is read from the engine so the test can inspect its layers.
     */
    private void open() throws Exception {
        mActivity = Robolectric.buildActivity(SelectLevelActivity.class).setup().get();
        mScene = engineOf(mActivity).getScene();
    }

    private Intent tapLevel(float pX, float pY) {
        tap(mActivity, pX, pY);
        // The started activity is only recorded after this idle.
        idle(1);
        return shadowOf(mActivity).getNextStartedActivity();
    }

    @Test
    public void newPlayerSeesFirstPageWithLevelOneOpen() throws Exception {
        open();
        IEntity controls = mScene.getFirstChild();
        // A full first page: 16 level buttons on the last layer.
        assertEquals(16, mScene.getLastChild().getChildCount());
        // On the first page control 2 is hidden and control 3 shown; the second test sees them
        // swapped.
        assertFalse(controls.getChild(2).isVisible());
        assertTrue(controls.getChild(3).isVisible());

        // Level 2 is still locked for a new player, so nothing starts.
        assertNull(tapLevel(180, 140));
        Intent game = tapLevel(60, 140);
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(1, game.getIntExtra("levelId", 0));
    }

    @Test
    public void opensOnTheLastPageWhoseFirstLevelIsOpen() throws Exception {
        GameInfo info = new GameInfo(RuntimeEnvironment.getApplication());
        // A score of 0 opens level 17, the first level of the second page.
        info.currentScore[16] = 0;
        info.save();
        open();
        assertEquals(14, mScene.getLastChild().getChildCount());
        assertTrue(mScene.getFirstChild().getChild(2).isVisible());
        assertFalse(mScene.getFirstChild().getChild(3).isVisible());
        // The top-left button of that page is level 17.
        assertEquals(17, tapLevel(60, 140).getIntExtra("levelId", 0));
    }
}
