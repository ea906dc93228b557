/*
 * Keeps three on/off switches in a private preferences file behind one shared instance, and writes
 * each change asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own switches: the chat head, the notification widget, and whether the default SMS app
 * still has to be added to the messenger list.
 */
public class AppPreferences {

    private static AppPreferences instance;

    private final Context context;
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Holds the application context rather than the caller's, so no activity is kept alive; the
     * instance is rebuilt only if that context ever differs.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new AppPreferences(app);
        }
        return instance;
    }

    public boolean isChatHeadEnabled() {
        return preferences.getBoolean("chat_head_enabled", false);
    }

    public void setChatHeadEnabled(boolean enabled) {
        // apply() updates memory at once and writes the file in the background, so a read made
        // right after this sees the new value.
        preferences.edit().putBoolean("chat_head_enabled", enabled).apply();
    }

    public boolean isNotificationWidgetEnabled() {
        return preferences.getBoolean("notification_widget_enabled", false);
    }

    public void setNotificationWidgetEnabled(boolean enabled) {
        preferences.edit().putBoolean("notification_widget_enabled", enabled).apply();
    }

    public boolean shouldAddDefaultSmsApp() {
        // Defaults to true, so a fresh install reports that the SMS app still has to be added
        // until this is set to false.
        return preferences.getBoolean("add_default_sms_app", true);
    }

    public void setShouldAddDefaultSmsApp(boolean add) {
        preferences.edit().putBoolean("add_default_sms_app", add).apply();
    }
}
