/*
 * The main screen. Four tabs (messages, installed apps, widgets, settings) are kept by a
 * FragNavController and chosen from a bottom bar that also updates the toolbar title and the chat
 * head switch. EventBus carries search text out and search open, search close and toggle events
 * back in. The activity registers for events only between onResume and onPause. Turning the chat
 * head on starts ChatHeadService when overlay drawing is allowed. Otherwise it shows a dialog that
 * leads to the system overlay settings, and the result comes back through onActivityResult.
 */
package vn.calmeren.messengerinone;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ncapdevi.fragnav.FragNavController;
import com.roughike.bottombar.BottomBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.FragNavTabConfig;
import unnamed.ChatHeadToggledEvent;
import unnamed.SearchClosedEvent;
import unnamed.SearchEvent;
import unnamed.SearchOpenedEvent;
import unnamed.TabSelectListener;
import unnamed.UpdateChecker;

import vn.calmeren.messengerinone.fragment.AppsInstalledFragment;
import vn.calmeren.messengerinone.fragment.BottomDialogGrantPermissionFragment;
import vn.calmeren.messengerinone.fragment.MessageAppFragment;
import vn.calmeren.messengerinone.fragment.SettingsFragment;
import vn.calmeren.messengerinone.fragment.WidgetsFragment;
import vn.calmeren.messengerinone.service.ChatHeadService;
import vn.calmeren.messengerinone.service.NotificationWidgetService;

public class MainActivity extends BaseActivity {

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * The request code used when opening the overlay settings screen; onActivityResult acts only
     * when this code comes back.
     */
    public static int overlayRequestCode = 5469;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.search)
    EditText mSearch;
    @BindView(R.id.bottombar)
    BottomBar mBottomBar;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.on_off_chathead)
    SwitchCompat mOnOffChathead;

    /**
     * Built in setupNavigation during onCreate. onPause, onResumeFragments and the tab listener
     * use it without a null check.
     */
    private FragNavController navController;
    private AppPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Preferences must be loaded first, since setupToolbar reads the chat head flag from them.
        prefs = AppPreferences.getInstance(this);

        setupToolbar();

        setupNavigation(savedInstanceState);

        setupBottomBar();

        setupSearch();

        // When the notification widget preference is on, the widget service is started with the
        // UPDATE action.
        if (prefs.isNotificationWidgetEnabled()) {
            Intent i = new Intent(this, NotificationWidgetService.class);
            i.setAction("vn.calmeren.messengerinone.action.UPDATE");
            startService(i);
        }
        // onCreate also runs when the activity is recreated, so the update check and the ad
        // request repeat each time.
        new UpdateChecker().checkForUpdate(this);
        getBaseApplication().showAd(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (navController != null) {
            // Saves the tab stacks into the bundle, which setupNavigation hands back to the
            // builder on recreation.
            navController.onSaveInstanceState(outState);
        }
        // showPermissionDialog skips the dialog while this flag is set, so no fragment transaction
        // starts after the state has been saved.
        paused = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tab switches asked for while paused are held here and applied in onResumeFragments.
        navController.holdTabSwitches();
        // This pairs with the registration in onResume, so the search and toggle events are
        // handled only while the activity is resumed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Cleared on resume so the permission dialog can be shown again.
        paused = false;
    }

    private boolean paused;

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        navController.applyHeldTabSwitch();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    private void setupSearch() {
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit posts the whole current text. The clears done on a tab change and on
                // search close therefore post one more SearchEvent, with an empty string.
                EventBus.getDefault().post(new SearchEvent(editable.toString()));
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mTitle.setText(R.string.msginone_message_title);
        // The stored state is applied before the listener is attached, so this first setChecked
        // neither starts nor stops the service.
        mOnOffChathead.setChecked(prefs.isChatHeadEnabled());
        mOnOffChathead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The preference is saved first and ChatHeadToggledEvent is posted last. This
                // activity's own handler then sets the switch to the value it already has, and
                // CompoundButton does not notify listeners when the checked state does not change.
                prefs.setChatHeadEnabled(b);
                if (b) {
                    // Turning it on may not start the service: without overlay permission,
                    // showChatHead opens the permission dialog and the preference stays on.
                    showChatHead();
                } else {
                    stopService(new Intent(MainActivity.this, ChatHeadService.class));
                }
                EventBus.getDefault().post(new ChatHeadToggledEvent());
            }
        });
    }


    private void setupBottomBar() {
        mBottomBar.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {
                // Each branch switches only when the current stack index differs, so reselecting a
                // tab neither switches nor requests another ad. The indices follow the root
                // fragment order set in setupNavigation.
                if (tabId == R.id.messages) {
                    if (navController.getCurrentStackIndex() != 0) {
                        navController.switchTab(0);
                        mTitle.setText(R.string.msginone_message_title);
                        mOnOffChathead.setVisibility(View.VISIBLE);
                        mTitle.setVisibility(View.VISIBLE);
                        getBaseApplication().showAd(MainActivity.this);
                    }
                } else if (tabId == R.id.apps) {
                    if (navController.getCurrentStackIndex() != 1) {
                        navController.switchTab(1);
                        mTitle.setText(R.string.applications_installed);
                        // The apps tab hides the switch; the title is shown below, with search
                        // closed.
                        mOnOffChathead.setVisibility(View.GONE);
                        getBaseApplication().showAd(MainActivity.this);
                    }
                } else if (tabId == R.id.widgets) {
                    if (navController.getCurrentStackIndex() != 2) {
                        navController.switchTab(2);
                        mTitle.setText(R.string.applications_widget);
                        mOnOffChathead.setVisibility(View.VISIBLE);
                        mTitle.setVisibility(View.VISIBLE);
                        getBaseApplication().showAd(MainActivity.this);
                    }
                } else {
                    if (navController.getCurrentStackIndex() != 3) {
                        navController.switchTab(3);
                        mTitle.setText(R.string.settings);
                        mOnOffChathead.setVisibility(View.VISIBLE);
                        mTitle.setVisibility(View.VISIBLE);
                        getBaseApplication().showAd(MainActivity.this);
                    }
                }
                // Runs on every selection, even a reselection, closing search, showing the title
                // again and clearing the query.
                mSearch.setVisibility(View.GONE);
                mTitle.setVisibility(View.VISIBLE);
                mSearch.setText("");
                // Every selection, reselection included, starts the chat head service again when
                // the preference is on. If overlay drawing is still not allowed, it reopens the
                // permission dialog instead.
                if (prefs.isChatHeadEnabled()) {
                    showChatHead();
                }
            }
        });
    }


    private void setupNavigation(Bundle savedInstanceState) {
        // Passing savedInstanceState lets the controller restore earlier tab stacks; root
        // fragments go into R.id.container.
        FragNavController.Builder navb = FragNavController.newBuilder(savedInstanceState, getSupportFragmentManager(), R.id.container);

        FragNavTabConfig.Builder tabBuilder = FragNavTabConfig.newBuilder();
        tabBuilder.customAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        navb.defaultTransactionOptions(tabBuilder.build());

        // The list order sets the indices the bottom bar listener checks: messages 0, apps 1,
        // widgets 2, settings 3.
        List<Fragment> navFragments = new ArrayList<>();
        navFragments.add(MessageAppFragment.newInstance());
        navFragments.add(AppsInstalledFragment.newInstance());
        navFragments.add(WidgetsFragment.newInstance());
        navFragments.add(SettingsFragment.newInstance());

        navb.rootFragments(navFragments);

        navController = navb.build();

        // It starts on tab 0, which matches the messages title set in setupToolbar. Executing the
        // pending transaction at once puts the fragment in place before onCreate returns.
        navController.switchTab(0);
        navController.executePendingTransactions();
    }

    private void showChatHead() {
        // Before Android M no runtime grant is checked, so the service starts directly; from M on,
        // Settings.canDrawOverlays must also be true.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Intent intent = new Intent(this, ChatHeadService.class);
            intent.putExtra("from", "MainActivity showChathead");
            startService(intent);
        } else {
            // The dialog is posted through the switch view with a 100 ms delay instead of being
            // shown inside the current callback.
            mOnOffChathead.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPermissionDialog();
                }
            }, 100);
        }
    }

    @Subscribe
    public void onEvent(SearchOpenedEvent event) {
        // Opening search swaps the title for the field, focuses it and asks for the soft keyboard.
        mSearch.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.GONE);
        mSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(mSearch, 0);
        Log.wtf(TAG, "search start");
    }

    @Subscribe
    public void onEvent(SearchClosedEvent event) {
        // Closing search does the same reset as a tab change and also hides the keyboard.
        mSearch.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mSearch.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mSearch.getWindowToken(), 0);
        Log.wtf(TAG, "search end");
    }

    @Subscribe
    public void onEvent(ChatHeadToggledEvent event) {
        // Re-reads the stored flag, so a toggle made elsewhere or here keeps the switch in step
        // while the activity is registered.
        mOnOffChathead.setChecked(prefs.isChatHeadEnabled());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored; only the current canDrawOverlays state decides. Only
        // requestOverlayPermission sends this code, and only on M or later, so the M-only call is
        // reached only there.
        if (requestCode == overlayRequestCode && Settings.canDrawOverlays(this)) {
            // Once drawing is allowed, the preference, the switch and the service are all turned
            // on together.
            AppPreferences.getInstance(this).setChatHeadEnabled(true);
            mOnOffChathead.setChecked(true);
            startService(new Intent(this, ChatHeadService.class));
        }
    }

    public void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On versions before M, or when drawing is already allowed, nothing is started and no
            // result comes back.
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, overlayRequestCode);
            }
        }
    }

    private void showPermissionDialog() {
        if (!paused) {
            BottomDialogGrantPermissionFragment dialogFragment = new BottomDialogGrantPermissionFragment();
            // Granting in the dialog only opens the system settings screen; the outcome is handled
            // in onActivityResult.
            dialogFragment.setGrantListener(new BottomDialogGrantPermissionFragment.GrantListener() {
                @Override
                public void onGranted() {
                    requestOverlayPermission();
                }
            });
            dialogFragment.show(getSupportFragmentManager(), "grant_permission");
        }
    }
}
