/*
 * Robolectric test of GameInfo's progress in the private file new_info. A new GameInfo reads the
 * file when it is built, so a second instance shows what save wrote. The file is also written by
 * hand with a line missing, to check the defaults for absent values.
 */
package ru.elbevia.games.gravityclumps2.rating;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Progress in the private file new_info: saved and loaded back, defaults where it is lacking. */
@RunWith(RobolectricTestRunner.class)
public class GameInfoTest {
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void savedProgressLoadsBack() {
        GameInfo info = new GameInfo(mContext);
        info.currentScore[0] = 40;
        info.currentScore[1] = 0;
        info.lastOpenLevel = 2;
        // The expected send score of 40 is 40 + 0, the two level scores.
        info.recalcScores();
        info.save();

        GameInfo loaded = new GameInfo(mContext);
        assertArrayEquals(info.currentScore, loaded.currentScore);
        assertEquals(2, loaded.lastOpenLevel);
        assertEquals(40, loaded.getScore4Send());
    }

    @Test
    public void missingOrShortFileGivesTheDefaults() throws Exception {
        // Robolectric gives each test fresh app storage, so no file exists yet: level 1, and
        // scores 0 and -1.
        GameInfo fresh = new GameInfo(mContext);
        assertEquals(1, fresh.lastOpenLevel);
        assertEquals(0, fresh.currentScore[0]);
        assertEquals(-1, fresh.currentScore[1]);

        PrintStream out = new PrintStream(mContext.openFileOutput("new_info", Context.MODE_PRIVATE));
        // One value per line: the nickname, a 0, level 3 and the first score 70. The second score
        // is left off, so it falls back to -1.
        out.print("Ann\n0\n3\n70\n");
        out.close();
        GameInfo shortFile = new GameInfo(mContext);
        assertEquals("Ann", shortFile.getNickName());
        assertEquals(3, shortFile.lastOpenLevel);
        assertEquals(70, shortFile.currentScore[0]);
        assertEquals(-1, shortFile.currentScore[1]);
    }
}
