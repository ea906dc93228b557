/*
 * Tests Splash, which fills the messenger database and then opens MainActivity, under Robolectric
 * with StandInServer running for the whole class. Each run starts with the launcher intent.
 * Results are read back through AppDatabase: messengerList gives the stored apps and inConfig
 * checks the apps_in_config table. NoConfigSplash makes config.json unreadable. A test can point
 * the API elsewhere through the messengerinone.api.url system property, which is cleared after
 * each test.
 */
package vn.calmeren.messengerinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTelephony;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.StandInServer;
import unnamed.AppDatabase;
import unnamed.AppEntry;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** A Splash whose config.json can't be read. */
    public static class NoConfigSplash extends Splash {
        /**
         * Returns the system asset manager, which holds framework assets rather than the app's, so
         * the app's config.json is not found there.
         */
        @Override
        public AssetManager getAssets() {
            return Resources.getSystem().getAssets();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, before any Splash can make a request.
        StandInServer.start(80, 0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @After
    public void clearServerAddress() {
        // Removes any override so the next test uses the default address.
        System.clearProperty("messengerinone.api.url");
    }

    private static Splash start(Class<? extends Splash> splash) {
        // The launcher intent matches how the platform starts Splash.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(splash, launcher).setup().get();
    }

    private static List<String> messengerList() {
        AppDatabase db = new AppDatabase(RuntimeEnvironment.getApplication());
        List<String> packages = new ArrayList<>();
        for (AppEntry app : db.getApps()) {
            packages.add(app.getPackageName());
        }
        db.close();
        return packages;
    }

    private static boolean inConfig(String packageName) {
        AppDatabase db = new AppDatabase(RuntimeEnvironment.getApplication());
        // apps_in_config is the table the first test polls to see that the server list was stored.
        boolean found = db.isInTable(packageName, "apps_in_config");
        db.close();
        return found;
    }

    /**
     * Splash must both start MainActivity and finish itself.
     */
    private static void assertOpensMain(Splash splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * The first run stores exactly the three installed apps, the default SMS app among them. The
     * second run opens Main again and the server list reaches apps_in_config in the background.
     * The messenger list stays the same, so nothing is added twice.
     */
    @Test
    public void firstRunSeedsFromConfigThenLaterRunsAddNothingTwiceAndStoreTheServerList() throws Exception {
        Phone.install("com.whatsapp", "WhatsApp");
        Phone.install("org.telegram.messenger", "Telegram");
        Phone.install("com.android.messaging", "Messages");
        // Makes the messaging package the default SMS app, which the expected list includes.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");

        assertOpensMain(start(Splash.class));
        List<String> expected = new ArrayList<>();
        expected.add("com.whatsapp");
        expected.add("org.telegram.messenger");
        expected.add("com.android.messaging");
        List<String> firstRun = messengerList();
        assertEquals(3, firstRun.size());
        assertTrue(firstRun.containsAll(expected));
        // Right after the first run, the polled package is not yet in apps_in_config.
        assertFalse(inConfig("com.kakao.talk"));

        assertOpensMain(start(Splash.class));
        // The server list arrives on another thread, so the test polls until the package shows up.
        Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return inConfig("com.kakao.talk");
            }
        });
        // The same list in the same order: the second run added no duplicates.
        assertEquals(firstRun, messengerList());
    }

    @Test
    public void firstRunWithPermissionOpensMainWhenTheAdPartIsOver() {
        // With overlay drawing allowed, the test expects Splash to go on to MainActivity.
        ShadowSettings.setCanDrawOverlays(true);
        assertOpensMain(start(Splash.class));
    }

    @Test
    public void unreadableConfigWaitsForTheServerList() throws Exception {
        // With config.json unreadable, the test expects this package to reach the messenger list
        // through the server list.
        Phone.install("com.kakao.talk", "KakaoTalk");
        final Splash splash = start(NoConfigSplash.class);
        // Splash finishes only after its background work, so the test polls isFinishing.
        Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return splash.isFinishing();
            }
        });
        assertOpensMain(splash);
        assertTrue(messengerList().contains("com.kakao.talk"));
    }

    @Test
    public void serverErrorStaysOnSplash() throws Exception {
        // Points the API at a path the test expects the server to reject.
        System.setProperty("messengerinone.api.url", "http://api.messengerinone.example/no_such_list");
        Splash splash = start(NoConfigSplash.class);
        // A fixed 1 s wait and then a drain give any background reply time to arrive; the asserts
        // check that Splash did not move on.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertTrue(messengerList().isEmpty());
    }
}
