/*
 * Holds a Bitmap, an int image and a Context; only the bitmap has a getter.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.content.Context;
import android.graphics.Bitmap;

public class forbitmap {

   Bitmap bitmap;

   int image;
   Context c;

    public forbitmap(Bitmap bitmap, int image, Context c) {
        this.bitmap = bitmap;
        this.image = image;

        this.c = c;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

}
