/*
 * Registers a player to get a Main_level, whose inner Message records each tick's code and "name"
 * value, and wraps it in a MessageRecevier. The service is built with Robolectric and
 * onHandleIntent is called directly, then the main looper is idled so the posted results arrive
 * before the checks, including those on the "ddmmyy" preferences.
 */
package com.synerel.yousifalenzi.wheretheaball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** BackgroundService counts to "newvaule", a tick a second, to the receiver it is given. */
public class BackgroundServiceTest extends GameTestBase {

    @Test
    public void countsEachSecondToHomesReceiver() {
        Main_level home = register("Sara", 0);
        final List<Integer> ticks = new ArrayList<>();
        final List<Integer> codes = new ArrayList<>();
        // Message is an inner class of Main_level, so it needs the home instance.
        MessageRecevier receiver = new MessageRecevier(home.new Message() {
            @Override
            public void displayMessage(int resultCode, Bundle resultData) {
                codes.add(resultCode);
                ticks.add(resultData.getInt("name"));
            }
        });
        Intent intent = new Intent(app, BackgroundService.class)
                .putExtra("newvaule", 2)
                .putExtra("messageRecevier", receiver);
        BackgroundService service = Robolectric.buildIntentService(BackgroundService.class, intent).create().get();
        service.onHandleIntent(intent);
        idle(100);
        // A count to 2 sends three ticks, 0, 1 and 2, each with code 12.
        assertEquals(Arrays.asList(0, 1, 2), ticks);
        assertEquals(Arrays.asList(12, 12, 12), codes);
        SharedPreferences prefs = app.getSharedPreferences("ddmmyy", 0);
        assertEquals(2, prefs.getInt("val", -1));
        assertFalse(prefs.getBoolean("st", true));
    }
}
