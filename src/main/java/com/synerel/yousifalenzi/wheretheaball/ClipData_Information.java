/*
 * Holds a ClipboardManager and a ClipData; the constructor sets neither, so both start null.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.content.ClipData;
import android.content.ClipboardManager;

public class ClipData_Information {
    ClipboardManager clipboardManager;
    ClipData clipData;
    ClipData_Information(){

    }

}
