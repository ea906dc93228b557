package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's store. apps_in_config holds the config list (from config.json or the server);
 * apps_installed is the user's messenger list, with the time of each app's last launch from here;
 * apps_manual_remove keeps the apps the user unpinned, so they are not added back.
 */
public class AppDatabase extends SQLiteOpenHelper {

    private static final String NAME = "messengerinone.db";
    private static final String CONFIG = "apps_in_config";
    private static final String INSTALLED = "apps_installed";
    private static final String MANUAL_REMOVE = "apps_manual_remove";

    private final Context context;

    public AppDatabase(Context context) {
        super(context, NAME, null, 1);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + CONFIG + " (package_name TEXT PRIMARY KEY, label TEXT, installed INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE " + INSTALLED + " (package_name TEXT PRIMARY KEY, label TEXT, last_launch INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE " + MANUAL_REMOVE + " (package_name TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** True while no config list has been saved. */
    public boolean isEmpty() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), CONFIG) == 0;
    }

    /** Replaces the config list with the given one. */
    public void saveApps(List<AppEntry> apps) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(CONFIG, null, null);
            for (AppEntry app : apps) {
                ContentValues values = new ContentValues();
                values.put("package_name", app.getPackageName());
                values.put("label", app.getLabel());
                values.put("installed", isInTable(app.getPackageName(), INSTALLED) ? 1 : 0);
                db.insertWithOnConflict(CONFIG, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The messenger list, in the order the apps joined it. */
    public List<AppEntry> getApps() {
        return query("rowid");
    }

    /** The messenger list, the most recently launched first. */
    public List<AppEntry> getRecentApps() {
        return query("last_launch DESC, rowid");
    }

    private List<AppEntry> query(String orderBy) {
        List<AppEntry> apps = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(INSTALLED, new String[]{"label", "package_name", "last_launch"},
                null, null, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                AppEntry entry = new AppEntry(cursor.getString(0), cursor.getString(1));
                entry.setPinned(true);
                entry.setLastLaunch(cursor.getLong(2));
                apps.add(entry);
            }
        } finally {
            cursor.close();
        }
        return apps;
    }

    /** Adds the app to the messenger list, or updates its label when it is there already. */
    public void addApp(String packageName, String label) {
        ContentValues values = new ContentValues();
        values.put("label", label);
        SQLiteDatabase db = getWritableDatabase();
        if (db.update(INSTALLED, values, "package_name = ?", new String[]{packageName}) == 0) {
            values.put("package_name", packageName);
            db.insert(INSTALLED, null, values);
        }
        setInstalled(packageName, true);
    }

    public void deleteInstalledApp(String packageName) {
        getWritableDatabase().delete(INSTALLED, "package_name = ?", new String[]{packageName});
    }

    /** Marks a config app as installed or not. */
    public void setInstalled(String packageName, boolean installed) {
        ContentValues values = new ContentValues();
        values.put("installed", installed ? 1 : 0);
        getWritableDatabase().update(CONFIG, values, "package_name = ?", new String[]{packageName});
    }

    public boolean isInTable(String packageName, String table) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), table, "package_name = ?", new String[]{packageName}) > 0;
    }

    /**
     * Pins the app (it joins the messenger list) or unpins it (it leaves the list and is kept in
     * apps_manual_remove).
     */
    public void setFlag(String packageName, boolean pinned) {
        if (pinned) {
            getWritableDatabase().delete(MANUAL_REMOVE, "package_name = ?", new String[]{packageName});
            addApp(packageName, loadLabel(packageName));
        } else {
            deleteInstalledApp(packageName);
            ContentValues values = new ContentValues();
            values.put("package_name", packageName);
            getWritableDatabase().insertWithOnConflict(MANUAL_REMOVE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    private String loadLabel(String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    public void recordLaunch(String packageName) {
        ContentValues values = new ContentValues();
        values.put("last_launch", System.currentTimeMillis());
        getWritableDatabase().update(INSTALLED, values, "package_name = ?", new String[]{packageName});
    }
}
