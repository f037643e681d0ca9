/*
 * Drives the picture screens with a fake gallery: pick answers the pending ACTION_PICK request
 * with a 30 by 20 PNG served through the shadow content resolver, and the tests check where that
 * picture shows and at what size.
 */
package com.synerel.yousifalenzi.wheretheaball;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The picture screens: forbundle, forshared and imageviewer. */
public class PicturesTest extends GameTestBase {

    /** Answers the image picker the activity opened last with a small picture. */
    private void pick(Activity activity) {
        // Must run after the call that opened the picker: with no request pending this is null and
        // the next line throws.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/1");
        // The activity reads the picked URI through the content resolver, so the PNG bytes are
        // registered under it before the result is delivered.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void anAddedPictureShowsInTheSharedGrid() {
        forbundle bundle = Robolectric.buildActivity(forbundle.class).setup().get();
        bundle.TAKE_PICTURE(null);
        pick(bundle);
        assertEquals(30, ((BitmapDrawable) ((ImageView) bundle.findViewById(R.id.imageView21)).getDrawable()).getBitmap().getWidth());
        // The same picture is added twice, and the grid below must count both.
        bundle.ADD_PICTURE(null);
        bundle.ADD_PICTURE(null);
        bundle.Transfer(null);
        forshared shared = next(forshared.class);
        GridView grid = shared.findViewById(R.id.gridview2);
        assertEquals(2, grid.getAdapter().getCount());
        ImageView cell = grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageView20);
        assertEquals(30, ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void thePickedImageShowsAt300By222Dp() {
        imageviewer viewer = Robolectric.buildActivity(imageviewer.class).setup().get();
        viewer.takeimage(null);
        pick(viewer);
        Bitmap shown = ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.imageView21)).getDrawable()).getBitmap();
        float density = app.getResources().getDisplayMetrics().density;
        // With Robolectric's default density of 1.0 this is 300 by 222; at 1.5 it would be 450.5
        // and 333.5, truncated to 450 and 333.
        assertEquals((int) (300 * density + 0.5), shown.getWidth());
        assertEquals((int) (222 * density + 0.5), shown.getHeight());
    }
}
