/*
 * Drives the home screen, Main_level, after a player is registered. It covers renaming through a
 * dialog, the video reward, the stage buttons with and without a network, the soon animation and
 * the offline-mode button. Access to stages and to offline mode depends on rows written through
 * DBconnection. Results are checked through toasts, the latest dialog, the database and the next
 * started activity.
 */
package com.synerel.yousifalenzi.wheretheaball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home (Main_level): the player's name, avatar and coins, and its buttons. */
public class MainLevelTest extends GameTestBase {

    private static String message(Dialog dialog) {
        // android.R.id.message is the message view of a standard alert dialog, where the
        // no-network text appears.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void homeRenamesThePlayerButNotToNothing() {
        Main_level home = register("Sara", 0);
        home.findViewById(R.id.imageView17).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty name is refused with a toast, and the stored name stays as it was.
        dialog.findViewById(R.id.button212).performClick();
        assertEquals("NO DATA....", ShadowToast.getTextOfLatestToast());
        assertEquals("Sara", DBconnection.getInstance(app).getNames());

        ((EditText) dialog.findViewById(R.id.editText4)).setText("Omar");
        dialog.findViewById(R.id.button212).performClick();
        assertEquals("Omar", text(home, R.id.textView));
        assertEquals("Omar", DBconnection.getInstance(app).getNames());
    }

    @Test
    public void aWatchedVideoPaysTwentyCoins() {
        Main_level home = register("Sara", 0);
        assertEquals(app.getString(R.string.yessads), text(home, R.id.textView16));
        // The advert status line shows the yessads text in green.
        assertEquals(Color.GREEN, ((TextView) home.findViewById(R.id.textView16)).getCurrentTextColor());
        home.findViewById(R.id.button30).performClick();
        // Each press of button30 adds 20 to the 50 a new player starts with: 70, then 90.
        assertEquals("70", text(home, R.id.textView3));
        assertEquals(70, coins());
        home.findViewById(R.id.button30).performClick();
        assertEquals(90, coins());
    }

    @Test
    public void withoutANetworkHomeWarnsAndKeepsTheStagesShut() {
        register("Sara", 0);
        networkOff();
        // Resetting first ensures the dialog read next is the one home raises on creation without
        // a network.
        ShadowDialog.reset();
        Main_level home = home();
        assertEquals(app.getString(R.string.nointer), message(ShadowDialog.getLatestDialog()));
        for (int button : STAGE_BUTTONS) {
            ShadowDialog.reset();
            home.findViewById(button).performClick();
            assertEquals(app.getString(R.string.nointer), message(ShadowDialog.getLatestDialog()));
        }
        // No stage button starts an activity while the network is off.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void stagesTwoAndThreeOpenOnceWon() {
        Main_level home = register("Sara", 0);
        home.findViewById(R.id.button21).performClick();
        // Before stages 2 and 3 are opened, their buttons only show the locked toast.
        assertEquals(app.getString(R.string.close), ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.button19).performClick();
        assertEquals(app.getString(R.string.close), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        DBconnection.getInstance(app).insert_open2(0, 1);
        DBconnection.getInstance(app).insert_open3(0, 1);
        // Home is built again after the rows are written, and then gives stage 2's button the
        // play2 background.
        home = home();
        assertEquals(R.drawable.play2, shadowOf(home.findViewById(R.id.button21).getBackground()).getCreatedFromResId());
        home.findViewById(R.id.button21).performClick();
        started(Level2.class);
        home.findViewById(R.id.button19).performClick();
        started(level3.class);
    }

    @Test
    public void soonShowsItsAnimation() {
        Main_level home = register("Sara", 0);
        home.findViewById(R.id.button22).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.soonid) != null);
        // The dialog dismisses itself once the animation ends, without starting anything.
        waitUntil("the animation's end", 10, () -> !dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void offlineModeOpensOnlyOnceStageThreeIsWon() {
        Main_level home = register("Sara", 0);
        home.findViewById(R.id.button18).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Until stage 3's last level reaches state 3, the button shows a dialog with the
        // stages_through text.
        assertEquals(app.getString(R.string.stages_through), ((TextView) dialog.findViewById(R.id.textView13)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        DBconnection.getInstance(app).update_close3(29, 3);
        home.findViewById(R.id.button18).performClick();
        started(OfflineActivityActivity.class);
    }
}
