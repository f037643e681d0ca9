/*
 * Checks Store's clipboard buttons: button7 copies editCopy to the clipboard and button6 pastes
 * the clipboard into editPaste.
 */
package com.synerel.yousifalenzi.wheretheaball;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Store: copy one field to the clipboard and paste it into the other. */
public class StoreTest extends GameTestBase {

    @Test
    public void copiesOneFieldIntoTheOtherAndAnEmptyClipboardPastesNothing() {
        Store store = Robolectric.buildActivity(Store.class).setup().get();
        EditText copy = store.findViewById(R.id.editCopy);
        EditText paste = store.findViewById(R.id.editPaste);
        paste.setText("kept");
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
        store.findViewById(R.id.button6).performClick();
        assertEquals("kept", paste.getText().toString());

        copy.setText("ball under foot 2");
        // Copy, then paste: the clipboard carries the text from one field to the other.
        store.findViewById(R.id.button7).performClick();
        store.findViewById(R.id.button6).performClick();
        assertEquals("ball under foot 2", paste.getText().toString());
    }
}
