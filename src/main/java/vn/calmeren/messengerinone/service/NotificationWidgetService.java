/*
 * Holds a foreground notification whose custom layout shows up to four recently launched apps.
 * onCreate registers updateReceiver for the UPDATE action and starts foreground with a freshly
 * built notification. Each UPDATE broadcast rebuilds the entire notification from AppDatabase and
 * reposts it under the same id, replacing the old one. The left icon opens MainActivity, and each
 * filled slot opens OverlayActivity with that slot's package name.
 */
package vn.calmeren.messengerinone.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.List;

import unnamed.AppDatabase;
import unnamed.AppEntry;
import unnamed.AppIconLoader;

import vn.calmeren.messengerinone.MainActivity;
import vn.calmeren.messengerinone.OverlayActivity;
import vn.calmeren.messengerinone.R;

public class NotificationWidgetService extends Service {
    private static final String TAG = NotificationWidgetService.class.getSimpleName();

    /**
     * The same id is used by both startForeground calls, so each update replaces the existing
     * notification instead of adding one.
     */
    private final int NOTIFICATION_ID = 777777;

    public NotificationWidgetService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        IntentFilter filter = new IntentFilter();
        filter.addAction("vn.calmeren.messengerinone.action.UPDATE");
        registerReceiver(updateReceiver, filter);

        // Notification content reflects the recent apps at creation time until the next UPDATE
        // broadcast arrives.
        startForeground(NOTIFICATION_ID, buildNotification());
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate, so the receiver doesn't outlive the service.
        unregisterReceiver(updateReceiver);

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    private Notification buildNotification() {
        return new NotificationCompat.Builder(getApplicationContext())
                .setWhen(System.currentTimeMillis())
                .setContent(buildWidgetViews())
                .setSmallIcon(R.drawable.ic_stat_name)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build();
    }

    private RemoteViews buildWidgetViews() {
        Context context = getApplicationContext();
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.notification_widget);

        Intent openMainActivityIntent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, openMainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.notification_widget_left_icon, pendingIntent);

        // i is pre-incremented before each later check, so slot n shows element n−1. A list of two
        // apps fills slots one and two and clears slots three and four.
        int i = 0;
        List<AppEntry> recentApps = loadRecentApps();

        if (recentApps.size() > i) {
            bindAppIcon(context, rv, R.id.icon_1st, recentApps.get(i).getPackageName());
        } else {
            clearAppSlot(rv, R.id.icon_1st);
        }
        if (recentApps.size() > ++i) {
            bindAppIcon(context, rv, R.id.icon_2nd, recentApps.get(i).getPackageName());
        } else {
            clearAppSlot(rv, R.id.icon_2nd);
        }
        if (recentApps.size() > ++i) {
            bindAppIcon(context, rv, R.id.icon_3rd, recentApps.get(i).getPackageName());
        } else {
            clearAppSlot(rv, R.id.icon_3rd);
        }
        if (recentApps.size() > ++i) {
            bindAppIcon(context, rv, R.id.icon_4th, recentApps.get(i).getPackageName());
        } else {
            clearAppSlot(rv, R.id.icon_4th);
        }

        return rv;
    }

    private void bindAppIcon(Context context, RemoteViews rv, int resId, String pkg) {
        Bitmap icon = AppIconLoader.loadIcon(context, pkg, getResources().getDimensionPixelSize(R.dimen.size_54_54));
        rv.setImageViewBitmap(resId, icon);

        Intent launchAppIntent = new Intent(context, OverlayActivity.class);
        launchAppIntent.putExtra("extra_package_name", pkg);
        // The slot id is the request code, so each slot gets its own PendingIntent. With one
        // shared code, these intents would differ only in extras and count as equal, and
        // FLAG_UPDATE_CURRENT would make every slot launch the last package bound.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, resId, launchAppIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(resId, pendingIntent);
    }

    private void clearAppSlot(RemoteViews rv, int resId) {
        // Gives a slot with no recent app an empty image and no click action.
        rv.setImageViewBitmap(resId, null);
        rv.setOnClickPendingIntent(resId, null);
    }

    private List<AppEntry> loadRecentApps() {
        AppDatabase db = new AppDatabase(getApplicationContext());
        List<AppEntry> recentApps = db.getRecentApps();
        db.close();

        return recentApps;
    }

    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Every broadcast this receiver gets is logged at wtf level before the action is
            // checked.
            Log.wtf(TAG, action);
            if (action.equals("vn.calmeren.messengerinone.action.UPDATE")) {
                startForeground(NOTIFICATION_ID, buildNotification());
            }
        }
    };
}
