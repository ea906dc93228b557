/*
 * Draws a home-screen widget whose logo opens MainActivity and whose four icon slots are filled
 * from the first four entries of AppDatabase.getApps(). Tapping a filled slot sends a broadcast to
 * LaunchAppFromWidgetOrNotificationReceiver carrying that slot's package name. Unused slots get no
 * icon and no click. onReceive turns both the app's own UPDATE action and the standard widget
 * update action into a redraw of every instance of this provider, so other code can refresh the
 * widget by broadcasting that action.
 */
package vn.calmeren.messengerinone.app_widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.List;

import unnamed.AppDatabase;
import unnamed.AppEntry;
import unnamed.AppIconLoader;

import vn.calmeren.messengerinone.MainActivity;
import vn.calmeren.messengerinone.R;
import vn.calmeren.messengerinone.receiver.LaunchAppFromWidgetOrNotificationReceiver;

/**
 * Implementation of App Widget functionality.
 */
public class Simple1x4 extends AppWidgetProvider {

    private static final String TAG = Simple1x4.class.getSimpleName();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // One database read serves every widget instance in this call; the connection is closed
        // only after the loop ends.
        AppDatabase db = new AppDatabase(context);
        List<AppEntry> apps = db.getApps();
        final int N = appWidgetIds.length;
        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];

            RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.widget_simple_1x4);

            Intent intent = new Intent(context, MainActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            widgetView.setOnClickPendingIntent(R.id.logo, pendingIntent);

            // Slot k is filled when the list has more than k-1 entries; with two apps, slots 1 and
            // 2 get icons and slots 3 and 4 are cleared.
            if (apps.size() > 0) {
                bindAppSlot(context, widgetView, R.id.slot_1, apps.get(0).getPackageName());
            } else {
                clearSlot(widgetView, R.id.slot_1);
            }

            if (apps.size() > 1) {
                bindAppSlot(context, widgetView, R.id.slot_2, apps.get(1).getPackageName());
            } else {
                clearSlot(widgetView, R.id.slot_2);
            }

            if (apps.size() > 2) {
                bindAppSlot(context, widgetView, R.id.slot_3, apps.get(2).getPackageName());
            } else {
                clearSlot(widgetView, R.id.slot_3);
            }

            if (apps.size() > 3) {
                bindAppSlot(context, widgetView, R.id.slot_4, apps.get(3).getPackageName());
            } else {
                clearSlot(widgetView, R.id.slot_4);
            }

            appWidgetManager.updateAppWidget(appWidgetId, widgetView);
        }
        db.close();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.wtf(TAG, action);

        if (action.equals("vn.calmeren.messengerinone.action.UPDATE") || action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            // Ids are looked up for this provider class instead of being read from the intent, so
            // all placed instances are redrawn whichever of the two actions arrived.
            ComponentName provider = new ComponentName(context.getPackageName(), Simple1x4.class.getName());
            int[] ids = widgetManager.getAppWidgetIds(provider);

            onUpdate(context, widgetManager, ids);
        }
    }

    private void bindAppSlot(Context context, RemoteViews widgetView, int viewId, String pkgName) {
        widgetView.setImageViewBitmap(viewId, scaleIcon(context, AppIconLoader.load(context, pkgName)));

        Intent intent = new Intent(context, LaunchAppFromWidgetOrNotificationReceiver.class);
        intent.setAction("vn.calmeren.messengerinone.action.CLICK_VIEW_IN_REMOTEVIEWS");
        intent.putExtra("extra_package_name", pkgName);
        // The slot's view id is the request code. The four broadcasts share target and action and
        // differ only in extras, so they stay separate PendingIntents; with a single code,
        // FLAG_UPDATE_CURRENT would give every slot the last package name written.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, viewId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        widgetView.setOnClickPendingIntent(viewId, pendingIntent);
    }

    private void clearSlot(RemoteViews widgetView, int viewId) {
        widgetView.setImageViewBitmap(viewId, null);
        widgetView.setOnClickPendingIntent(viewId, null);
    }

    /**
     * Only the width is compared with the dimension. A wider bitmap is resized to max by max, so a
     * 192-pixel icon with a 48-pixel limit becomes 48 by 48, and anything no wider is returned
     * unchanged.
     */
    private Bitmap scaleIcon(Context context, Drawable icon) {
        Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
        int max = context.getResources().getDimensionPixelSize(R.dimen.widget_simple_1x4_icon_size);
        if (bitmap.getWidth() > max) {
            bitmap = Bitmap.createScaledBitmap(bitmap, max, max, false);
        }
        return bitmap;
    }
}
