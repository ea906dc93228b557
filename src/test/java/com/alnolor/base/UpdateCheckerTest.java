/*
 * Robolectric tests of UpdateChecker against StandInServer, which answers from JSON files each
 * test writes into a temporary folder. setUp points the server at that folder, writes a country
 * table and makes async tasks run inline. check() then runs one update check, idles the main
 * looper and returns the newest dialog, or null when none appeared. The tests cover an app the
 * server doesn't know, status 1 gated by version and offset_time, status 2 without a negative
 * button and its reuse from base.txt when the server fails, and an empty base.txt.
 */
package com.alnolor.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

import standin.StandInServer;
import unnamed.AppUtils;
import unnamed.UpdateChecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update check against the stand-in server (reached through stubs/server/hosts), which
 * answers this app's code ("messengerinone") from the updates.json each test writes.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    /**
     * A new folder for every test, so data files written by one test never reach the next.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private Activity activity;
    private BaseApplication app;

    @BeforeClass
    public static void startServer() throws Exception {
        // HTTPS only: the lookup and the config both come over TLS.
        StandInServer.start(0, 443);
        StandInServer.trustServer();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void setUp() throws IOException {
        // Must happen before any check, because each test gets a new folder.
        StandInServer.setDataDir(data.getRoot());
        write("countries.json", "{\"127.\": \"VN\"}");
        // The checker's background work runs inside execute(); idling the main looper delivers it.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        app = (BaseApplication) activity.getApplication();
    }

    @Test
    public void anAppTheServerDoesNotKnowGetsNoDialog() throws IOException {
        write("updates.json", "{}");

        assertNull(check());
        // The country came from the address lookup over HTTPS.
        assertEquals("VN", AppUtils.getCountry(app));
    }

    @Test
    public void statusOneShowsOnlyANewerVersionAndNotAgainWithinOffsetTime() throws IOException {
        // A version_code of 0 brings no dialog: only a version the checker judges newer is shown.
        serve("{\"status\": 1, \"version_code\": \"0\"}");
        assertNull(check());

        serve("{\"status\": 1, \"version_code\": \"2\", \"offset_time\": 3600, \"title\": \"Version 2\","
                + " \"message\": \"Faster start\", \"type\": \"market\", \"url\": \"market://details?id=v2\"}");
        AlertDialog dialog = check();
        assertEquals("Version 2", shadowOf(dialog).getTitle().toString());
        assertEquals("Faster start", shadowOf(dialog).getMessage().toString());
        // With status 1 the negative button is visible, so the user can turn the update down.
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets any work posted by the click run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=v2", opened.getDataString());

        // The same config again within the offset_time just served, so this check stays silent.
        assertNull(check());
    }

    @Test
    public void statusTwoShowsWithoutNoButtonAndIsKeptForWhenTheServerFails() throws IOException {
        serve("{\"status\": 2, \"title\": \"Must update\"}");
        AlertDialog dialog = check();
        // Status 2 hides the negative button, so the dialog offers no way to decline.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        // A data file the server can't read makes it answer 500: the checker reads base.txt.
        write("updates.json", "{");
        // The title from the earlier status-2 answer shows that answer was kept and reused when
        // the server failed.
        assertEquals("Must update", shadowOf(check()).getTitle().toString());
    }

    @Test
    public void anEmptyBaseTxtLeavesTheDefaultConfig() throws IOException {
        new FileOutputStream(new File(app.getFilesDir(), "txt/base.txt")).close();
        // Running onCreate again makes the application read base.txt anew; the empty file leaves
        // the update status at its default of 0.
        app.onCreate();
        assertEquals(0, app.config.getUpdateConfig().getStatus());

        write("updates.json", "{");
        // With the server failing and base.txt empty, there is no status that calls for a dialog.
        assertNull(check());
    }

    /**
     * Resets the recorded dialogs first, so a null result means this check showed none, not an
     * earlier one.
     */
    private AlertDialog check() {
        ShadowAlertDialog.reset();
        new UpdateChecker().checkForUpdate(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void serve(String updateConfig) throws IOException {
        // Nests one update_config under the app's code key, the shape the server looks up.
        write("updates.json", "{\"messengerinone\": {\"update_config\": " + updateConfig + "}}");
    }

    /**
     * Writes the text as UTF-8 bytes and closes the stream even when the write throws.
     */
    private void write(String name, String text) throws IOException {
        FileOutputStream out = new FileOutputStream(new File(data.getRoot(), name));
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
