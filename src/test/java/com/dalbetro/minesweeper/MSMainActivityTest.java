/*
 * Starts the app through its manifest launcher entry and checks that MSMainActivity comes up and
 * registers itself with ADMainActivity. Other tests call launch to start the app the same way.
 */
package com.dalbetro.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalbetro.japppipe.ADMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MSMainActivityTest {

    /** Starts the app as the launcher does: the launch intent that the manifest declares. */
    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher entry decides the class, so no activity is named here; if no launcher entry
        // is declared, this returns null and the next line throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through creation to resumed, so its onCreate has run before it
        // is returned.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    @Test
    public void launcherStartsMSMainActivity() throws Exception {
        Activity activity = launch();

        assertEquals(MSMainActivity.class, activity.getClass());
        assertEquals(BuildConfig.APPLICATION_ID, activity.getPackageName());
        // This holds only because launching ran ADMainActivity's onCreate, which stores the
        // instance.
        assertSame(activity, ADMainActivity.getMainActivity());
    }
}
