/*
 * Turns an installed app's icon, or the system default icon, into a BitmapDrawable, drawing any
 * non-bitmap icon onto a new bitmap.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Loads an app's icon as a bitmap; an app that can't be found gets the system's default icon.
 */
public class AppIconLoader {

    public static BitmapDrawable load(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Drawable icon;
        try {
            icon = pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            icon = pm.getDefaultActivityIcon();
        }
        // A bitmap-backed icon is returned unchanged; any other drawable falls through and is
        // drawn onto a bitmap.
        if (icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap() != null) {
            return (BitmapDrawable) icon;
        }
        // Intrinsic sizes of -1 (no fixed size) or 0 become 1, because createBitmap rejects sizes
        // below 1; for example, a -1 by 48 icon is drawn at 1 by 48.
        int width = Math.max(icon.getIntrinsicWidth(), 1);
        int height = Math.max(icon.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /** The icon scaled to size by size pixels. */
    public static Bitmap loadIcon(Context context, String packageName, int size) {
        // This also works for non-bitmap icons, because both paths in load return a drawable that
        // has a bitmap; filtering smooths the scaling.
        return Bitmap.createScaledBitmap(load(context, packageName).getBitmap(), size, size, true);
    }
}
