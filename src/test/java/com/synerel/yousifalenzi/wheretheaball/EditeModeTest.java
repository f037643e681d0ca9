package com.synerel.yousifalenzi.wheretheaball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;

/** EditeMode: a ball is chosen, moved with the two bars, and its margins saved in dp. */
public class EditeModeTest extends GameTestBase {

    @Test
    public void theChosenBallMovesWithTheBarsAndSavesInDp() {
        register("Sara", 0);
        EditeMode edit = Robolectric.buildActivity(EditeMode.class).setup().get();
        SeekBar vertical = edit.findViewById(R.id.seekBar);
        SeekBar horizontal = edit.findViewById(R.id.seekBar3);
        assertFalse(vertical.isEnabled());
        edit.findViewById(R.id.button8).performClick();
        assertTrue(vertical.isEnabled());
        horizontal.setProgress(60);
        vertical.setProgress(24);
        FrameLayout.LayoutParams ball = (FrameLayout.LayoutParams) edit.findViewById(R.id.imageView10).getLayoutParams();
        assertEquals(-60, ball.leftMargin);
        assertEquals(60, ball.rightMargin);
        assertEquals(24, ball.topMargin);
        assertEquals(0, ((FrameLayout.LayoutParams) edit.findViewById(R.id.imageView2).getLayoutParams()).leftMargin);

        float density = app.getResources().getDisplayMetrics().density;
        edit.findViewById(R.id.button3).performClick();
        assertEquals((int) (60 / density + 0.5), EditeMode.RIGHT2);
        assertEquals((int) (24 / density + 0.5), EditeMode.TOP2);
        assertEquals("0", text(edit, R.id.textView3));
    }
}
