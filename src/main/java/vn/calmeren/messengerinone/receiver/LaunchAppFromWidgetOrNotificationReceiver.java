/*
 * Handles shortcut clicks that carry a target package in "extra_package_name". It launches that
 * package's default activity and records the launch in AppDatabase. It then broadcasts the UPDATE
 * action, which NotificationWidgetService listens for to rebuild its recent-app slots. Last, it
 * closes system dialogs such as the notification shade.
 */
package vn.calmeren.messengerinone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import unnamed.AppDatabase;

public class LaunchAppFromWidgetOrNotificationReceiver extends BroadcastReceiver {
    private static final String TAG = LaunchAppFromWidgetOrNotificationReceiver.class.getSimpleName();

    public LaunchAppFromWidgetOrNotificationReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("vn.calmeren.messengerinone.action.CLICK_VIEW_IN_REMOTEVIEWS")) {
            String packageName = intent.getStringExtra("extra_package_name");
            if (packageName != null) {
                launchApp(context, packageName);
            }
        }
    }

    private void launchApp(Context context, String packageName) {
        Intent i = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null for packages with no launcher activity or that
        // aren't installed. In that case nothing is started or recorded, but system dialogs are
        // still closed.
        if (i != null) {
            context.startActivity(i);

            AppDatabase db = new AppDatabase(context);
            db.recordLaunch(packageName);
            db.close();

            context.sendBroadcast(new Intent("vn.calmeren.messengerinone.action.UPDATE"));

            Log.wtf(TAG, "launchApp " + packageName);
        }

        closeSystemDialogs(context);
    }

    private void closeSystemDialogs(Context context) {
        Intent i = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.sendBroadcast(i);
    }
}
