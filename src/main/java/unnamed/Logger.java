package unnamed;

import android.util.Log;

/**
 * The app's one logger, over android.util.Log with a single tag.
 */
public class Logger {
    private static final String TAG = "MessengerInOne";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
