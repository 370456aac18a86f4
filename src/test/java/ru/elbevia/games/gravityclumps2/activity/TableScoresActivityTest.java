/*
 * Robolectric test that fills the rating server with twenty players, saves a local player "me",
 * then opens TableScoresActivity twice and reads the rows of the table it builds. The boolean
 * "top" extra picks the table: true gives the whole list best first, false gives the rows around
 * the player. Both tables are read through the same two helpers, and the server entries and saved
 * progress must be in place before either activity starts.
 */
package ru.elbevia.games.gravityclumps2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.elbevia.games.gravityclumps2.R;
import ru.elbevia.games.gravityclumps2.rating.GameInfo;
import ru.elbevia.utils.rating.server.RatingServer;

/** The top table and the player's own place, from the main menu's two buttons. */
@RunWith(RobolectricTestRunner.class)
public class TableScoresActivityTest {
    /**
     * Runs the activity up to resumed and visible with the "top" extra, then returns the first
     * child of tableLayout, whose own children are the rows.
     */
    private static ViewGroup table(boolean pTop) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TableScoresActivity.class).putExtra("top", pTop);
        TableScoresActivity activity = Robolectric.buildActivity(TableScoresActivity.class, intent).setup().get();
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tableLayout)).getChildAt(0);
    }

    /**
     * Each row is expected to be a single TextView holding place, name and score.
     */
    private static String row(ViewGroup pTable, int pIndex) {
        return ((TextView) pTable.getChildAt(pIndex)).getText().toString();
    }

    @Test
    public void topListsBestFirstAndOwnTableTheRowsAroundThePlayer() {
        GameInfo info = new GameInfo(RuntimeEnvironment.getApplication());
        // Scores 10 to 200 in steps of 10, so p20 leads with 200 and p1 trails with 10.
        for (int i = 1; i <= 20; i++) {
            RatingServer.submit(info.getGameId(), "p" + i, i * 10);
        }
        info.setNickName("me");
        info.currentScore[0] = 80;
        info.currentScore[1] = 25;
        // The rows below expect 105, the sum of the two level scores 80 + 25.
        info.recalcScores();
        info.save();

        ViewGroup top = table(true);
        // The twenty seeded players plus "me".
        assertEquals(21, top.getChildCount());
        // matches() must fit the whole text, so the row must start with "1", not "10"; \D+ allows
        // any non-digit separators between fields.
        assertTrue(row(top, 0), row(top, 0).matches("1\\D+p20\\D+200"));
        // p11 to p20 (110 to 200) beat 105 and p10's 100 does not, so the player is 11th, at index
        // 10.
        assertTrue(row(top, 10), row(top, 10).matches("11\\D+me\\D+105"));

        // Places 6 to 16: five above the player's 11th, five below.
        ViewGroup own = table(false);
        assertEquals(11, own.getChildCount());
        // Places 1 to 10 run from p20 down to p11, so place 6 is p15 with 150.
        assertTrue(row(own, 0), row(own, 0).matches("6\\D+p15\\D+150"));
        assertTrue(row(own, 5), row(own, 5).matches("11\\D+me\\D+105"));
        // Places 12 to 16 run from p10 down to p6, so the last row is p6 with 60.
        assertTrue(row(own, 10), row(own, 10).matches("16\\D+p6\\D+60"));
    }
}
