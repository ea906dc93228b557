package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class OverlayPermissionChecker {

    /** Whether the app may draw over other apps; below API 23 installation grants it. */
    public static boolean check(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
