/*
 * Tests the home-screen widget, the foreground notification widget, and the package and boot
 * receivers, against packages app.no1 to app.no5 installed before each test. Rows are written
 * straight into AppDatabase. The code under test is set off by broadcasts, widget updates or a
 * service start. Results are read from widget views, the notification's content view, started
 * intents, the database and the events collected from the default EventBus. events is registered
 * before each test and unregistered after it, so postings do not carry over between tests.
 */
package vn.calmeren.messengerinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AddAppEvent;
import unnamed.AppDatabase;
import unnamed.AppEntry;
import unnamed.AppEvent;
import unnamed.AppPreferences;
import unnamed.AppRemovedEvent;
import vn.calmeren.messengerinone.app_widget.Simple1x4;
import vn.calmeren.messengerinone.service.ChatHeadService;
import vn.calmeren.messengerinone.service.NotificationWidgetService;

@RunWith(RobolectricTestRunner.class)
public class WidgetsAndReceiversTest {

    /**
     * Custom action broadcast to the widget provider; the test expects slot 4 to be filled after
     * it is sent.
     */
    private static final String UPDATE = "vn.calmeren.messengerinone.action.UPDATE";

    /** Collects what is posted on the app's EventBus. */
    public static class Events {
        /**
         * Holds events in the order they were posted; tests check its size to prove exactly one
         * event arrived.
         */
        final List<AppEvent> posted = new ArrayList<>();

        @Subscribe
        public void on(AppEvent event) {
            posted.add(event);
        }
    }

    private final Events events = new Events();

    @Before
    public void installApps() {
        // Packages app.no1 to app.no5 labelled App 1 to App 5, the same names addApps writes.
        for (int i = 1; i <= 5; i++) {
            Phone.install("app.no" + i, "App " + i);
        }
        EventBus.getDefault().register(events);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(events);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * sendBroadcast only queues delivery; draining the main looper runs the receivers before the
     * caller checks.
     */
    private static void broadcast(Intent intent) {
        app().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Hands the intent to each manifest receiver whose filter, data scheme included, takes it.
     * Robolectric 4.18.1 registers manifest receivers by their actions alone, so sendBroadcast
     * never brings them an intent with data such as package:NAME.
     */
    private static void deliver(Intent intent) throws Exception {
        // Makes a new instance of each matching receiver class through its no-argument constructor
        // and calls onReceive directly, so no receiver state carries over between deliveries.
        for (ResolveInfo receiver : app().getPackageManager().queryBroadcastReceivers(intent, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app(), intent);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The range includes both ends: addApps(1, 3) writes app.no1, app.no2 and app.no3.
     */
    private static void addApps(int from, int to) {
        AppDatabase db = new AppDatabase(app());
        for (int i = from; i <= to; i++) {
            db.addApp("app.no" + i, "App " + i);
        }
        db.close();
    }

    private static List<String> packages(List<AppEntry> apps) {
        List<String> packages = new ArrayList<>();
        for (AppEntry app : apps) {
            packages.add(app.getPackageName());
        }
        return packages;
    }

    /**
     * recentFirst reads getRecentApps, which the tests expect newest launch first; otherwise it
     * reads getApps.
     */
    private static List<String> messengerList(boolean recentFirst) {
        AppDatabase db = new AppDatabase(app());
        List<String> packages = packages(recentFirst ? db.getRecentApps() : db.getApps());
        db.close();
        return packages;
    }

    /**
     * Returns null when the ImageView has no drawable, and expects any drawable it has to be a
     * BitmapDrawable, or the cast fails.
     */
    private static Bitmap icon(View root, int id) {
        Drawable drawable = ((ImageView) root.findViewById(id)).getDrawable();
        return drawable == null ? null : ((BitmapDrawable) drawable).getBitmap();
    }

    /** Taps the view and returns the activity intent that the tap started. */
    private static Intent tap(View root, int id) {
        // The start is asserted non-null, so a tap that starts nothing fails the test here.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    /**
     * With three apps stored, slots 1 to 3 get icons and slot 4 stays empty, and slot 1's
     * 192-pixel source icon is drawn at the widget icon size. After two more apps and an UPDATE
     * broadcast, slot 4 launches app.no4, that launch puts app.no4 first in recent order, and the
     * logo opens MainActivity.
     */
    @Test
    public void widgetShowsTheFirstFourAppsAndEachSlotLaunchesItsApp() throws Exception {
        shadowOf(app().getPackageManager()).setApplicationIcon("app.no1",
                new BitmapDrawable(app().getResources(), Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888)));
        addApps(1, 3);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app()));
        ComponentName provider = new ComponentName(app(), Simple1x4.class);
        // Binds widget id 7 to the provider so the update broadcast has a widget to draw.
        widgets.bindAppWidgetId(7, provider);
        broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{7}));

        View widget = widgets.getViewFor(7);
        assertEquals(app().getResources().getDimensionPixelSize(R.dimen.widget_simple_1x4_icon_size),
                icon(widget, R.id.slot_1).getWidth());
        assertNotNull(icon(widget, R.id.slot_2));
        assertNotNull(icon(widget, R.id.slot_3));
        assertNull(icon(widget, R.id.slot_4));
        assertEquals("app.no1", tap(widget, R.id.slot_1).getComponent().getPackageName());

        addApps(4, 5);
        broadcast(new Intent(UPDATE));
        widget = widgets.getViewFor(7);
        Thread.sleep(2); // the launch below must be later than app.no1's
        assertEquals("app.no4", tap(widget, R.id.slot_4).getComponent().getPackageName());
        assertEquals("app.no4", messengerList(true).get(0));
        assertEquals(MainActivity.class.getName(), tap(widget, R.id.logo).getComponent().getClassName());
    }

    /** What a tap on each of the notification's four icons starts; each icon must show a picture. */
    private static List<Intent> notificationTaps(Service service) {
        // Applies the notification's RemoteViews into a plain FrameLayout so its icons can be read
        // and clicked like normal views.
        View view = shadowOf(service).getLastForegroundNotification().contentView.apply(app(), new FrameLayout(app()));
        List<Intent> taps = new ArrayList<>();
        // Each of the four icons must have a picture, and each tap must start OverlayActivity with
        // the app in the extra_package_name extra.
        for (int id : new int[]{R.id.icon_1st, R.id.icon_2nd, R.id.icon_3rd, R.id.icon_4th}) {
            assertNotNull(icon(view, id));
            Intent started = tap(view, id);
            assertEquals(OverlayActivity.class.getName(), started.getComponent().getClassName());
            taps.add(started);
        }
        return taps;
    }

    private static List<String> extraPackages(List<Intent> taps) {
        List<String> packages = new ArrayList<>();
        for (Intent tap : taps) {
            packages.add(tap.getStringExtra("extra_package_name"));
        }
        return packages;
    }

    /**
     * With five apps stored, the notification lists the first four in database order. After the
     * fourth is launched through OverlayActivity, it moves to the front and app.no1 to app.no3
     * shift down one place.
     */
    @Test
    public void notificationShowsTheFourMostRecentAppsAndATapLaunchesOne() {
        addApps(1, 5);
        Service service = Robolectric.buildService(NotificationWidgetService.class,
                new Intent(app(), NotificationWidgetService.class)).create().startCommand(0, 1).get();

        List<Intent> taps = notificationTaps(service);
        assertEquals(Arrays.asList("app.no1", "app.no2", "app.no3", "app.no4"), extraPackages(taps));
        // Runs OverlayActivity with the fourth tap's intent, which the test expects to launch that
        // app.
        Robolectric.buildActivity(OverlayActivity.class, taps.get(3)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("app.no4", shadowOf(app()).getNextStartedActivity().getComponent().getPackageName());
        // The service's last foreground notification must have been updated with the new order
        // after the launch.
        assertEquals(Arrays.asList("app.no4", "app.no1", "app.no2", "app.no3"),
                extraPackages(notificationTaps(service)));
    }

    /**
     * Only a package already in the saved list joins the messenger list when it is installed;
     * app.no2 is not in that list, so its install adds nothing and posts no event.
     */
    @Test
    public void installedConfigAppJoinsTheMessengerListAndOthersDont() throws Exception {
        AppDatabase db = new AppDatabase(app());
        // Seeds the list that a newly installed package is checked against, with app.no1 only.
        db.saveApps(Collections.singletonList(new AppEntry("App 1", "app.no1")));
        db.close();

        // Package intents carry the name as a package: URI, which is why deliver is used here
        // instead of broadcast.
        deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:app.no1")));
        deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:app.no2")));
        assertEquals(Collections.singletonList("app.no1"), messengerList(false));
        assertEquals(1, events.posted.size());
        assertTrue(events.posted.get(0) instanceof AddAppEvent);
        assertEquals("app.no1", events.posted.get(0).getPackageName());
    }

    @Test
    public void removedAppLeavesTheMessengerList() throws Exception {
        addApps(1, 2);
        // Removal drops app.no1 and posts one AppRemovedEvent naming it, while app.no2 stays.
        deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:app.no1")));
        assertEquals(Collections.singletonList("app.no2"), messengerList(false));
        assertEquals(1, events.posted.size());
        assertTrue(events.posted.get(0) instanceof AppRemovedEvent);
        assertEquals("app.no1", events.posted.get(0).getPackageName());
    }

    /**
     * With both features on and overlay drawing allowed, boot starts NotificationWidgetService and
     * then ChatHeadService; getNextStartedService hands the starts back in the order they were
     * made.
     */
    @Test
    public void bootStartsTheServicesThatAreOn() {
        AppPreferences.getInstance(app()).setNotificationWidgetEnabled(true);
        AppPreferences.getInstance(app()).setChatHeadEnabled(true);
        ShadowSettings.setCanDrawOverlays(true);
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(NotificationWidgetService.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertEquals(ChatHeadService.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }
}
