/*
 * Keeps AppDatabase in step with package installs and removals, then announces each change on the
 * default EventBus. An added package is stored with its label only if it already appears in the
 * apps_in_config table. A removed package is deleted and marked not installed only if it appears
 * in apps_installed.
 */
package vn.calmeren.messengerinone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.greenrobot.eventbus.EventBus;

import unnamed.AddAppEvent;
import unnamed.AppDatabase;
import unnamed.AppRemovedEvent;

public class NewAppInstallReceiver extends BroadcastReceiver {

    public NewAppInstallReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            Uri data = intent.getData();
            // Package broadcasts carry a package: URI, so for "package:com.example.app" the
            // scheme-specific part is "com.example.app".
            String pkg = data.getEncodedSchemeSpecificPart();

            AppDatabase db = new AppDatabase(context);
            if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
                if (db.isInTable(pkg, "apps_in_config")) {
                    try {
                        PackageManager pm = context.getPackageManager();
                        ApplicationInfo ai = pm.getApplicationInfo(pkg, 0);
                        String label = pm.getApplicationLabel(ai).toString();

                        db.addApp(pkg, label);
                        EventBus.getDefault().post(new AddAppEvent(pkg, label));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
                if (db.isInTable(pkg, "apps_installed")) {
                    db.deleteInstalledApp(pkg);
                    db.setInstalled(pkg, false);

                    EventBus.getDefault().post(new AppRemovedEvent(pkg));
                }
            }
            // The database is opened for every non-null action, including ones matching neither
            // branch, so it is closed here on all paths.
            db.close();
        }
    }
}
