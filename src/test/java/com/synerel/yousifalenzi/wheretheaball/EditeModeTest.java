package com.synerel.yousifalenzi.wheretheaball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** EditeMode: a ball is chosen, moved with the two bars, and its margins saved in dp. */
public class EditeModeTest extends GameTestBase {

    private static FrameLayout.LayoutParams margins(EditeMode edit, int ball) {
        return (FrameLayout.LayoutParams) edit.findViewById(ball).getLayoutParams();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theChosenBallMovesWithTheBarsAndSavesInDp() {
        register("Sara", 0);
        EditeMode edit = Robolectric.buildActivity(EditeMode.class).setup().get();
        SeekBar vertical = edit.findViewById(R.id.seekBar);
        SeekBar horizontal = edit.findViewById(R.id.seekBar3);
        assertFalse(vertical.isEnabled());
        edit.findViewById(R.id.button8).performClick();
        assertTrue(vertical.isEnabled());
        horizontal.setProgress(61);
        vertical.setProgress(24);
        assertEquals(-61, margins(edit, R.id.imageView10).leftMargin);
        assertEquals(61, margins(edit, R.id.imageView10).rightMargin);
        assertEquals(24, margins(edit, R.id.imageView10).topMargin);
        assertEquals(-24, margins(edit, R.id.imageView10).bottomMargin);
        assertEquals(0, margins(edit, R.id.imageView2).leftMargin);

        // at density 2: 61 px is 31 dp on both sides, and the stored bottom is what was shown
        edit.findViewById(R.id.button3).performClick();
        assertEquals(31, EditeMode.RIGHT_BALL2);
        assertEquals(-31, EditeMode.LEFT_BALL2);
        assertEquals(12, EditeMode.TOP_BALL2);
        assertEquals(-12, EditeMode.BOTTOM_BALL2);
        assertEquals("0", text(edit, R.id.textView3));
        // a second save, or one after another ball moved, converts the same pixels again
        edit.findViewById(R.id.button5).performClick();
        vertical.setProgress(40);
        assertEquals(-40, margins(edit, R.id.imageView11).bottomMargin);
        edit.findViewById(R.id.button3).performClick();
        assertEquals(31, EditeMode.RIGHT_BALL2);
        assertEquals(-12, EditeMode.BOTTOM_BALL2);
        assertEquals(-20, EditeMode.BOTTOM_BALL3);
    }
}
