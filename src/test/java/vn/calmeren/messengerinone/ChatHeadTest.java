/*
 * Robolectric tests of the chat head, from MainActivity's switch to ChatHeadService's overlay
 * windows. The switch tests check the stored flag and the started or stopped service, with overlay
 * permission and without it, including the permission sheet and the settings result. The service
 * tests install apps through Phone.install, record their launches in AppDatabase, start the
 * service and read the window manager's views to find the head and the menu. They then check
 * launch intents, the cap of nine apps, and where the head is placed after a drag, after a restart
 * and from the position settings.
 */
package vn.calmeren.messengerinone;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppDatabase;
import unnamed.AppPreferences;

import vn.calmeren.messengerinone.service.ChatHeadService;
import vn.calmeren.messengerinone.widget.CircleButton;

@RunWith(RobolectricTestRunner.class)
public class ChatHeadTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * getComponent is called on the result, so this throws when no service was started.
     */
    private String nextStartedService() {
        return shadowOf(app).getNextStartedService().getComponent().getClassName();
    }

    // The switch

    @Test
    public void switchWithPermissionStartsAndStopsTheHead() {
        // Granting first makes the click go straight to the service, not to the permission sheet.
        ShadowSettings.setCanDrawOverlays(true);
        View chatHeadSwitch = startMain().findViewById(R.id.on_off_chathead);

        chatHeadSwitch.performClick();
        assertTrue(AppPreferences.getInstance(app).isChatHeadEnabled());
        assertEquals(ChatHeadService.class.getName(), nextStartedService());

        // The second click turns the head off and stops the same service.
        chatHeadSwitch.performClick();
        assertFalse(AppPreferences.getInstance(app).isChatHeadEnabled());
        assertEquals(ChatHeadService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void switchWithoutPermissionAsksForItAndComingBackGrantedStartsTheHead() {
        // Overlay permission is not granted here, so the click must not start the service.
        MainActivity activity = startMain();
        activity.findViewById(R.id.on_off_chathead).performClick();
        assertNull(shadowOf(app).getNextStartedService());
        // Idling 100 ms lets posted work, including showing the sheet, run before the sheet is
        // looked up.
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("grant_permission");

        sheet.getDialog().findViewById(R.id.goSetting).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals(MainActivity.overlayRequestCode, request.requestCode);

        // Granted before the result arrives, so the activity's result handling finds the
        // permission and turns the head on.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(AppPreferences.getInstance(app).isChatHeadEnabled());
        assertEquals(ChatHeadService.class.getName(), nextStartedService());
    }

    // The service

    private void launchApps(AppDatabase db, int from, int to) throws InterruptedException {
        // Each app is installed, added and launched in turn; the 2 ms sleep gives each launch a
        // distinct time, so their order is fixed.
        for (int i = from; i < to; i++) {
            Phone.install("app.n" + i, "App " + i);
            db.addApp("app.n" + i, "App " + i);
            db.recordLaunch("app.n" + i);
            Thread.sleep(2);
        }
    }

    /**
     * The views added through the window manager, in order; the head is the first.
     */
    private List<View> windows() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) shadowOf(wm)).getViews();
    }

    /** Taps the head and returns the menu's circle. */
    private ViewGroup tapHead(View head) {
        // Idling 200 ms lets the menu be added as a window before the views are searched.
        head.performClick();
        ShadowLooper.idleMainLooper(200, MILLISECONDS);
        for (View window : windows()) {
            View circle = window.findViewById(R.id.circle_layout);
            if (circle != null) {
                return (ViewGroup) circle;
            }
        }
        throw new AssertionError("no menu");
    }

    @Test
    public void headTapShowsTheRecentAppsNineAtMostAndAnAppTapLaunchesIt() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        AppDatabase db = new AppDatabase(app);
        launchApps(db, 0, 3);
        startHead();
        // Only the head window exists before the tap.
        assertEquals(1, windows().size());
        View head = windows().get(0);

        ViewGroup circle = tapHead(head);
        assertEquals(2, windows().size());
        // One CircleButton plus one entry per recorded app: 1 + 3 = 4.
        assertEquals(4, circle.getChildCount());
        assertTrue(circle.getChildAt(0) instanceof CircleButton);
        List<String> launched = new ArrayList<>();
        for (int i = 1; i < 4; i++) {
            circle.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            String pkg = next.getComponent().getPackageName();
            // filterEquals compares action, data, type, component and categories with the
            // package's launch intent.
            assertTrue(next.filterEquals(app.getPackageManager().getLaunchIntentForPackage(pkg)));
            launched.add(pkg);
            // After a launch the menu window is gone and the head is visible again.
            assertEquals(1, windows().size());
            assertEquals(View.VISIBLE, head.getVisibility());
        }
        assertEquals("[app.n0, app.n1, app.n2]", launched.toString());

        launchApps(db, 3, 10);
        db.close();
        // Ten apps are recorded now, but the menu holds nine of them plus the CircleButton: 9 + 1
        // = 10.
        assertEquals(9 + 1, tapHead(head).getChildCount());
    }

    private WindowManager.LayoutParams headPlace() {
        return (WindowManager.LayoutParams) windows().get(0).getLayoutParams();
    }

    private ServiceController<ChatHeadService> startHead() {
        // Creates the service and delivers one start command; its first added window is the head.
        return Robolectric.buildService(ChatHeadService.class).create().startCommand(0, 1);
    }

    /**
     * The qualifiers fix a 360 × 640 dp xhdpi screen, density 2, so the pixel values below are
     * fixed.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aDraggedHeadStartsAgainWhereItCameToRestUnlessSaveLastPositionIsOff() {
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<ChatHeadService> service = startHead();
        View head = windows().get(0);
        long t = SystemClock.uptimeMillis();
        // Down at (10, 10), move and up at (60, 160): a drag of 50 px right and 150 px down.
        head.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        head.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 160, 0));
        head.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 60, 160, 0));
        // One second of idling lets any settling after the release finish before the position is
        // read.
        ShadowLooper.idleMainLooper(1, SECONDS);
        int x = headPlace().x;
        int y = headPlace().y;
        // The vertical move shows up unchanged in y: 160 − 10 = 150.
        assertEquals(150, y);

        // Destroying and starting again must restore the x and y the head came to rest at.
        service.destroy();
        service = startHead();
        assertEquals(x, headPlace().x);
        assertEquals(y, headPlace().y);

        service.destroy();
        // With saving off, the start position comes from init_x and init_y as fractions of the
        // screen, and the Rectangle shape changes the head's size.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("settings_save_last_position", false)
                .putString("settings_init_x", "0.5").putString("settings_init_y", "0.25")
                .putString("settings_shape", "Rectangle").apply();
        startHead();
        assertEquals(96, headPlace().height);
        assertEquals(136, headPlace().width);
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        // 48 plus 8 dp in pixels: at density 2, 48 + 16 = 64.
        int offset = (int) (48.0f + 8.0f * screen.density);
        // On a 720 × 1280 px screen: x = 0.5 × 720 − 64 = 296, and y = 0.25 × 1280 − 64 = 256.
        assertEquals((int) (0.5f * screen.widthPixels - offset), headPlace().x);
        assertEquals((int) (0.25f * screen.heightPixels - offset), headPlace().y);
    }
}
