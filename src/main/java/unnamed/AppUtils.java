/*
 * Static helpers shared across the app: UTF-8 file reading and writing, opening links, and a few
 * values kept in the default shared preferences, such as the country and the first-install time.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class AppUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String KEY_COUNTRY = "app_utils_country";
    private static final String KEY_DATE_INSTALL = "app_utils_date_install";

    /**
     * Stores the first-install time once, from the package manager when it knows it, else now.
     */
    public static void init(Context context) {
        // A stored 0 means nothing has been saved yet; once a time is stored, every later call
        // returns here, so the first value stays.
        SharedPreferences prefs = prefs(context);
        if (prefs.getLong(KEY_DATE_INSTALL, 0) != 0)
            return;
        long installed = 0;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("package info: " + e.getMessage());
        }
        // Covers a failed lookup, which leaves the value at 0, as well as any non-positive time
        // the system reports.
        if (installed <= 0)
            installed = System.currentTimeMillis();
        // commit() writes synchronously, so the value is on disk before init returns.
        prefs.edit().putLong(KEY_DATE_INSTALL, installed).commit();
    }

    /**
     * The file's text (UTF-8), or "" when it can't be read.
     */
    public static String readFile(File file) {
        // Declared outside the try so that finally can close it; if opening fails, it stays null
        // and close skips it.
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // Reads 4 KB at a time until end of stream, so the whole file ends up in memory.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), UTF_8);
        } catch (IOException e) {
            Logger.error("read " + file + ": " + e.getMessage());
            // A missing or unreadable file gives the same empty string as an empty file, so
            // callers can't tell them apart.
            return "";
        } finally {
            close(in);
        }
    }

    /**
     * Writes the text (UTF-8), creating the folders. A relative file is taken inside the app's
     * files folder.
     */
    public static boolean writeFile(Context context, File file, String text) {
        // For example, the relative path cfg/a.txt becomes cfg/a.txt inside the files folder;
        // absolute paths are left as they are.
        if (!file.isAbsolute())
            file = new File(context.getFilesDir(), file.getPath());
        OutputStream out = null;
        try {
            File parent = file.getParentFile();
            // The result of mkdirs is not checked; if the folder can't be made, opening the stream
            // throws and the method returns false.
            if (parent != null)
                parent.mkdirs();
            // Opening the stream truncates any existing file, so the text replaces the old
            // contents.
            out = new FileOutputStream(file);
            out.write(text.getBytes(UTF_8));
            return true;
        } catch (IOException e) {
            Logger.error("write " + file + ": " + e.getMessage());
            return false;
        } finally {
            close(out);
        }
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-activity context requires a new task; without this flag
        // Android throws.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error("no app opens " + url);
        }
    }

    public static void setCountry(Context context, String country) {
        prefs(context).edit().putString(KEY_COUNTRY, country).commit();
    }

    public static String getCountry(Context context) {
        return prefs(context).getString(KEY_COUNTRY, "");
    }

    /**
     * The first-install time in milliseconds.
     */
    public static long getDateInstall(Context context) {
        // Runs init first, so the first call stores the time before reading it.
        init(context);
        return prefs(context).getLong(KEY_DATE_INSTALL, 0);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static SharedPreferences prefs(Context context) {
        // Uses the application context and the default preferences file, which is shared with any
        // other code that uses that file.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    private static void close(Closeable c) {
        if (c == null)
            return;
        try {
            c.close();
        } catch (IOException e) {
            // nothing more to do
        }
    }
}
