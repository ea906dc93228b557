/*
 * Restarts the app's background services after the device finishes booting, according to saved
 * preferences. It starts the notification widget service if that is enabled. It starts the chat
 * head service only if that is enabled and overlay drawing is allowed, and marks that start with
 * this class's simple name in the "from" extra.
 */
package vn.calmeren.messengerinone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import unnamed.AppPreferences;

import vn.calmeren.messengerinone.service.ChatHeadService;
import vn.calmeren.messengerinone.service.NotificationWidgetService;

public class BootCompletedReceiver extends BroadcastReceiver {

    public BootCompletedReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            AppPreferences prefs = AppPreferences.getInstance(context);

            if (prefs.isNotificationWidgetEnabled()) {
                context.startService(new Intent(context, NotificationWidgetService.class));
            }

            if (prefs.isChatHeadEnabled()) {
                // Before API 23 overlay permission needs no runtime check, so only newer versions
                // test canDrawOverlays. Without the permission, ChatHeadService would stop itself
                // in onCreate anyway.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context))
                        || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Intent i = new Intent(context, ChatHeadService.class);
                    i.putExtra("from", BootCompletedReceiver.class.getSimpleName());
                    context.startService(i);
                }
            }
        }
    }
}
