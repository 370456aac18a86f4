/*
 * Exercises the main menu's buttons: Start asks for a nickname until one is stored, the nickname
 * dialog accepts one to ten characters after trimming, and Exit finishes the activity.
 */
package ru.elbevia.games.gravityclumps2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.elbevia.games.gravityclumps2.R;
import ru.elbevia.games.gravityclumps2.rating.GameInfo;

/** The main menu's buttons and the nickname dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh menu.
     */
    private final MainMenuActivity mMenu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();

    private String startedActivity() {
        android.content.Intent intent = shadowOf(mMenu).getNextStartedActivity();
        // Null when no activity was started since the last read.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private EnterNickNameDialog openDialog(int pButton) {
        mMenu.findViewById(pButton).performClick();
        return (EnterNickNameDialog) ShadowDialog.getLatestDialog();
    }

    private void answer(EnterNickNameDialog pDialog, String pName, int pButton) {
        // The dialog's custom view holds the form; its second child is the name field.
        ViewGroup form = (ViewGroup) ((ViewGroup) pDialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(pName);
        pDialog.getButton(pButton).performClick();
        // Runs the work the button posted before the test checks toasts or started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startAsksForANicknameUntilOneIsStored() {
        // With no nickname stored, Start shows the dialog and starts nothing.
        assertTrue(openDialog(R.id.startGameButton).isShowing());
        assertNull(startedActivity());

        // Once a nickname is saved, Start goes straight to level selection.
        GameInfo info = new GameInfo(mMenu);
        info.setNickName("Ann");
        info.save();
        mMenu.findViewById(R.id.startGameButton).performClick();
        assertEquals(SelectLevelActivity.class.getName(), startedActivity());
    }

    @Test
    public void nicknameIsStoredWhenOneToTenCharactersAfterTrim() {
        EnterNickNameDialog dialog = openDialog(R.id.changeNameButton);
        // Spaces alone trim to an empty name and are rejected.
        answer(dialog, "   ", DialogInterface.BUTTON_POSITIVE);
        assertEquals(mMenu.getString(R.string.invalidNickname), ShadowToast.getTextOfLatestToast());
        // Eleven characters are one too many.
        answer(openDialog(R.id.changeNameButton), "Abcdefghijk", DialogInterface.BUTTON_POSITIVE);
        assertEquals(mMenu.getString(R.string.invalidNickname), ShadowToast.getTextOfLatestToast());
        // Cancel stores nothing, so the player stays without a name.
        answer(openDialog(R.id.changeNameButton), "Zed", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new GameInfo(mMenu).isNickNoname());
        assertNull(startedActivity());

        // The first name opens level selection; a rename only confirms.
        answer(openDialog(R.id.changeNameButton), "  Abcdefghij ", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Abcdefghij", new GameInfo(mMenu).getNickName());
        assertEquals(SelectLevelActivity.class.getName(), startedActivity());
        // A one-character rename succeeds but opens nothing.
        answer(openDialog(R.id.changeNameButton), "B", DialogInterface.BUTTON_POSITIVE);
        assertEquals("B", new GameInfo(mMenu).getNickName());
        assertEquals(mMenu.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertNull(startedActivity());
    }

    @Test
    public void exitFinishesTheMenu() {
        // Exit only finishes the menu.
        mMenu.findViewById(R.id.exitButton).performClick();
        assertTrue(mMenu.isFinishing());
    }
}
