/*
 * Drives MainActivity under Robolectric on a phone that holds three installed launcher apps. It
 * checks the four tabs, pinning apps onto the Messages list, search on the Apps tab, row taps, the
 * widget switch and the settings values. Each test starts from setUp, which installs the apps
 * through Phone and builds a fresh activity. Helpers click tab views and drain the main looper so
 * fragment switches and posted work finish before any assert. shownLabels forces a measure and
 * layout pass, because a RecyclerView makes no child rows until it is laid out, and tapPin relies
 * on that pass to find rows.
 */
package vn.calmeren.messengerinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.AppDatabase;
import unnamed.AppEntry;

import vn.calmeren.messengerinone.service.NotificationWidgetService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;
    /**
     * Kept so a test can drive the activity's lifecycle (pause, resume, destroy) after setUp has
     * built it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The apps are installed before start so the activity's first load can already see them.
        Phone.install("com.whatsapp", "WhatsApp");
        Phone.install("org.telegram.messenger", "Telegram");
        Phone.install("com.viber.voip", "Viber");
        start();
    }

    private void start() {
        // setup() runs create, start, postCreate, resume and visible, so the views and the first
        // fragment exist when it returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Clicks the bottom tab view with the given id, then runs every task queued on the main looper
     * so the fragment switch and title change are done before the caller asserts.
     */
    private void selectTab(int tabId) {
        activity.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first fragment the support manager reports as visible, or null if there is none;
     * callers dereference the result directly, so a tab with no visible fragment fails with a
     * NullPointerException.
     */
    private Fragment shownFragment() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /** The labels the shown tab's list displays, laid out as on a phone screen. */
    private List<String> shownLabels() {
        // Lays out the whole window at a fixed 1080 by 3840 pixel size with EXACTLY specs; without
        // this pass the RecyclerView would hold no children and the result would be empty.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3840, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 3840);
        RecyclerView list = (RecyclerView) shownFragment().getView().findViewById(R.id.list);
        List<String> labels = new ArrayList<>();
        // Only attached child rows are read, so the result is the rows laid out on screen, not the
        // adapter's item count.
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.appName)).getText().toString());
        }
        return labels;
    }

    /**
     * Switches to the Apps tab and blocks until the load of installed apps is over, then returns
     * that tab's list.
     */
    private RecyclerView openAppsTab() throws Exception {
        selectTab(R.id.apps);
        final RecyclerView list = (RecyclerView) shownFragment().getView().findViewById(R.id.list);
        Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A disabled refresh view is taken as the sign that loading has ended; it is
                // searched from the list's root view, so it can sit anywhere in the window.
                return !list.getRootView().findViewById(R.id.refresh).isEnabled();
            }
        });
        return list;
    }

    /**
     * Clicks the action view of every laid-out row whose label equals the given one; a label with
     * no row taps nothing and raises no error.
     */
    private void tapPin(String label) {
        // Called only for its layout pass, so the rows exist before they are searched.
        shownLabels();
        RecyclerView list = (RecyclerView) shownFragment().getView().findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.appName)).getText().toString())) {
                row.findViewById(R.id.action).performClick();
            }
        }
        // Advances the main looper clock by 150 ms so that work the click posts with a delay up to
        // that long also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    /**
     * For each tab, checks the title and the fragment shown. It also checks that leaving Messages
     * with search open hides and empties the search field, and that the chat-head switch is hidden
     * on Apps and shown again on Widgets.
     */
    @Test
    public void eachTabOpensWithItsTitleAndClosesSearch() {
        TextView title = (TextView) activity.findViewById(R.id.title);
        View chatHeadSwitch = activity.findViewById(R.id.on_off_chathead);
        EditText search = (EditText) activity.findViewById(R.id.search);
        assertEquals("Messages", title.getText().toString());
        assertTrue(shownFragment() instanceof vn.calmeren.messengerinone.fragment.MessageAppFragment);

        // Search is opened by hand with text typed into it, so the tab switch has something to
        // close.
        search.setVisibility(View.VISIBLE);
        search.setText("tele");
        selectTab(R.id.apps);
        assertEquals("Applications", title.getText().toString());
        assertTrue(shownFragment() instanceof vn.calmeren.messengerinone.fragment.AppsInstalledFragment);
        assertEquals(View.GONE, chatHeadSwitch.getVisibility());
        assertEquals(View.GONE, search.getVisibility());
        assertEquals("", search.getText().toString());

        selectTab(R.id.widgets);
        assertEquals("Widgets", title.getText().toString());
        assertTrue(shownFragment() instanceof vn.calmeren.messengerinone.fragment.WidgetsFragment);
        assertEquals(View.VISIBLE, chatHeadSwitch.getVisibility());

        selectTab(R.id.settings);
        assertEquals("Settings", title.getText().toString());
        assertTrue(shownFragment() instanceof vn.calmeren.messengerinone.fragment.SettingsFragment);
    }

    /**
     * Pinning and then unpinning the same app toggles its row on Messages. After the activity is
     * destroyed and Splash runs again, the unpinned app must stay off the list while another
     * installed app appears on it.
     */
    @Test
    public void pinningShowsTheAppOnMessagesAndUnpinningRemovesItForGood() throws Exception {
        // The test expects Messages to be empty before anything is pinned.
        assertTrue(shownLabels().isEmpty());
        openAppsTab();
        tapPin("WhatsApp");
        selectTab(R.id.messages);
        assertEquals(1, shownLabels().size());
        assertEquals("WhatsApp", shownLabels().get(0));

        openAppsTab();
        // A second tap on the same row's action is expected to unpin the app.
        tapPin("WhatsApp");
        selectTab(R.id.messages);
        assertTrue(shownLabels().isEmpty());

        // Tears the first activity down fully before Splash runs, so the restart is a new
        // MainActivity.
        controller.pause().stop().destroy();
        Robolectric.buildActivity(Splash.class).setup();
        start();
        assertTrue(shownLabels().contains("Telegram"));
        assertFalse(shownLabels().contains("WhatsApp"));
    }

    /**
     * Two apps are pinned out of label order. When Apps is shown again, those two must be the
     * first two rows, sorted by label.
     */
    @Test
    public void pinnedAppsLoadInLabelOrderAheadOfTheRest() throws Exception {
        openAppsTab();
        tapPin("Viber");
        tapPin("Telegram");
        selectTab(R.id.messages);
        openAppsTab();
        assertEquals("[Telegram, Viber]", shownLabels().subList(0, 2).toString());
    }

    @Test
    public void searchOnTheAppsTabNarrowsTheList() throws Exception {
        RecyclerView list = openAppsTab();
        int all = list.getAdapter().getItemCount();
        // At least the three apps from setUp; the package manager may list more.
        assertTrue(all >= 3);
        shadowOf(activity).clickMenuItem(R.id.action_search);
        shadowOf(Looper.getMainLooper()).idle();
        EditText search = (EditText) activity.findViewById(R.id.search);
        assertEquals(View.VISIBLE, search.getVisibility());

        // The query is upper case while the single expected match is not, which shows the filter
        // ignores case.
        search.setText("TELE");
        shadowOf(Looper.getMainLooper()).idle();
        // Checks the adapter count as well as the laid-out rows, so items that are filtered out
        // are gone from the data too.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("[Telegram]", shownLabels().toString());

        shadowOf(activity).clickMenuItem(R.id.action_close);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, search.getVisibility());
        // Closing search must bring back the unfiltered count read before the query.
        assertEquals(all, list.getAdapter().getItemCount());
    }

    /**
     * A search left open with a query while switching away must be reset when Apps is shown again:
     * the search icon is back, the close icon is hidden, the title is visible and the full list
     * returns.
     */
    @Test
    public void searchLeftOpenOnTheAppsTabIsClosedWhenTheTabComesBack() throws Exception {
        RecyclerView list = openAppsTab();
        int all = list.getAdapter().getItemCount();
        shadowOf(activity).clickMenuItem(R.id.action_search);
        ((EditText) activity.findViewById(R.id.search)).setText("TELE");
        shadowOf(Looper.getMainLooper()).idle();

        selectTab(R.id.messages);
        list = openAppsTab();
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_search).isVisible());
        assertFalse(menu.findItem(R.id.action_close).isVisible());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title).getVisibility());
        assertEquals(all, list.getAdapter().getItemCount());
    }

    /**
     * A row tap on Messages starts the app's launch activity and stores a launch time above zero
     * in the database.
     */
    @Test
    public void messagesRowTapLaunchesTheApp() {
        // Writes the row straight into the database, then pauses and resumes the activity so
        // Messages reloads from it without a tab switch.
        AppDatabase db = new AppDatabase(app);
        db.addApp("org.telegram.messenger", "Telegram");
        db.close();
        controller.pause().resume();
        assertEquals("[Telegram]", shownLabels().toString());

        RecyclerView list = (RecyclerView) shownFragment().getView().findViewById(R.id.list);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the activity intent the row tap started from the application's shadow.
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals("org.telegram.messenger", launched.getComponent().getPackageName());
        db = new AppDatabase(app);
        AppEntry entry = db.getApps().get(0);
        db.close();
        assertTrue(entry.getLastLaunch() > 0);
    }

    /**
     * Each click on the switch flips the stored preference and starts or stops
     * NotificationWidgetService to match.
     */
    @Test
    public void widgetsSwitchStartsAndStopsTheNotificationWidget() {
        selectTab(R.id.widgets);
        View widgetSwitch = shownFragment().getView().findViewById(R.id.notification_widget_switch);
        widgetSwitch.performClick();
        assertTrue(unnamed.AppPreferences.getInstance(app).isNotificationWidgetEnabled());
        assertEquals(NotificationWidgetService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        widgetSwitch.performClick();
        assertFalse(unnamed.AppPreferences.getInstance(app).isNotificationWidgetEnabled());
        assertEquals(NotificationWidgetService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /**
     * The display-mode entry values must be these exact strings, and setValue must write the raw
     * value into default shared preferences under the same key.
     */
    @Test
    public void settingsStoreTheValuesTheChatHeadReads() {
        selectTab(R.id.settings);
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) shownFragment();
        ListPreference displayMode = (ListPreference) settings.findPreference("settings_display_mode");
        List<String> values = new ArrayList<>();
        for (CharSequence value : displayMode.getEntryValues()) {
            values.add(value.toString());
        }
        assertEquals("[Always, FullScreen, Hide]", values.toString());
        displayMode.setValue("Hide");
        assertEquals("Hide", PreferenceManager.getDefaultSharedPreferences(app)
                .getString("settings_display_mode", null));
        ListPreference direction = (ListPreference) settings.findPreference("settings_move_direction");
        // Only the number of move-direction values is checked, not their strings.
        assertEquals(4, direction.getEntryValues().length);
    }
}
