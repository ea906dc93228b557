/*
 * The startup screen. It fills the app list database, records the matching installed packages and
 * then opens MainActivity. On the first run it seeds from the bundled config.json and falls back
 * to the server when the asset can't be read, waiting for that load before navigating. Later runs
 * navigate at once from stored data and refresh from the server in the background. When the
 * overlay check passes, navigation waits on an ad callback, and the navigated flag stops that
 * callback from opening MainActivity twice.
 */
package vn.calmeren.messengerinone;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.provider.Telephony;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.alnolor.base.BaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import unnamed.ApiClient;
import unnamed.AppDatabase;
import unnamed.AppEntry;
import unnamed.AppPreferences;
import unnamed.OverlayPermissionChecker;

public class Splash extends BaseActivity {

    private static final String TAG = Splash.class.getSimpleName();

    private AppDatabase db;

    private Subscription subscription;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // resetPopupTimes runs on every splash creation, ahead of the ad shown in
        // openMainActivity.
        getBaseApplication().resetPopupTimes();

        db = new AppDatabase(this);

        if (db.isEmpty()) {
            // load config from assets config.json
            List<AppEntry> appEntries = loadConfigFromAssets();
            // A null list means the asset could not be read. The server load then navigates only
            // if it succeeds; on failure it just logs and closes the database.
            if (appEntries != null) {
                db.saveApps(appEntries);
                addInstalledApps(appEntries);
                openMainActivity();
                // On the asset path the database is closed here, after navigation has been
                // started.
                db.close();
            } else {
                loadAppsFromServer(true);
            }
        } else {
            // When data already exists, navigation doesn't wait. The server refresh runs in the
            // background and closes the database when it finishes, or onDestroy closes it.
            addInstalledApps(db.getApps());
            openMainActivity();
            loadAppsFromServer(false);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    private List<AppEntry> loadConfigFromAssets() {
        InputStream is;
        try {
            is = getAssets().open("config.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();
            String line = null;
            // Lines are joined without separators, which JSON parsing tolerates; any IOException
            // is printed and the method returns null.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
            is.close();
            Gson gson = new Gson();
            return gson.fromJson(builder.toString(),
                    new TypeToken<List<AppEntry>>() {}.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void loadAppsFromServer(final boolean navigateAfterLoad) {
        // The subscription is kept so onDestroy can cancel it. The request runs on the io
        // scheduler and delivers on the main thread, so the database and activity calls in the
        // callbacks run there.
        subscription = ApiClient.getInstance().getAppList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<JsonElement>() {
            @Override
            public void call(JsonElement data) {
                onResult(data);
            }

            public void onResult(JsonElement data) {
                // The response must be an object whose list_apps member is an array of app
                // entries; any other shape throws inside this callback.
                JsonArray json = data.getAsJsonObject().get("list_apps").getAsJsonArray();
                Gson gson = new Gson();
                List<AppEntry> daoList = gson.fromJson(json, new TypeToken<List<AppEntry>>() {}.getType());
                db.saveApps(daoList);
                // navigateAfterLoad is true only on the first-run fallback, when nothing has
                // navigated yet.
                if (navigateAfterLoad) {
                    addInstalledApps(daoList);
                    openMainActivity();
                }
                // The database is closed after every successful load, whether or not this load
                // navigated.
                db.close();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                onError(error);
            }

            public void onError(Throwable data) {
                data.printStackTrace();
                db.close();
            }
        });
    }

    private void addInstalledApps(List<AppEntry> daoList) {
        PackageManager packageManager = getPackageManager();

        List<ApplicationInfo> installedApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        // Every installed package is compared with every entry, so the work grows with installed
        // apps times entries. A match is added unless the package is listed in apps_manual_remove.
        // Duplicate entries for one package call addApp once per duplicate.
        for (ApplicationInfo info : installedApps) {
            String packageName = info.packageName;

            for (AppEntry item : daoList) {

                if (item.getPackageName().equals(packageName)
                        && !db.isInTable(packageName, "apps_manual_remove")) {
                    String label = packageManager.getApplicationLabel(info).toString();
                    db.addApp(packageName, label);
                }
            }
        }

        AppPreferences prefs = AppPreferences.getInstance(this);
        // The default SMS app is tried at most once across runs: the flag is cleared after the
        // attempt, even when the lookup returns null or fails.
        if (prefs.shouldAddDefaultSmsApp()) {
            String defaultSmsApp = getDefaultSmsPackage();
            if (defaultSmsApp != null) {
                try {
                    String smsAppName = packageManager.getApplicationLabel(
                            packageManager.getApplicationInfo(defaultSmsApp, 0)
                    ).toString();
                    db.addApp(defaultSmsApp, smsAppName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            prefs.setShouldAddDefaultSmsApp(false);
        }
    }

    private String getDefaultSmsPackage() {
        String smsPackage;
        // KitKat and later ask Telephony directly. Earlier versions read a secure setting and take
        // the package from the activity its launch intent resolves to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            smsPackage = Telephony.Sms.getDefaultSmsPackage(this);
        } else {
            smsPackage = Settings.Secure.getString(getContentResolver(), "sms_default_application");
            Context applicationContext = this.getApplicationContext();
            PackageManager packageManager = applicationContext.getPackageManager();
            Intent i = packageManager.getLaunchIntentForPackage(smsPackage);
            ResolveInfo info = packageManager.resolveActivity(i, 0);
            smsPackage = info.activityInfo.packageName;
        }
        return smsPackage;
    }

    /**
     * Set after the first ad callback, so any later onComplete call leaves the current screen
     * alone.
     */
    boolean navigated;
    private void openMainActivity() {
        // When the check passes, navigation waits for the ad's completion callback, with 6000
        // passed as the delay argument; otherwise MainActivity opens at once.
        if (OverlayPermissionChecker.check(this)) {
            getBaseApplication().showAdWithDelay(new BaseApplication.OnCompleteListener() {
                @Override
                public void onComplete() {
                    if (!navigated) {
                        Intent intent = new Intent(Splash.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    navigated = true;
                }
            }, 6000);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        if (subscription != null) {
            // Cancelling keeps the pending server callbacks from running once the activity is
            // destroyed.
            subscription.unsubscribe();
        }
        db.close();
        super.onDestroy();
    }
}
