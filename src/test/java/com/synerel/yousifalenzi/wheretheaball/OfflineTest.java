/*
 * Walks through offline mode end to end. OfflineActivityActivity stores spinner choices and a logo
 * in SharedPreferences. online then collects one picked image per stage into DBSplash's splash_db
 * table, and StartActivity places and saves each image's ball margins. StartMenu lists the stages
 * and opens FOR_OFFLINE to play one. The "activity save" preferences hold the setup's "status" and
 * the played stage's outcome under "inedxx". Image picks are answered through Robolectric's
 * activity and content-resolver shadows.
 */
package com.synerel.yousifalenzi.wheretheaball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Offline mode: its settings, picking the images, placing the balls, the menu and playing it. */
public class OfflineTest extends GameTestBase {

    @Before
    public void freshSetup() throws Exception {
        // the setup screens keep their counters and choices in static fields
        setStatic(OfflineActivityActivity.class, "LOGO", null);
        setStatic(StartActivity.class, "NUMBER", 1);
        setStatic(StartActivity.class, "NUMBERDATA", 0);
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    /** A picture of one colour, of a size of its own. */
    private static byte[] png(int color) {
        // The picture's size comes from the colour's two low bytes, so each colour gives its own
        // shape: red is 40×20, blue 295×20 and green 40×275.
        Bitmap bitmap = Bitmap.createBitmap(40 + (color & 0xFF), 20 + (color >> 8 & 0xFF), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Answers the image picker the activity opened last with a picture of the given colour. */
    private void pick(Activity activity, int color) {
        // Taking the next started activity for result consumes that request, so each pick answers
        // exactly one picker launch.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        Uri uri = Uri.parse("content://media/external/images/" + color);
        // The URI is backed by the PNG bytes so the activity can open and decode it through its
        // content resolver.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png(color)));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        idle(100);
    }

    private static boolean blue(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int centre = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Tells the blue picture from the red one by its centre pixel alone.
        return Color.blue(centre) > 200 && Color.red(centre) < 50;
    }

    /** Settings through OfflineActivityActivity: 3 stages, 5 seconds, 3 balls, the teal logo. */
    private online settings(int stages, int seconds, int balls) {
        OfflineActivityActivity setup = Robolectric.buildActivity(OfflineActivityActivity.class).setup().get();
        ((Spinner) setup.findViewById(R.id.spinner)).setSelection(stages);
        ((Spinner) setup.findViewById(R.id.spinner2)).setSelection(seconds);
        ((Spinner) setup.findViewById(R.id.spinner3)).setSelection(balls);
        // Idles so the spinners' selections are handled before the logo and continue clicks.
        idle(100);
        GridView logos = setup.findViewById(R.id.gri);
        // Position 1 of the logo grid is the logo later stored as notwinnn2.
        logos.performItemClick(logos.getChildAt(1), 1, 1);
        setup.findViewById(R.id.button24).performClick();
        return next(online.class);
    }

    @Test
    public void theSetupStoresWhatTheSpinnersMeanAndNeedsALogo() {
        // before any setup the menu is empty
        GridView none = Robolectric.buildActivity(StartMenu.class).setup().get().findViewById(R.id.grid);
        assertEquals(0, none.getAdapter().getCount());

        OfflineActivityActivity setup = Robolectric.buildActivity(OfflineActivityActivity.class).setup().get();
        setup.findViewById(R.id.button24).performClick();
        // Continuing without a logo shows a toast and starts nothing.
        assertEquals("Select Logo ..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        settings(2, 1, 1);
        SharedPreferences shared = prefs("SharedData");
        // Spinner positions 2, 1 and 1 are stored as 9, 10 and 4, not as the positions themselves.
        assertEquals(9, shared.getInt("STAGES", -1));
        assertEquals(10, shared.getInt("TIMER", -1));
        assertEquals(4, shared.getInt("BALL", -1));
        assertEquals("notwinnn2", shared.getString("LOGO", null));
        assertEquals(R.drawable.aaaaffff, shared.getInt("image", 0));
    }

    @Test
    public void onlineTakesAsManyImagesAsStagesAndDeletesOne() {
        online screen = settings(0, 0, 0);
        // STAGES is overwritten to 2 and online is rebuilt, so the screen works with two images.
        prefs("SharedData").edit().putInt("STAGES", 2).commit();
        screen = Robolectric.buildActivity(online.class).setup().get();
        Button boom = screen.findViewById(R.id.button26);
        RecyclerView strip = screen.findViewById(R.id.my_recycler_view);
        boom.performClick();
        pick(screen, Color.RED);
        boom.performClick();
        pick(screen, Color.BLUE);
        assertEquals(2, strip.getAdapter().getItemCount());
        // The button's label is jutsadd followed by the number of images taken.
        assertEquals(app.getString(R.string.jutsadd) + 2, boom.getText().toString());
        assertEquals(2, DBSplash.instance.getDataImage("SELECT * FROM splash_db").getCount());

        // at the limit a picked image is not taken, and the button turns to Continue
        Uri third = Uri.parse("content://media/external/images/3");
        shadowOf(app.getContentResolver()).registerInputStream(third, new ByteArrayInputStream(png(Color.GREEN)));
        // The result goes straight to onActivityResult because, at the limit, no picker was opened
        // to answer it.
        screen.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(third));
        assertEquals(2, strip.getAdapter().getItemCount());
        assertEquals(2, DBSplash.instance.getDataImage("SELECT * FROM splash_db").getCount());
        boom.performClick();
        assertEquals(app.getString(R.string.cunti), boom.getText().toString());
        ShadowActivity.IntentForResult more = shadowOf(screen).getNextStartedActivityForResult();
        assertTrue(more == null || !Intent.ACTION_PICK.equals(more.intent.getAction()));

        // a row's delete button takes the image out of the strip and the database
        strip.getChildAt(0).findViewById(R.id.myimag22).performClick();
        confirm();
        assertEquals(1, strip.getAdapter().getItemCount());
        assertEquals(1, DBSplash.instance.getDataImage("SELECT * FROM splash_db").getCount());
        assertEquals(app.getString(R.string.jutsadd) + 1, boom.getText().toString());

        boom.performClick();
        // After the delete one more image fits. The first click then turns the button to Continue
        // and the second opens StartActivity.
        pick(screen, Color.GREEN);
        boom.performClick();
        boom.performClick();
        next(StartActivity.class);
    }

    /** Two images picked, the balls of each placed and saved; returns the menu it opens. */
    private StartMenu setUpTwoStages() {
        online screen = settings(0, 0, 0);
        prefs("SharedData").edit().putInt("STAGES", 2).commit();
        screen = Robolectric.buildActivity(online.class).setup().get();
        Button boom = screen.findViewById(R.id.button26);
        boom.performClick();
        pick(screen, Color.RED);
        boom.performClick();
        pick(screen, Color.BLUE);
        boom.performClick();
        boom.performClick();
        StartActivity place = next(StartActivity.class);
        // The saved status is 2 once the images are in, and becomes 3 after every image's ball has
        // been placed.
        assertEquals(2, prefs("activity save").getInt("status", -1));

        // BALL 3 leaves three balls; the first is moved on image 1, the second on image 2
        assertNull(place.findViewById(R.id.imageView15));
        assertNull(place.findViewById(R.id.button23));
        // button9 is moved on image 1 and button8 on image 2, each by seek bar values one higher
        // on the second image.
        int[] balls = {R.id.button9, R.id.button8};
        for (int image = 0; image < 2; image++) {
            place.findViewById(balls[image]).performClick();
            ((SeekBar) place.findViewById(R.id.seekBar3)).setProgress(40 + image);
            ((SeekBar) place.findViewById(R.id.seekBar)).setProgress(30 + image);
            // button3 saves the ball's position for the current image, and button16 moves on to
            // the next image.
            place.findViewById(R.id.button3).performClick();
            // a ball looked at after saving leaves next usable
            place.findViewById(balls[image]).performClick();
            assertTrue(place.findViewById(R.id.button16).isEnabled());
            place.findViewById(R.id.button16).performClick();
        }
        assertEquals(3, prefs("activity save").getInt("status", -1));
        return next(StartMenu.class);
    }

    @Test
    public void startActivitySavesFiveMarginRowsAnImage() throws Exception {
        // as a finished setup of two images earlier in this process left it
        setStatic(StartActivity.class, "GET_IMAGES", 2);
        setUpTwoStages();
        ArrayList<Integer> first = DBSplash.instance.getMargin("image1");
        ArrayList<Integer> second = DBSplash.instance.getMargin("image2");
        // Each image has twenty values: five balls of four margins each, in left, top, right,
        // bottom order.
        assertEquals(20, first.size());
        assertEquals(20, second.size());
        // the moved ball, stored in dp and read back in px, both signs alike
        assertEquals(Arrays.asList(-40, 30, 40, -30), first.subList(0, 4));
        // On image 2 the moved ball is the second, so its values start at index 4 and each is one
        // higher.
        assertEquals(Arrays.asList(-41, 31, 41, -31), second.subList(4, 8));
        // a ball left in place is saved where it is shown, on each image
        assertEquals(Arrays.asList(0, 10, 0, 10), first.subList(4, 8));
        assertEquals(Arrays.asList(0, 0, 0, 0), second.subList(0, 4));
    }

    @Test
    public void theMenuPlaysTheStageTappedAndTheFirstBallWins() {
        StartMenu menu = setUpTwoStages();
        GridView cells = menu.findViewById(R.id.grid);
        assertEquals(2, cells.getAdapter().getCount());
        // Each cell is named by its stage number counted from 1 and shows the logo chosen in the
        // settings.
        assertEquals("2", ((forgried) cells.getAdapter().getItem(1)).name);
        assertEquals(R.drawable.notwinnn2, ((forgried) cells.getAdapter().getItem(1)).images);
        cells.performItemClick(cells.getAdapter().getView(1, null, cells), 1, 1);
        // The tapped position is stored as "index" in SharedData2.
        assertEquals(1, prefs("SharedData2").getInt("index", -1));

        FOR_OFFLINE play = next(FOR_OFFLINE.class);
        // FOR_OFFLINE shows the tapped stage's image and sets the ball's margins from image 2's
        // first saved row.
        assertTrue("image 2 is shown", blue(play.findViewById(R.id.imageView4)));
        ArrayList<Integer> margins = DBSplash.instance.getMargin("image2");
        FrameLayout.LayoutParams ball = (FrameLayout.LayoutParams) play.findViewById(R.id.imageView2).getLayoutParams();
        assertEquals(margins.get(0).intValue(), ball.leftMargin);
        assertEquals(margins.get(1).intValue(), ball.topMargin);
        assertEquals(margins.get(2).intValue(), ball.rightMargin);
        assertEquals(margins.get(3).intValue(), ball.bottomMargin);
        assertNull(play.findViewById(R.id.imageView23));
        play.findViewById(R.id.imageView2).performClick();
        assertEquals(1, result(play).number);
        // A win stores 1 under inedxx.
        assertEquals(1, prefs("activity save").getInt("inedxx", -1));

        result(play).getView().findViewById(R.id.button13).performClick();
        menu = next(StartMenu.class);
        GridView again = menu.findViewById(R.id.grid);
        again.performItemClick(again.getAdapter().getView(0, null, again), 0, 0);
        play = next(FOR_OFFLINE.class);
        // Stage 1 places the ball that was moved on image 1, whose left margin was saved as -40.
        assertEquals(-40, ((FrameLayout.LayoutParams) play.findViewById(R.id.imageView2).getLayoutParams()).leftMargin);
        play.findViewById(R.id.imageView11).performClick();
        assertEquals(2, result(play).number);
        // A tap on imageView11 loses and leaves the ball disabled.
        assertFalse(play.findViewById(R.id.imageView2).isEnabled());
    }

    @Test
    public void theCountEndingLosesAndOfflineModeReopensAtTheMenu() throws Exception {
        setUpTwoStages();
        prefs("SharedData2").edit().putInt("index", 0).commit();
        FOR_OFFLINE play = Robolectric.buildActivity(FOR_OFFLINE.class).setup().get();
        Intent timer = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundService.class.getName(), timer.getComponent().getClassName());
        // FOR_OFFLINE starts BackgroundService with the count in "newvaule", here 5 after settings
        // position 0.
        assertEquals(5, timer.getIntExtra("newvaule", -1));
        BackgroundService service = Robolectric.buildIntentService(BackgroundService.class, timer).create().get();
        // Running the service's work directly ends the count: the round is lost, the label shows
        // 00:05 and -1 is stored under inedxx.
        service.onHandleIntent(timer);
        assertEquals(2, result(play).number);
        assertEquals("00:05", text(play, R.id.textView5));
        assertEquals(-1, prefs("activity save").getInt("inedxx", -1));

        register("Sara", 0);
        DBconnection.getInstance(app).update_close3(29, 3);
        // With stage 3 finished and the offline setup already done, the offline button opens
        // OfflineActivityActivity, which moves straight on to StartMenu.
        home().findViewById(R.id.button18).performClick();
        Robolectric.buildActivity(OfflineActivityActivity.class, started(OfflineActivityActivity.class)).setup();
        started(StartMenu.class);
    }
}
