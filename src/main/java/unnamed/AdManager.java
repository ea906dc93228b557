package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alnolor.base.BaseApplication;
import com.alnolor.base.ads.PopupCustom;
import com.alnolor.base.dao.BaseConfig;

import java.util.Calendar;

/**
 * Shows the house ad (PopupCustom) from the application's current config, at most once per start.
 * The ad network never fills here, so the ad part is over as soon as the manager exists.
 */
public class AdManager {
    // Reset to 0 by BaseApplication at every start; holds the time the popup was shown.
    private static final String KEY_SHOWED_POPUP = "HDVupdate_time_showed_popup";

    private final BaseApplication application;

    public AdManager(BaseApplication application) {
        this.application = application;
    }

    public void show(Activity activity) {
        BaseConfig.more_apps moreApp = application.config.getMoreApp();
        if (moreApp == null)
            return;
        if (application.preferences.getLong(KEY_SHOWED_POPUP, 0) != 0)
            return;

        application.preferencesEditor.putLong(KEY_SHOWED_POPUP, Calendar.getInstance().getTimeInMillis());
        application.preferencesEditor.commit();
        application.showCount++;

        Intent intent = new Intent(activity, PopupCustom.class);
        intent.putExtra("more_app", moreApp);
        activity.startActivity(intent);
    }

    /**
     * Always true: no network ad is ever loading.
     */
    public boolean isFinished() {
        return true;
    }

    /**
     * Runs the listener at once, since the ad part is already over.
     */
    public void setOnCompleteListener(BaseApplication.OnCompleteListener listener) {
        if (listener != null)
            listener.onComplete();
    }
}
