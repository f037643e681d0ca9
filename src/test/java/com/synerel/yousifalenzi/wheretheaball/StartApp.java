/*
 * Prints what the launcher activity shows: the package manager's launch intent names the activity
 * class, Robolectric builds it through setup, and print walks the visible views under
 * android.R.id.content.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host: builds the manifest's launcher activity under Robolectric and prints
 * what its screen shows. Not part of the test run; README: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is null when the manifest has no launcher activity, and the next line then throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Screen of " + launcher.getSimpleName() + ":");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // INVISIBLE and GONE views are dropped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getClass().getSimpleName();
        // EditText is tested before TextView, which it extends, or its hint would never print;
        // AdapterView comes before ViewGroup for the same reason.
        if (view instanceof EditText) {
            System.out.println(indent + name + " (hint: " + ((EditText) view).getHint() + ") " + ((EditText) view).getText());
        } else if (view instanceof TextView) {
            System.out.println(indent + name + ": " + ((TextView) view).getText());
        } else if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            System.out.println(indent + name + " with " + (adapter == null ? 0 : adapter.getCount()) + " items:");
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                // Each item is built fresh from the adapter with no view to reuse, so every item
                // prints, laid out or not, two spaces deeper.
                print(adapter.getView(i, null, (ViewGroup) view), indent + "  ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Plain layouts add no indent; views of other kinds, such as images, print
                // nothing.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
