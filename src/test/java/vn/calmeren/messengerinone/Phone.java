/*
 * Makes the Robolectric package manager look like a phone with apps installed, and gives tests a
 * polling wait for results that come from background threads. install registers a package with a
 * fixed label and an activity named packageName + ".Main" that answers the launcher intent, so
 * queries for launcher activities and launch intents find it. waitFor alternates sleeping and
 * draining the main looper until a condition holds or ten seconds pass.
 */
package vn.calmeren.messengerinone;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** What the tests' phone holds: installed apps with a launcher activity each. */
public final class Phone {

    /**
     * Each call adds one package; the label goes into nonLocalizedLabel so loading the label
     * returns it without resources.
     */
    public static void install(String packageName, String label) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(pm).installPackage(info);
        // The activity class need not exist; only its component and its intent filter are
        // registered.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(pm).addActivityIfNotPresent(main);
        // MAIN with both LAUNCHER and DEFAULT categories, so the activity matches launcher queries
        // and also intents resolved with the default-only flag.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
    }

    /** Runs the main looper until the condition holds, for work that comes back from another thread. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 10000 ms from now; the condition is checked before any wait, so one that
        // already holds returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Sleeping 20 ms gives the worker thread time to post its result before the looper is
            // drained; the deadline is checked only between polls, so a slow condition call can
            // run past it.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
