/*
 * Asks the package manager for the launch intent and loads the class it names. It then drives that
 * class through Robolectric until it is shown, and prints the app name, the launcher's class name
 * and each row of its list.
 */
package com.jallero.durga;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start in this app's host, Robolectric: resolves the launcher from the manifest as Android's
 * launcher does, starts it and prints what it shows. Run by `mvn -q test-compile exec:exec@start`;
 * surefire does not take it for a test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Hands the class to JUnitCore so that the Robolectric runner sets up the Android environment
     * before start runs; JUnitCore.main then exits the JVM with a status that reflects the result.
     */
    public static void main(String[] args) {
        JUnitCore.main(AppStart.class.getName());
    }

    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the class named in the manifest is not an
        // Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so the list adapter is
        // already set when it is read.
        Activity shown = Robolectric.buildActivity(launcher, launch).setup().get();
        // This assumes the launcher's layout holds listView_main; if it does not, the result is
        // null and getCount below throws.
        ListView list = shown.findViewById(R.id.listView_main);
        System.out.println(shown.getString(R.string.app_name) + " (" + launcher.getSimpleName() + ")");
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + list.getItemAtPosition(i));
        }
    }
}
