// Stand-in for the floating chat-head library's manager, which no registry serves here. Written
// from ChatHeadService's calls. It puts the head view in an overlay window, lets the user drag it
// around and takes it away again; taps still reach the head's own OnClickListener.
//
//   setDebug(boolean)       turns debug logging of the head's placement and moves on or off (off
//                           by default);
//   setDisplayMode(int)     1 Always (shown), 2 Hide (the head view is not shown), 3 FullScreen
//                           (shown, and its window may lie over the status bar area as well); it
//                           may be called before or after the head is added;
//   addHead(View, Options)  adds the head at (x, y) with the given options (see Options);
//   removeHead()            removes the head from the window manager and then calls
//                           ChatHeadListener.onHeadRemoved().
// See ChatHeadListener for what the listener is told.
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public class ChatHeadManager {

    private static final String TAG = "ChatHead";

    public static final int MODE_ALWAYS = 1;
    public static final int MODE_HIDE = 2;
    public static final int MODE_FULL_SCREEN = 3;

    public static final int MOVE_DEFAULT = 0;
    public static final int MOVE_LEFT = 1;
    public static final int MOVE_RIGHT = 2;
    public static final int MOVE_FIX = 3;

    private static final int DEFAULT_HEAD_SIZE_DP = 48;
    private static final long SETTLE_DURATION_MS = 200;

    /** The head's options. ChatHeadService fills them from its settings. */
    public static class Options {
        /** Shape ratio: the head window's width divided by its height (1.0 for a circle's square). */
        public float shapeRatio = 1.0f;
        /** Margin in dp kept between the head and the side edge it settles at. */
        public int margin = 8;
        /** Start x of the head window, in pixels from the screen's left. */
        public int x = 0;
        /** Start y of the head window, in pixels from the top. */
        public int y = 0;
        /** Move direction: 0 settle at the nearer side, 1 settle left, 2 settle right, 3 fixed. */
        public int moveDirection = MOVE_DEFAULT;
        /** Whether the head glides to where it settles (true) or jumps there (false). */
        public boolean animate = true;
    }

    private final Context context;
    private final ChatHeadListener listener;
    private final WindowManager windowManager;
    private final int touchSlop;

    private boolean debug;
    private int displayMode = MODE_ALWAYS;

    private View head;
    private Options options;
    private WindowManager.LayoutParams params;
    private ValueAnimator settleAnimator;

    public ChatHeadManager(Context context, ChatHeadListener listener) {
        this.context = context;
        this.listener = listener;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Turns debug logging on or off. */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Sets the display mode (1 Always, 2 Hide, 3 FullScreen). */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        if (head != null) {
            applyDisplayMode();
            windowManager.updateViewLayout(head, params);
        }
        log("display mode " + displayMode);
    }

    /** Puts {@code headView} on the screen in its own overlay window. */
    public void addHead(View headView, Options headOptions) {
        if (head != null) {
            removeHead();
        }
        head = headView;
        options = headOptions != null ? headOptions : new Options();

        head.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = head.getMeasuredHeight();
        if (height <= 0) {
            height = Math.round(DEFAULT_HEAD_SIZE_DP * context.getResources().getDisplayMetrics().density);
        }
        int width = Math.max(1, Math.round(height * options.shapeRatio));

        params = new WindowManager.LayoutParams(
                width,
                height,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = clampX(options.x);
        params.y = clampY(options.y);
        applyDisplayMode();

        head.setOnTouchListener(new View.OnTouchListener() {
            private float downRawX;
            private float downRawY;
            private int startX;
            private int startY;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        cancelSettle();
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        startX = params.x;
                        startY = params.y;
                        dragging = false;
                        // Left to a clickable view, so a tap still clicks it; a view that takes
                        // no clicks would drop the gesture here, so the drag keeps it then.
                        return !v.isClickable();
                    case MotionEvent.ACTION_MOVE: {
                        if (options.moveDirection == MOVE_FIX) {
                            return false;
                        }
                        float dx = event.getRawX() - downRawX;
                        float dy = event.getRawY() - downRawY;
                        if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                            dragging = true;
                            cancelViewTouch(v);
                        }
                        if (!dragging) {
                            return false;
                        }
                        moveTo(clampX(startX + Math.round(dx)), clampY(startY + Math.round(dy)));
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                        if (dragging) {
                            dragging = false;
                            settle();
                            return true;
                        }
                        listener.onHeadReleased(false, params.x, params.y);
                        return false;
                    case MotionEvent.ACTION_CANCEL:
                        if (dragging) {
                            dragging = false;
                            settle();
                            return true;
                        }
                        return false;
                    default:
                        return dragging;
                }
            }
        });

        windowManager.addView(head, params);
        log("head added at " + params.x + "," + params.y + " size " + width + "x" + height);
    }

    /** Takes the head off the screen and tells the listener. */
    public void removeHead() {
        cancelSettle();
        if (head == null) {
            return;
        }
        View removed = head;
        head = null;
        removed.setOnTouchListener(null);
        windowManager.removeView(removed);
        log("head removed");
        listener.onHeadRemoved();
    }

    private void applyDisplayMode() {
        head.setVisibility(displayMode == MODE_HIDE ? View.GONE : View.VISIBLE);
        if (displayMode == MODE_FULL_SCREEN) {
            params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }
    }

    /** Ends the view's own handling of the gesture (press state, long press) once it is a drag. */
    private void cancelViewTouch(View v) {
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        v.onTouchEvent(cancel);
        cancel.recycle();
    }

    /** Sends the head to where its move direction says it rests, and reports that place. */
    private void settle() {
        int targetX = params.x;
        int margin = Math.round(options.margin * context.getResources().getDisplayMetrics().density);
        int leftEdge = clampX(margin);
        int rightEdge = clampX(screenWidth() - params.width - margin);
        if (options.moveDirection == MOVE_LEFT) {
            targetX = leftEdge;
        } else if (options.moveDirection == MOVE_RIGHT) {
            targetX = rightEdge;
        } else if (options.moveDirection == MOVE_DEFAULT) {
            targetX = params.x + params.width / 2 < screenWidth() / 2 ? leftEdge : rightEdge;
        }
        final int targetY = params.y;
        log("released, settles at " + targetX + "," + targetY);
        listener.onHeadReleased(true, targetX, targetY);

        if (!options.animate || targetX == params.x) {
            moveTo(targetX, targetY);
            return;
        }
        settleAnimator = ValueAnimator.ofInt(params.x, targetX);
        settleAnimator.setDuration(SETTLE_DURATION_MS);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue(), targetY);
            }
        });
        settleAnimator.start();
    }

    private void cancelSettle() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }

    private void moveTo(int x, int y) {
        if (head == null) {
            return;
        }
        params.x = x;
        params.y = y;
        windowManager.updateViewLayout(head, params);
    }

    private int clampX(int x) {
        return Math.max(0, Math.min(x, screenWidth() - params.width));
    }

    private int clampY(int y) {
        return Math.max(0, Math.min(y, screenHeight() - params.height));
    }

    private int screenWidth() {
        return displayMetrics().widthPixels;
    }

    private int screenHeight() {
        return displayMetrics().heightPixels;
    }

    private DisplayMetrics displayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    private void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
