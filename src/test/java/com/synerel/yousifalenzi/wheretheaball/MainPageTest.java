/*
 * Covers the first screen, MainPage. Registering leads home with the name, the chosen avatar and
 * 50 coins, where the stage 1 grid has 30 tiles and only the first is open. An empty name is
 * refused, and a stored player is sent on to home at once.
 */
package com.synerel.yousifalenzi.wheretheaball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainPageTest extends GameTestBase {

    @Test
    public void firstLaunchRegistersThePlayerAndOpensStageOne() {
        Main_level home = register("Sara", 3);
        assertEquals("Sara", text(home, R.id.textView));
        assertEquals(R.drawable.boy2, shadowOf(((ImageView) home.findViewById(R.id.imageView9)).getDrawable()).getCreatedFromResId());
        assertEquals("50", text(home, R.id.textView3));

        Activity grid = grid(home, 1);
        assertEquals(30, ((GridView) grid.findViewById(R.id.grid)).getAdapter().getCount());
        assertEquals(Bigen.OPEN_LEVEL, tile(grid, 0));
        for (int i = 1; i < 30; i++) {
            assertEquals("tile " + (i + 1), Bigen.LOCK, tile(grid, i));
        }
    }

    @Test
    public void anEmptyNameIsRefused() {
        // No player is stored, so MainPage stays up, and pressing its button with no name entered
        // stores nothing.
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        page.findViewById(R.id.button).performClick();
        assertEquals("NO DATA....", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(DBconnection.getInstance(app).GetAllData().isEmpty());
    }

    @Test
    public void aStoredPlayerGoesStraightHome() {
        register("Sara", 0);
        MainPage again = Robolectric.buildActivity(MainPage.class).setup().get();
        // With a player stored, MainPage finishes itself and starts Main_level, which shows the
        // saved name.
        assertTrue(again.isFinishing());
        assertEquals("Sara", text(next(Main_level.class), R.id.textView));
    }
}
