/*
 * Plays levels of stages 2 and 3 from the home screen, and most tests loop over both stages
 * because For_Levels_2 and For_level3 follow the same rules. A round is a stake button followed by
 * a tap on a foot image. The result fragment's number tells a win (1) from a loss (2). Coins and
 * the level's state rows are then read back through DBSplash and DBconnection. For a stage's last
 * level, a JSON tree is written to a temporary file and its path is set in the firebase.database
 * system property, so that level has feet and an image to load.
 */
package com.synerel.yousifalenzi.wheretheaball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Playing stage 2's (For_Levels_2) and stage 3's (For_level3) levels. */
public class LaterStagesLevelTest extends GameTestBase {

    private DBconnection db() {
        return DBconnection.getInstance(app);
    }

    /** Points the server at a copy of the stand-in's tree that also holds the given level. */
    private void serverWithLevel(String key, int feet) throws Exception {
        JSONObject tree = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/firebase-database.json")), StandardCharsets.UTF_8));
        JSONObject where = new JSONObject();
        // Each foot f gets left 30·f and right 280 − 30·f, with fixed top and bottom. With four
        // feet, foot4 has left 120 and right 160.
        for (int f = 1; f <= feet; f++) {
            where.put("foot" + f, new JSONObject().put("bottom", 100).put("left", 30 * f).put("right", 280 - 30 * f).put("top", 50));
        }
        tree.getJSONObject("where_the_ball").put(key, where);
        // The new key reuses ball_1's image URL.
        tree.getJSONObject("URL").put(key, tree.getJSONObject("URL").getString("ball_1"));
        File file = File.createTempFile("firebase", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", file.getPath());
    }

    /** A player with the first level of stages 2 and 3 open. */
    private void bothStagesOpen() {
        register("Sara", 0);
        db().insert_open2(0, 1);
        db().insert_open3(0, 1);
    }

    /** The level's state: 0 new, 1 retry, 2 lost. */
    private int close(int stage, int level) {
        // get_close2 returns a list whose first value is parsed, while get_close3 returns the int
        // itself.
        return stage == 2 ? Integer.parseInt(String.valueOf(db().get_close2(level).get(0))) : db().get_close3(level);
    }

    private int opened(int stage) {
        // Counts the stage's open rows, so 2 after winning level 0 means the next level was
        // opened.
        return stage == 2 ? db().get_all_open2().size() : db().get_all_open3().size();
    }

    /** Opens all of the stage's levels and wins its last, whose feet the server is given. */
    private void winLastLevel(int stage, String key, int feet) throws Exception {
        serverWithLevel(key, feet);
        register("Sara", 0);
        // All 30 levels are opened so index 29 can be played. imageView2 is the winning foot, as
        // in the other wins in this class.
        for (int y = 0; y < 30; y++) {
            if (stage == 2) db().insert_open2(y, 1);
            if (stage == 3) db().insert_open3(y, 1);
        }
        Activity level = play(home(), stage, 29);
        stake(level, R.id.button10);
        level.findViewById(R.id.imageView2).performClick();
        assertEquals(1, result(level).number);
        endCountdown();
    }

    @Test
    public void theRightFootWinsAndOpensTheNextLevel() throws Exception {
        bothStagesOpen();
        for (int stage = 2; stage <= 3; stage++) {
            // Coins are reset for each stage so both passes start from 50. A button12 stake and a
            // win end at 65.
            DBSplash.instance.update_cciio(50);
            Activity level = play(home(), stage, 0);
            assertEquals(app.getString(R.string.level) + "(" + stage + ")", text(level, R.id.textView7));
            stake(level, R.id.button12);
            level.findViewById(R.id.imageView2).performClick();
            assertEquals(1, result(level).number);
            assertEquals(65, coins());
            assertEquals(2, opened(stage));
            endCountdown();
        }
    }

    @Test
    public void aWrongFootTheRetryLevelAndTheTimeout() throws Exception {
        bothStagesOpen();
        for (int stage = 2; stage <= 3; stage++) {
            DBSplash.instance.update_cciio(50);
            Activity level = play(home(), stage, 0);
            // After a loss, button15's stake leaves 30 of 50, and the lost level's state becomes
            // 1.
            stake(level, R.id.button15);
            // the last foot: foot4 in stage 2, foot5 in stage 3
            level.findViewById(stage == 2 ? R.id.imageView28 : R.id.imageView16).performClick();
            MyFFragment result = result(level);
            assertEquals(2, result.number);
            assertEquals(30, coins());
            assertEquals(1, close(stage, 0));
            endCountdown();

            // the answer is shown for 5 coins, through the stage's own coin label
            result.getView().findViewById(R.id.imageView8).performClick();
            confirm();
            assertEquals(25, coins());
            // Stage 3's coin label carries a leading space.
            assertEquals(stage == 2 ? "25" : " 25", text(level, R.id.textView3));

            // Replaying a level in state 1 loads the image list ending "/logcatt". A button10
            // stake then loses at once, without a tap, taking five more coins and marking the
            // level lost (2).
            level = play(home(), stage, 0);
            assertTrue(String.valueOf(staticField(LEVELS[stage - 1], "GET_IMAGES")).endsWith("/logcatt"));
            stake(level, R.id.button10);
            assertEquals(2, result(level).number);
            assertEquals(20, coins());
            assertEquals(2, close(stage, 0));
        }
    }

    @Test
    public void stageTwosLastLevelOpensStageThree() throws Exception {
        winLastLevel(2, "ball_59", 4);
        // Winning stage 2's last level opens exactly one row of stage 3.
        assertEquals(1, db().get_all_open3().size());
    }

    @Test
    public void tooFewCoinsOffersAVideo() throws Exception {
        bothStagesOpen();
        for (int stage = 2; stage <= 3; stage++) {
            // With 3 coins the stake button opens a dialog instead. Its button34 pays 20 for a
            // video, giving 23.
            DBSplash.instance.update_cciio(3);
            Activity level = play(home(), stage, 0);
            level.findViewById(R.id.button10).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.button34).performClick();
            assertEquals(23, coins());
            assertEquals("23", text(level, R.id.textView3));

            // the paid coins count for the stake and for the win
            stake(level, R.id.button10);
            level.findViewById(R.id.imageView2).performClick();
            // A button10 stake followed by a win takes the balance from 23 to 28.
            assertEquals(28, coins());
            endCountdown();
        }
    }

    @Test
    public void leavingDuringARoundStillChargesItsStake() throws Exception {
        bothStagesOpen();
        for (int stage = 2; stage <= 3; stage++) {
            DBSplash.instance.update_cciio(50);
            ActivityController<? extends Activity> level = playing(home(), stage, 0);
            stake(level.get(), R.id.button15);
            // Going back and destroying the screen mid-round does not drop the charge: the stake
            // still comes off once the count ends, and the level is left in state 1.
            level.get().onBackPressed();
            level.pause().stop().destroy();
            waitUntil("the end of the count", 15, () -> coins() == 30);
            assertEquals(1, close(stage, 0));
        }
    }

    @Test
    public void stageThreesLastLevelMarksItThreeAndOpensOfflineMode() throws Exception {
        winLastLevel(3, "ball_90", 5);
        // State 3 on stage 3's last level is what the home screen's offline button waits for.
        assertEquals(3, db().get_close3(29));

        home().findViewById(R.id.button18).performClick();
        started(OfflineActivityActivity.class);
    }
}
