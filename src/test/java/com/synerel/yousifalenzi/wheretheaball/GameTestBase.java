package com.synerel.yousifalenzi.wheretheaball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import dalvik.system.CloseGuard;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * What the game's tests share: a fresh database a test, sounds the host can play, and steps
 * through the app's screens as the app itself starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    protected Application app;

    @Before
    public void freshApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The helpers are process-wide singletons; each test has its own data directory.
        DBconnection.myinstance = null;
        DBSplash.instance = null;
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(200, 0));
        System.clearProperty("firebase.database");
        // the old helpers' databases are left open on purpose: no warnings for them
        CloseGuard.setEnabled(false);
    }

    /** Registers a player through MainPage and returns the home screen it opens. */
    protected Main_level register(String name, int avatar) {
        MainPage page = Robolectric.buildActivity(MainPage.class).setup().get();
        ((EditText) page.findViewById(R.id.editText)).setText(name);
        AdapterView<?> grid = page.findViewById(R.id.grid);
        grid.performItemClick(grid.getAdapter().getView(avatar, null, grid), avatar, avatar);
        page.findViewById(R.id.button).performClick();
        return next(Main_level.class);
    }

    /** A new home screen, which reads the stages' progress as it starts. */
    protected Main_level home() {
        return Robolectric.buildActivity(Main_level.class).setup().get();
    }

    protected static final int[] STAGE_BUTTONS = {R.id.button20, R.id.button21, R.id.button19};
    protected static final Class<?>[] GRIDS = {Bigen.class, Level2.class, level3.class};
    protected static final Class<?>[] LEVELS = {For_levels.class, For_Levels_2.class, For_level3.class};

    /** From home, opens the stage's grid once its tiles are built. */
    protected Activity grid(Main_level home, int stage) {
        home.findViewById(STAGE_BUTTONS[stage - 1]).performClick();
        Activity grid = next(GRIDS[stage - 1].asSubclass(Activity.class));
        GridView tiles = grid.findViewById(R.id.grid);
        waitUntil("the grid's tiles", 15, () -> tiles.getAdapter() != null);
        return grid;
    }

    protected static int tile(Activity grid, int index) {
        GridView tiles = grid.findViewById(R.id.grid);
        return ((forgried) tiles.getAdapter().getItem(index)).images;
    }

    protected static void tap(Activity grid, int index) {
        GridView tiles = grid.findViewById(R.id.grid);
        tiles.performItemClick(tiles.getAdapter().getView(index, null, tiles), index, index);
    }

    /** From home, plays the stage's tile; returns the level screen once its image has loaded. */
    protected Activity play(Main_level home, int stage, int index) throws Exception {
        return playing(home, stage, index).get();
    }

    /** As play, but returns the level screen's controller, to take it through its lifecycle. */
    protected ActivityController<? extends Activity> playing(Main_level home, int stage, int index) {
        tap(grid(home, stage), index);
        Class<? extends Activity> screen = LEVELS[stage - 1].asSubclass(Activity.class);
        ActivityController<? extends Activity> level = Robolectric.buildActivity(screen, started(screen)).setup();
        waitUntil("the level's image", 15, () -> Boolean.TRUE.equals(staticField(screen, "ifFinash")));
        return level;
    }

    /** Stakes with the given button and waits, as a player does, until the count has started. */
    protected static void stake(Activity level, int button) {
        level.findViewById(button).performClick();
        waitUntil("the count", 10, () -> text(level, R.id.textView5).startsWith("00:"));
    }

    /** The result screen the level shows, once it is there. */
    protected static MyFFragment result(Activity level) {
        FragmentManager fragments = ((FragmentActivity) level).getSupportFragmentManager();
        waitUntil("the result screen", 15, () -> fragments.findFragmentById(R.id.mylayoutcon) instanceof MyFFragment);
        return (MyFFragment) fragments.findFragmentById(R.id.mylayoutcon);
    }

    /** Lets a stopped countdown's thread end before the test does. */
    protected static void endCountdown() {
        sleep(1000);
        idle(100);
    }

    /** The intent of the activity the app started last, which must be of the given class. */
    protected Intent started(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the activity the app started last, which must be of the given class. */
    protected <T extends Activity> T next(Class<T> expected) {
        return Robolectric.buildActivity(expected, started(expected)).setup().get();
    }

    /** Lets background threads (grids, countdowns, Picasso, Lottie) post their work. */
    protected static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Idles until the condition holds, for at most the given seconds. */
    protected static void waitUntil(String what, int seconds, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle(50);
        }
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Presses the positive button of the dialog shown last. */
    protected static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    protected void networkOff() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static int coins() {
        return DBSplash.instance.getcciio();
    }

    protected static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    protected static Object staticField(Class<?> type, String name) {
        try {
            return field(null, type, name);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
