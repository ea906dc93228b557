/*
 * Shows a draggable floating head over other apps and, on a tap, a full-screen circular menu of
 * recent app shortcuts. onStartCommand builds the head once and gives it to ChatHeadManager,
 * configured from default SharedPreferences. A tap schedules hideHeadRunnable, which hides the
 * head and calls showMenu. The menu is filled from AppDatabase, and the close button, shortcuts,
 * home button and outside touches all call hideMenu, which removes the overlay and restores the
 * head. Drag end positions are written back to preferences for the next build.
 */
package vn.calmeren.messengerinone.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import com.szugyi.circlemenu.view.CircleLayout;

import java.util.List;

import unnamed.AppDatabase;
import unnamed.AppEntry;
import unnamed.AppIconLoader;
import unnamed.ChatHeadListener;
import unnamed.ChatHeadManager;

import vn.calmeren.messengerinone.R;
import vn.calmeren.messengerinone.widget.CircleButton;

public class ChatHeadService extends Service implements ChatHeadListener {
    private static final String TAG = ChatHeadService.class.getSimpleName();

    /**
     * Obtained in onCreate and used to add and remove the menu overlay window.
     */
    private WindowManager windowManager;

    /**
     * Inflated once in onStartCommand. It is hidden (GONE, alpha 0) while the menu is shown and
     * restored by hideMenu.
     */
    private ImageView headView;
    /**
     * Non-null while a menu overlay has been added. Both showMenu and hideMenu check it before
     * removeView, so a detached view is never removed.
     */
    private View menuView;

    private ChatHeadManager chatHeadManager;
    /**
     * Set true after the home button's first layout pass and reset to false by hideMenu.
     */
    private boolean menuReady;
    /**
     * Upper bound on recent-app icons placed in the circle menu; the home button is added on top
     * of these.
     */
    private final int MAX_APPS = 9;

    /**
     * Created during service construction on the main thread, so posted runnables touch views on
     * the UI thread.
     */
    private Handler handler = new Handler();
    private Runnable hideHeadRunnable = new Runnable() {
        public void run() {
            headView.setVisibility(View.GONE);
            headView.setAlpha(0);
            showMenu();
        }
    };

    public ChatHeadService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // stopSelf only requests a stop, so onCreate still continues and fetches the window
        // manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            stopSelf();
        }

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Guard against repeated start commands, for example from the boot receiver and the app
        // itself. Only the first start adds a head and returns START_REDELIVER_INTENT; later
        // starts return START_STICKY.
        if (chatHeadManager != null) {
            return START_STICKY;
        }

        // Screen size and density are needed only when initial position settings are stored as
        // screen ratios.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        headView = (ImageView) LayoutInflater.from(this).inflate(R.layout.chat_head_content, null, false);

        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing before re-posting debounces taps. Two taps 100 ms apart run the
                // runnable once, 200 ms after the second tap.
                handler.removeCallbacks(hideHeadRunnable);
                handler.postDelayed(hideHeadRunnable, 200);
            }
        });

        // The manager must exist before applyDisplayMode and addHead, since both call into it.
        chatHeadManager = new ChatHeadManager(this, this);
        chatHeadManager.setDebug(false);
        applyDisplayMode();

        ChatHeadManager.Options options = buildHeadOptions(displayMetrics);
        chatHeadManager.addHead(headView, options);

        return START_REDELIVER_INTENT;
    }

    /**
     * Reverses showMenu: detaches the overlay if present, makes the head visible and opaque again,
     * and clears the menu state.
     */
    private void hideMenu() {
        if (menuView != null) {
            windowManager.removeView(menuView);
        }

        headView.setVisibility(View.VISIBLE);
        headView.setAlpha(1);

        menuView = null;
        menuReady = false;
    }

    /**
     * Any existing overlay is removed first, so two menus never stack if this runs twice.
     */
    private void showMenu() {
        if (menuView != null) {
            windowManager.removeView(menuView);
        }

        menuView = LayoutInflater.from(this).inflate(R.layout.view_launchers, null);
        View closeButton = menuView.findViewById(R.id.button_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu();
            }
        });

        CircleLayout menuLayout = menuView.findViewById(R.id.circle_layout);
        // A touch that reaches this layout's own listener closes the menu. Returning false leaves
        // the event unconsumed for normal dispatch.
        menuLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (menuView != null) {
                    hideMenu();
                }
                return false;
            }
        });

        addAppShortcuts(menuLayout);

        // A full-screen translucent overlay above other apps. FLAG_NOT_FOCUSABLE keeps key input
        // going to the window underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = 0;
        params.y = 0;

        windowManager.addView(menuView, params);

        // The root listener catches touches outside the circle, so tapping anywhere else dismisses
        // the menu.
        menuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (menuView != null) {
                    hideMenu();
                }
                return false;
            }
        });
    }

    private void addAppShortcuts(CircleLayout menuLayout) {
        List<AppEntry> appEntries = loadRecentApps();
        // Takes the smaller of the list size and MAX_APPS: 12 recent apps give 9 icons, and 4 give
        // 4.
        final int appsInView = appEntries.size() <= MAX_APPS ? appEntries.size() : MAX_APPS;

        for (int i = 0; i < appsInView; i++) {
            final AppEntry appEntry = appEntries.get(i);

            final ImageView iconView = new ImageView(this);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reuses the widget click action with the same package extra, so
                    // LaunchAppFromWidgetOrNotificationReceiver launches and records the app.
                    Intent i = new Intent("vn.calmeren.messengerinone.action.CLICK_VIEW_IN_REMOTEVIEWS");
                    i.putExtra("extra_package_name", appEntry.getPackageName());

                    sendBroadcast(i);
                    hideMenu();
                }
            });

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    getResources().getDimensionPixelOffset(R.dimen.size_32_32),
                    getResources().getDimensionPixelOffset(R.dimen.size_32_32));

            int appIconSize = getResources().getDimensionPixelSize(R.dimen.size_60_60);
            Bitmap appIcon = AppIconLoader.loadIcon(this, appEntry.getPackageName(), appIconSize);
            iconView.setImageBitmap(appIcon);

            // Each insert goes at index 0, which reverses order. Apps A, B, C followed by the home
            // button end up as children [button, C, B, A].
            menuLayout.addView(iconView, 0, params);
        }

        // The home button sends the user to the launcher home screen and closes the menu.
        final CircleButton button = new CircleButton(this);
        button.setColor(Color.WHITE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);

                hideMenu();
            }
        });
        // A one-shot listener: it removes itself after the first layout, so menuReady is set once
        // per menu build.
        button.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                menuReady = true;
                button.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.size_32_32),
                getResources().getDimensionPixelOffset(R.dimen.size_32_32));
        button.setImageResource(R.drawable.ic_chat_head_arrow);

        menuLayout.addView(button, 0, params);
    }

    /**
     * Opens and closes the database on each call, so every menu opening shows the current recent
     * list.
     */
    private List<AppEntry> loadRecentApps() {
        AppDatabase db = new AppDatabase(getApplicationContext());
        List<AppEntry> recentApps = db.getRecentApps();
        db.close();

        return recentApps;
    }

    /**
     * The pending runnable is cancelled first so it cannot call showMenu after teardown. The menu
     * is then removed before the head is released.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacks(hideHeadRunnable);
        if (menuView != null) {
            hideMenu();
        }
        releaseChatHead();

        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onHeadRemoved() {
    }

    @Override
    public void onHeadReleased(boolean dragged, int x, int y) {
        if (dragged) {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putInt("last_position_x", x).putInt("last_position_y", y).apply();
        }
    }

    /**
     * Nulls the manager after removal, so a later onStartCommand on the same instance would
     * rebuild the head.
     */
    private void releaseChatHead() {
        if (chatHeadManager != null) {
            chatHeadManager.removeHead();
            chatHeadManager = null;
        }
    }

    /**
     * Defaults to "Always" when unset. Any unrecognised stored value leaves the manager's own
     * default mode unchanged.
     */
    private void applyDisplayMode() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        String displayMode = pref.getString("settings_display_mode", "Always");

        if ("Always".equals(displayMode)) {
            chatHeadManager.setDisplayMode(ChatHeadManager.MODE_ALWAYS);
        } else if ("FullScreen".equals(displayMode)) {
            chatHeadManager.setDisplayMode(ChatHeadManager.MODE_FULL_SCREEN);
        } else if ("Hide".equals(displayMode)) {
            chatHeadManager.setDisplayMode(ChatHeadManager.MODE_HIDE);
        }
    }

    private ChatHeadManager.Options buildHeadOptions(DisplayMetrics displayMetrics) {
        ChatHeadManager.Options options = new ChatHeadManager.Options();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // A missing or unknown shape keeps the Options default ratio; "Rectangle" uses 1.4142.
        String shape = preferences.getString("settings_shape", "");
        if ("Circle".equals(shape)) {
            options.shapeRatio = 1.0f;
        } else if ("Rectangle".equals(shape)) {
            options.shapeRatio = 1.4142f;
        }

        // The margin is stored as a string, and its default is the current margin as text, so an
        // unset key keeps it. A non-numeric value throws NumberFormatException out of
        // onStartCommand.
        options.margin = Integer.parseInt(preferences.getString("settings_margin", String.valueOf(options.margin)));

        String moveDirection = preferences.getString("settings_move_direction", "");
        if ("Default".equals(moveDirection)) {
            options.moveDirection = ChatHeadManager.MOVE_DEFAULT;
        } else if ("Left".equals(moveDirection)) {
            options.moveDirection = ChatHeadManager.MOVE_LEFT;
        } else if ("Right".equals(moveDirection)) {
            options.moveDirection = ChatHeadManager.MOVE_RIGHT;
        } else if ("Fix".equals(moveDirection)) {
            options.moveDirection = ChatHeadManager.MOVE_FIX;
        }

        // Saved drag positions take precedence. If a coordinate was never saved, the Options
        // default is kept for that axis.
        if (preferences.getBoolean("settings_save_last_position", true)) {
            options.x = preferences.getInt("last_position_x", options.x);
            options.y = preferences.getInt("last_position_y", options.y);
        } else {
            String x = preferences.getString("settings_init_x", "");
            String y = preferences.getString("settings_init_y", "");

            // Both ratios must be set; if either is empty, the Options default position stays.
            if (!TextUtils.isEmpty(x) && !TextUtils.isEmpty(y)) {
                // Stored values are ratios of the screen size; convert them to pixel coordinates
                int offset = (int) (48.0f + 8.0f * displayMetrics.density);

                // Worked example at density 2.0: offset = (int)(48 + 16) = 64. A ratio of 0.5 on a
                // 1080 px width gives 540 − 64 = 476 px.
                options.x = (int) (Float.parseFloat(x) * displayMetrics.widthPixels - offset);
                options.y = (int) (Float.parseFloat(y) * displayMetrics.heightPixels - offset);
            }
        }

        options.animate = preferences.getBoolean("settings_animation", options.animate);

        return options;
    }
}
