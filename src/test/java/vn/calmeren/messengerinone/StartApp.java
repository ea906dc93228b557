/*
 * Walks the app's chain of screens. It resolves the package's launch intent, builds that activity
 * with it, waits and drains the main looper, and saves the window as a numbered PNG. It then
 * follows the next activity the screen started, until a screen starts none. A dialog still showing
 * at that point is saved as an extra PNG and dismissed. Native graphics mode draws real pixels,
 * and the 360 by 640 dp xhdpi qualifiers fix the window at 720 by 1280 pixels.
 */
package vn.calmeren.messengerinone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.StandInServer;

/**
 * Not a test: starts the app as a phone would (the launcher's intent), follows each screen it opens
 * and writes a PNG of each to target/screens. The test run leaves it out; the README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server is started with both port arguments and trustServer is called before any
        // screen can make a request; it is stopped after the loop.
        StandInServer.start(80, 443);
        StandInServer.trustServer();
        Phone.install("com.whatsapp", "WhatsApp");
        Phone.install("org.telegram.messenger", "Telegram");
        Phone.install("com.viber.voip", "Viber");

        Application app = RuntimeEnvironment.getApplication();
        // The same intent a launcher would send; a null intent skips the loop and saves nothing.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        // n numbers the screens from 1, and %02d pads it so the files sort in order; for example n
        // = 3 and class X give 03-X.png.
        for (int n = 1; intent != null; n++) {
            // The intent's component class is loaded by name; a class that is not an Activity
            // makes asSubclass throw ClassCastException.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // visible() attaches the window so the decor view has a size to draw.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
            // A real 2 s wait lets background work finish, then a drain runs what it posted to the
            // main thread before the capture.
            Thread.sleep(2000);
            shadowOf(Looper.getMainLooper()).idle();
            File png = new File(screens, String.format("%02d-%s.png", n, screen.getSimpleName()));
            save(activity.getWindow().getDecorView(), png);
            System.out.println("screen " + n + ": " + screen.getName() + " -> " + png);
            // The loop ends when this screen started no activity.
            intent = shadowOf(activity).getNextStartedActivity();
            // getLatestDialog can return a dialog from an earlier screen, so only one still
            // showing is saved and then dismissed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), new File(screens, String.format("%02d-%s-dialog.png", n, screen.getSimpleName())));
                dialog.dismiss();
            }
        }
        StandInServer.stop();
    }

    private static void save(View view, File png) throws Exception {
        // The ARGB_8888 bitmap takes the view's laid-out size; a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        OutputStream out = new FileOutputStream(png);
        // PNG is lossless, so the quality value 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
