/*
 * Handler subclass that adds only an empty method f.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.os.Handler;

public class hand extends Handler {
        public void f(){}

}
