/*
 * Checks that the manifest's launcher is MainActivity, that its list has one row per entry of
 * TipScreensTest.SCREENS with the matching title, and that clicking each row starts that screen.
 * The expected order comes from TipScreensTest's arrays, not from MainActivity's own arrays, so a
 * mismatch between the two sets fails this test.
 */
package com.jallero.durga;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherListsTheNineTipsAndOpensTheChosenOne() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ListView list = main.findViewById(R.id.listView_main);
        assertEquals(TipScreensTest.SCREENS.length, list.getCount());
        for (int k = 0; k < TipScreensTest.SCREENS.length; k++) {
            assertEquals(main.getString(TipScreensTest.TITLES[k]), list.getItemAtPosition(k));
            // performItemClick needs a row view, so the adapter builds a fresh one for position k.
            list.performItemClick(list.getAdapter().getView(k, null, list), k, list.getItemIdAtPosition(k));
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent from its own click.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(TipScreensTest.SCREENS[k].getName(), next.getComponent().getClassName());
        }
    }
}
