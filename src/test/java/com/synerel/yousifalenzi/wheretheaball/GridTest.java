/*
 * Checks the three stage grid screens against rows written straight into the database. Each test
 * registers a player, marks levels open, lost or finished through DBconnection, builds a grid from
 * the home screen, and reads or taps its 30 tiles. Tile kinds are compared with constants on
 * Bigen, Level2 and level3. Coin balances go through DBSplash.instance. Every database change is
 * followed by a freshly built grid before its tiles are checked.
 */
package com.synerel.yousifalenzi.wheretheaball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The three stage grids: how they build their 30 tiles and what a tap on each kind does. */
public class GridTest extends GameTestBase {

    private DBconnection db() {
        return DBconnection.getInstance(app);
    }

    /**
     * Writes an open row for each level from 0 through to, inclusive. Stage 1 skips level 0, which
     * already shows as open right after registration, so open(1, 5) inserts levels 1 to 5 while
     * open(2, 5) inserts 0 to 5.
     */
    private void open(int stage, int to) {
        for (int y = 0; y <= to; y++) {
            if (stage == 1 && y > 0) db().insert_open(y, 1);
            if (stage == 2) db().insert_open2(y, 1);
            if (stage == 3) db().insert_open3(y, 1);
        }
    }

    private InterstitialAd interstitial(Activity grid) throws Exception {
        // Reads two private fields in turn: the grid's googleAds holder, then its interstitialAd.
        // This lets a test see whether an ad was loaded and later shown.
        return (InterstitialAd) field(field(grid, grid.getClass(), "googleAds"), GoogleAds.class, "interstitialAd");
    }

    /** Taps the lost tile and pays; returns the dialog. */
    private AlertDialog unlock(Activity grid, int index) {
        tap(grid, index);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // button34 is the dialog's pay button. The dialog is returned so callers can check what
        // the click did to it.
        dialog.findViewById(R.id.button34).performClick();
        return dialog;
    }

    @Test
    public void stageOneTilesAreOpenFinishedLostOrLocked() {
        register("Sara", 0);
        // Levels 0 to 5 are open and level 5 is in state 2. So tiles 1 to 5 read as finished
        // because the level after each is open, tile 6 as lost, and the rest up to 30 as locked.
        open(1, 5);
        db().update_close(5, 2);
        Activity grid = grid(home(), 1);
        for (int i = 0; i < 5; i++) {
            assertEquals("tile " + (i + 1), Bigen.finash, tile(grid, i));
        }
        assertEquals(Bigen.LOSE, tile(grid, 5));
        assertEquals(Bigen.LOCK, tile(grid, 6));
        assertEquals(Bigen.LOCK, tile(grid, 29));
    }

    @Test
    public void stageOnesLastTileIsOpenLostOrFinished() {
        register("Sara", 0);
        open(1, 29);
        Activity grid = grid(home(), 1);
        // Stage 1 has no later level after the last tile, so that tile stays open until its own
        // state says lost, or until stage 2's first level opens and turns it finished.
        assertEquals(Bigen.finash, tile(grid, 28));
        assertEquals(Bigen.OPEN_LEVEL, tile(grid, 29));

        db().update_close(29, 2);
        assertEquals(Bigen.LOSE, tile(grid(home(), 1), 29));

        // An open stage 2 takes precedence over the lost state just written.
        db().insert_open2(0, 1);
        assertEquals(Bigen.finash, tile(grid(home(), 1), 29));
    }

    @Test
    public void tappingATileOpensTheLevelOrSaysWhyNot() {
        register("Sara", 0);
        open(1, 2);
        Activity grid = grid(home(), 1);

        // Tile 0 is finished, tile 4 locked and tile 2 open, so the three taps give the finished
        // toast, the locked toast and then the level screen.
        tap(grid, 0);
        assertEquals(app.getString(R.string.skppppif), ShadowToast.getTextOfLatestToast());
        tap(grid, 4);
        assertEquals(app.getString(R.string.close), ShadowToast.getTextOfLatestToast());
        tap(grid, 2);
        started(For_levels.class);
        // The first value of get_all_oo holds the level index the grid passed on, here 2.
        assertEquals("2", String.valueOf(db().get_all_oo().get(0)));
    }

    @Test
    public void aLostTileUnlocksForTwentyCoins() {
        register("Sara", 0);
        open(1, 1);
        db().update_close(1, 2);
        DBSplash.instance.update_cciio(30);
        Activity grid = grid(home(), 1);
        AlertDialog dialog = unlock(grid, 1);
        // The pay button is disabled as soon as it is clicked.
        assertFalse(dialog.findViewById(R.id.button34).isEnabled());
        assertEquals(10, coins());
        // Paying resets the level's state from 2, lost, to 0. Thirty coins less the twenty-coin
        // price leave 10.
        assertEquals("0", String.valueOf(db().get_close(1).get(0)));
        // The tile only turns open after the unlock animation, so the test polls for it instead of
        // checking at once.
        waitUntil("the unlock animation", 10, () -> tile(grid, 1) == Bigen.OPEN_LEVEL);
        assertEquals("10", text(grid, R.id.textView3));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withFewerThanTwentyCoinsALostTileShowsTheInterstitial() throws Exception {
        register("Sara", 0);
        open(1, 1);
        db().update_close(1, 2);
        // Nineteen is one short of the twenty-coin price.
        DBSplash.instance.update_cciio(19);
        Activity grid = grid(home(), 1);
        tap(grid, 1);
        // The ad must be loaded first, so that isLoaded turning false afterwards shows it was
        // displayed.
        assertTrue(interstitial(grid).isLoaded());
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.button34).performClick();
        assertEquals(app.getString(R.string.nomorecoins), ShadowToast.getTextOfLatestToast());
        assertFalse("the interstitial was shown", interstitial(grid).isLoaded());
        assertEquals(19, coins());
        assertEquals("2", String.valueOf(db().get_close(1).get(0)));
    }

    @Test
    public void aLostTileUnlocksForAVideo() {
        register("Sara", 0);
        open(1, 1);
        db().update_close(1, 2);
        Activity grid = grid(home(), 1);
        // button33 is the video choice. A watched video adds twenty to the fifty a new player
        // starts with, giving 70 in both the database and the label.
        tap(grid, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.button33).performClick();
        assertEquals(app.getString(R.string.incresaaaa), ShadowToast.getTextOfLatestToast());
        assertEquals(70, coins());
        assertEquals("70", text(grid, R.id.textView3));
    }

    @Test
    public void stageTwoGridOpensItsLevelsAndUnlocksLostTiles() {
        register("Sara", 0);
        db().insert_open2(0, 1);
        Activity grid = grid(home(), 2);
        assertEquals(Level2.OPEN_LEVEL, tile(grid, 0));
        for (int i = 1; i < 30; i++) {
            assertEquals("tile " + (i + 1), Level2.LOCK, tile(grid, i));
        }
        tap(grid, 0);
        next(For_Levels_2.class);

        // Opening level 1 turns tile 1 finished, and state 2 on level 1 makes tile 2 lost.
        db().insert_open2(1, 1);
        db().update_close2(1, 2);
        DBSplash.instance.update_cciio(30);
        Activity again = grid(home(), 2);
        assertEquals(Level2.finash, tile(again, 0));
        assertEquals(Level2.LOSE, tile(again, 1));
        unlock(again, 1);
        assertEquals(10, coins());
        waitUntil("the unlock animation", 10, () -> tile(again, 1) == Level2.OPEN_LEVEL);
        assertEquals("10", text(again, R.id.textView3));
    }

    @Test
    public void stageTwosLastTileIsFinishedOnceStageThreeOpens() {
        register("Sara", 0);
        // Stage 2's last tile follows the same rule as stage 1's, turning finished once stage 3's
        // first level opens.
        open(2, 29);
        Activity grid = grid(home(), 2);
        assertEquals(Level2.finash, tile(grid, 28));
        assertEquals(Level2.OPEN_LEVEL, tile(grid, 29));
        db().insert_open3(0, 1);
        assertEquals(Level2.finash, tile(grid(home(), 2), 29));
    }

    @Test
    public void stageThreeGridOpensItsLevelsAndUnlocksLostTiles() {
        register("Sara", 0);
        // open(3, 1) writes levels 0 and 1, so tile 1 is finished, tile 2 open and tile 3 locked.
        open(3, 1);
        Activity grid = grid(home(), 3);
        assertEquals(level3.finash, tile(grid, 0));
        assertEquals(level3.OPEN_LEVEL, tile(grid, 1));
        assertEquals(level3.LOCK, tile(grid, 2));
        tap(grid, 1);
        next(For_level3.class);
        assertEquals("1", String.valueOf(db().get_all_oo().get(0)));

        db().update_close3(1, 2);
        // 25 coins less the 20-coin price leave 5.
        DBSplash.instance.update_cciio(25);
        Activity again = grid(home(), 3);
        assertEquals(level3.LOSE, tile(again, 1));
        unlock(again, 1);
        assertEquals(5, coins());
        waitUntil("the unlock animation", 10, () -> tile(again, 1) == level3.OPEN_LEVEL);
    }

    @Test
    public void stageThreesLastTileFollowsItsState() {
        register("Sara", 0);
        open(3, 29);
        Activity grid = grid(home(), 3);
        assertEquals(level3.finash, tile(grid, 28));
        assertEquals(level3.OPEN_LEVEL, tile(grid, 29));
        // Stage 3's last tile reads its own state instead: 2 shows it lost and 3 shows it
        // finished.
        db().update_close3(29, 2);
        assertEquals(level3.LOSE, tile(grid(home(), 3), 29));
        db().update_close3(29, 3);
        assertEquals(level3.finash, tile(grid(home(), 3), 29));
    }
}
