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
        for (int f = 1; f <= feet; f++) {
            where.put("foot" + f, new JSONObject().put("bottom", 100).put("left", 30 * f).put("right", 280 - 30 * f).put("top", 50));
        }
        tree.getJSONObject("where_the_ball").put(key, where);
        tree.getJSONObject("URL").put(key, tree.getJSONObject("URL").getString("ball_1"));
        File file = File.createTempFile("firebase", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", file.getPath());
    }

    private Main_level stageOpen(int stage) {
        register("Sara", 0);
        if (stage == 2) db().insert_open2(0, 1);
        if (stage == 3) db().insert_open3(0, 1);
        return home();
    }

    @Test
    public void stageTwosRightFootWinsAndOpensTheNextLevel() throws Exception {
        Activity level = play(stageOpen(2), 2, 0);
        assertEquals(app.getString(R.string.level) + "(2)", text(level, R.id.textView7));
        level.findViewById(R.id.button10).performClick();
        level.findViewById(R.id.imageView2).performClick();
        assertEquals(1, result(level).number);
        assertEquals(55, coins());
        assertEquals(2, db().get_all_open2().size());
        endCountdown();
    }

    @Test
    public void stageTwosWrongFootTheRetryAndTheTimeout() throws Exception {
        Main_level home = stageOpen(2);
        Activity level = play(home, 2, 0);
        level.findViewById(R.id.button11).performClick();
        level.findViewById(R.id.imageView28).performClick();
        MyFFragment result = result(level);
        assertEquals(2, result.number);
        assertEquals(40, coins());
        assertEquals("1", String.valueOf(db().get_close2(0).get(0)));
        endCountdown();

        // the answer is shown for 5 coins, through this stage's own coin label
        result.getView().findViewById(R.id.imageView8).performClick();
        confirm();
        assertEquals(35, coins());
        assertEquals("35", text(level, R.id.textView3));

        level = play(home, 2, 0);
        assertTrue(String.valueOf(staticField(For_Levels_2.class, "GET_IMAGES")).endsWith("/logcatt"));
        level.findViewById(R.id.button10).performClick();
        assertEquals(2, result(level).number);
        assertEquals(30, coins());
        assertEquals("2", String.valueOf(db().get_close2(0).get(0)));
    }

    @Test
    public void stageTwosLastLevelOpensStageThree() throws Exception {
        serverWithLevel("ball_59", 4);
        register("Sara", 0);
        for (int y = 0; y < 30; y++) {
            db().insert_open2(y, 1);
        }
        Activity level = play(home(), 2, 29);
        level.findViewById(R.id.button10).performClick();
        level.findViewById(R.id.imageView2).performClick();
        assertEquals(1, result(level).number);
        endCountdown();
        assertEquals(1, db().get_all_open3().size());
    }

    @Test
    public void laterStagesOfferAVideoForTooFewCoins() throws Exception {
        stageOpen(2);
        DBconnection.getInstance(app).insert_open3(0, 1);
        for (int stage = 2; stage <= 3; stage++) {
            DBSplash.instance.update_cciio(3);
            Activity level = play(home(), stage, 0);
            level.findViewById(R.id.button10).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.button34).performClick();
            assertEquals(23, coins());
            assertEquals("23", text(level, R.id.textView3));
        }
    }

    @Test
    public void stageThreesRightFootWinsAndOpensTheNextLevel() throws Exception {
        Activity level = play(stageOpen(3), 3, 0);
        level.findViewById(R.id.button12).performClick();
        level.findViewById(R.id.imageView2).performClick();
        assertEquals(1, result(level).number);
        assertEquals(65, coins());
        assertEquals(2, db().get_all_open3().size());
        endCountdown();
    }

    @Test
    public void stageThreesWrongFootTheRetryAndTheTimeout() throws Exception {
        Main_level home = stageOpen(3);
        Activity level = play(home, 3, 0);
        level.findViewById(R.id.button15).performClick();
        level.findViewById(R.id.imageView16).performClick();
        MyFFragment result = result(level);
        assertEquals(2, result.number);
        assertEquals(30, coins());
        assertEquals(1, db().get_close3(0));
        endCountdown();

        result.getView().findViewById(R.id.imageView8).performClick();
        confirm();
        assertEquals(25, coins());
        assertEquals(" 25", text(level, R.id.textView3));

        level = play(home, 3, 0);
        assertTrue(String.valueOf(staticField(For_level3.class, "GET_IMAGES")).endsWith("/logcatt"));
        level.findViewById(R.id.button10).performClick();
        assertEquals(2, result(level).number);
        assertEquals(20, coins());
        assertEquals(2, db().get_close3(0));
    }

    @Test
    public void stageThreesLastLevelMarksItThreeAndOpensOfflineMode() throws Exception {
        serverWithLevel("ball_90", 5);
        register("Sara", 0);
        for (int y = 0; y < 30; y++) {
            db().insert_open3(y, 1);
        }
        Activity level = play(home(), 3, 29);
        level.findViewById(R.id.button10).performClick();
        level.findViewById(R.id.imageView2).performClick();
        assertEquals(1, result(level).number);
        endCountdown();
        assertEquals(3, db().get_close3(29));

        home().findViewById(R.id.button18).performClick();
        started(OfflineActivityActivity.class);
    }
}
