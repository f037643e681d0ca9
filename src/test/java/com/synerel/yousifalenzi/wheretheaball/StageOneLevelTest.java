/*
 * Plays stage 1 through For_levels and reads the outcome from the result fragment's number (1 for
 * a win, 2 for a loss), the coin balance and the per-level state that close reads from
 * DBconnection. The numbers imply a balance of 50 when play starts and stakes of 5, 10, 15 and 20
 * on button10, button11, button12 and button15: a win adds the stake and a loss takes it. A
 * level's state goes from 0 to 1 on a first loss, from 1 to 2 on a lost retry and back to 0 on a
 * won retry; state 2 shows the LOSE tile.
 */
package com.synerel.yousifalenzi.wheretheaball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Playing stage 1's levels (For_levels) and its result screen (MyFFragment). */
public class StageOneLevelTest extends GameTestBase {

    private DBconnection db() {
        return DBconnection.getInstance(app);
    }

    /**
     * String.valueOf lets the first element be text or a number; an empty list or a non-numeric
     * value makes the test throw.
     */
    private int close(int level) {
        return Integer.parseInt(String.valueOf(db().get_close(level).get(0)));
    }

    @Test
    public void theRightFootWinsTheStakeAndOpensTheNextLevel() throws Exception {
        Main_level home = register("Sara", 0);
        Activity level = play(home, 1, 0);
        stake(level, R.id.button10);
        level.findViewById(R.id.imageView2).performClick();
        assertEquals(1, result(level).number);
        // 50 plus the 5 staked on button10.
        assertEquals(55, coins());
        assertEquals("55", text(level, R.id.textView3));
        endCountdown();

        // the result screen's second button goes back to the grid: level 1 finished, level 2 open
        result(level).getView().findViewById(R.id.button13).performClick();
        Activity grid = next(Bigen.class);
        // The grid's adapter is set later, so the tiles are read only once it exists.
        waitUntil("the grid's tiles", 15, () -> ((GridView) grid.findViewById(R.id.grid)).getAdapter() != null);
        assertEquals(Bigen.finash, tile(grid, 0));
        assertEquals(Bigen.OPEN_LEVEL, tile(grid, 1));
        assertEquals(Bigen.LOCK, tile(grid, 2));
    }

    @Test
    public void aWrongFootLosesTheStakeThenTheRetryLevelThenTheTile() throws Exception {
        Main_level home = register("Sara", 0);
        Activity level = play(home, 1, 0);
        stake(level, R.id.button11);
        level.findViewById(R.id.imageView10).performClick();
        assertEquals(2, result(level).number);
        // 50 minus the 10 on button11; the level's state becomes 1.
        assertEquals(40, coins());
        assertEquals(1, close(0));
        endCountdown();

        // state 1 replays the level as a retry level, whose image is under LOSE
        level = play(home, 1, 0);
        // In state 1 the level's image path ends in /logcatt, the retry level's image.
        assertTrue(String.valueOf(staticField(For_levels.class, "GET_IMAGES")).endsWith("/logcatt"));
        stake(level, R.id.button10);
        level.findViewById(R.id.imageView11).performClick();
        assertEquals(2, result(level).number);
        // 40 minus the 5 on button10 gives 35, and the state moves to 2.
        assertEquals(35, coins());
        assertEquals(2, close(0));
        endCountdown();

        result(level).getView().findViewById(R.id.button14).performClick();
        Activity grid = grid(next(Main_level.class), 1);
        assertEquals(Bigen.LOSE, tile(grid, 0));
    }

    @Test
    public void winningARetryLevelSetsItsStateBack() throws Exception {
        Main_level home = register("Sara", 0);
        db().update_close(0, 1);
        Activity level = play(home, 1, 0);
        stake(level, R.id.button12);
        level.findViewById(R.id.imageView2).performClick();
        assertEquals(1, result(level).number);
        // The state was set to 1 by hand, so this is a retry win: 50 + 15 = 65, the state returns
        // to 0 and the next level opens, making two open levels.
        assertEquals(65, coins());
        assertEquals(0, close(0));
        assertEquals(2, db().get_all_open().size());
        endCountdown();
    }

    @Test
    public void theTimeoutLosesTheStake() throws Exception {
        Main_level home = register("Sara", 0);
        Activity level = play(home, 1, 0);
        stake(level, R.id.button15);
        // No foot is tapped, so the image stays enabled until the countdown runs out and the
        // fragment reports a loss.
        assertTrue(level.findViewById(R.id.imageView2).isEnabled());
        assertEquals(2, result(level).number);
        assertEquals("00:10", text(level, R.id.textView5));
        assertFalse(level.findViewById(R.id.imageView2).isEnabled());
        // 50 minus the 20 on button15.
        assertEquals(30, coins());
        assertEquals(1, close(0));
    }

    @Test
    public void theStagesLastLevelOpensStageTwo() throws Exception {
        register("Sara", 0);
        // Opens levels 1 to 29 so that the stage's last level, index 29, can be played; it shows
        // as level 30.
        for (int y = 1; y < 30; y++) {
            db().insert_open(y, 1);
        }
        Main_level home = home();
        Activity level = play(home, 1, 29);
        assertEquals("30", text(level, R.id.textView8));
        stake(level, R.id.button10);
        level.findViewById(R.id.imageView2).performClick();
        assertEquals(1, result(level).number);
        endCountdown();
        // Winning the last level opens one level of stage two.
        assertEquals(1, db().get_all_open2().size());

        home().findViewById(R.id.button21).performClick();
        next(Level2.class);
    }

    @Test
    public void stakesAreRefusedWithoutTheCoinsTheImageOrTheNetwork() throws Exception {
        Main_level home = register("Sara", 0);
        DBSplash.instance.update_cciio(12);

        // the image has not loaded before the level is visible
        tap(grid(home, 1), 0);
        // Built without visible(), so the level is not yet visible and its image not loaded when
        // button10 is tried; the other stake buttons stay enabled after the refusal.
        Activity loading = Robolectric.buildActivity(For_levels.class, started(For_levels.class))
                .create().start().resume().get();
        loading.findViewById(R.id.button10).performClick();
        assertEquals(app.getString(R.string.serser), ShadowToast.getTextOfLatestToast());
        assertTrue(loading.findViewById(R.id.button11).isEnabled());

        // too few coins offers a video, which pays 20
        Activity level = play(home(), 1, 0);
        level.findViewById(R.id.button15).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.nomorecoins), ((TextView) offer.findViewById(R.id.textView17)).getText().toString());
        offer.findViewById(R.id.button34).performClick();
        // 12 coins can't cover the 20 on button15; the video pays 20, giving 32.
        assertEquals(32, coins());
        assertEquals("32", text(level, R.id.textView3));

        // without a network the stake shows the no-internet dialog
        tap(grid(home(), 1), 0);
        networkOff();
        level = next(For_levels.class);
        waitUntil("the level's image", 15, () -> Boolean.TRUE.equals(staticField(For_levels.class, "ifFinash")));
        // Clears the earlier video offer, so the dialog read next is the one this stake opens.
        ShadowDialog.reset();
        level.findViewById(R.id.button10).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.nointer), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(level.findViewById(R.id.imageView2).isEnabled());
    }

    @Test
    public void theAnswerCostsFiveCoins() throws Exception {
        Main_level home = register("Sara", 0);
        DBSplash.instance.update_cciio(14);
        Activity level = play(home, 1, 0);
        stake(level, R.id.button11);
        level.findViewById(R.id.imageView10).performClick();
        MyFFragment result = result(level);
        endCountdown();
        // update_cciio set 14, and losing the 10 on button11 leaves 4.
        assertEquals(4, coins());

        // with 4 coins the answer is refused
        result.getView().findViewById(R.id.imageView8).performClick();
        confirm();
        assertEquals("you dont have coins", ShadowToast.getTextOfLatestToast());
        assertEquals(4, coins());

        // 9 covers the five-coin answer and leaves 4, after which the answer button is disabled.
        DBSplash.instance.update_cciio(9);
        result.getView().findViewById(R.id.imageView8).performClick();
        confirm();
        assertEquals(4, coins());
        assertEquals("4", text(level, R.id.textView3));
        assertFalse(result.getView().findViewById(R.id.imageView8).isEnabled());
        waitUntil("the answer's image", 10, () ->
                ((ImageView) result.getView().findViewById(R.id.imageView5)).getDrawable() != null);
    }
}
