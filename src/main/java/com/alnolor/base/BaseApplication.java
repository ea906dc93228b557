package com.alnolor.base;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.alnolor.base.dao.BaseConfig;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import unnamed.AdInitializer;
import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.Logger;

public class BaseApplication extends Application {
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    public Gson gson;
    public BaseConfig config = new BaseConfig();
    private OkHttpClient httpClient;
    private AdManager adManager;
    public int showCount = 0;
    public int loadCount = 0;

    private long startTime = 0;

    @Override
    public void onCreate() {
        startTime = Calendar.getInstance().getTimeInMillis();
        super.onCreate();

        // Creates the folder that base.txt is read from below. An existing folder is left as is.
        File file = new File(this.getFilesDir().getPath() + "/txt/");
        file.mkdirs();

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        preferencesEditor = preferences.edit();
        gson = new Gson();

        AppUtils.init(getApplicationContext());

        preferencesEditor.putLong("HDVupdate_time_showed_popup", 0); // reset after restart app
        preferencesEditor.putLong("HDVupdate_time_clicked_popup", 0); // reset after restart app
        preferencesEditor.putLong("HDVupdate_time_start_app", Calendar.getInstance().getTimeInMillis()); // start app
        // The write is synchronous, so the popup timestamps are stored before config loading and
        // ad setup begin.
        preferencesEditor.commit();

        try {
            File fileBase = new File(getApplicationContext().getFilesDir().getPath() + "/txt/base.txt");
            if(fileBase.exists()){
                // Only an existing base.txt replaces the default BaseConfig. A read or parse
                // failure is logged and startup still goes on to initAds.
                config = gson.fromJson(AppUtils.readFile(fileBase), BaseConfig.class);
                if (config == null)
                    config = new BaseConfig();
                config.init(getApplicationContext());
            }

            Logger.debug("baseConfig get file: " + gson.toJson(config));

        } catch (Exception e) {
            Logger.error("error init data base file: " + e.getMessage());
        }

        // Runs after the config load, so the ad app id comes from base.txt when that file exists.
        initAds();
    }

    /**
     * Sets the same values that onCreate writes at startup.
     */
    public void resetPopupTimes() {
        preferencesEditor.putLong("HDVupdate_time_showed_popup", 0);
        preferencesEditor.putLong("HDVupdate_time_clicked_popup", 0);
        preferencesEditor.putLong("HDVupdate_time_start_app", Calendar.getInstance().getTimeInMillis());
        preferencesEditor.commit();
    }

    /**
     * Built on the first call and reused afterwards. Connect, write and read each time out after
     * 10 seconds.
     */
    public OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    public void initAds() {
        AdInitializer.initialize(getApplicationContext(), config.getAdsConfig().getKeys().getAppId());
        adManager = new AdManager(this);
    }

    /**
     * Does nothing until initAds has created the ad manager.
     */
    public void showAd(Activity activity) {
        if (adManager != null)
            adManager.show(activity);
    }

    /**
     * The delay is in milliseconds. The Handler uses the calling thread's Looper, so call this
     * from a thread that has one.
     */
    public void showAdWithDelay(final OnCompleteListener listener, int delay) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(listener != null) {
                    listener.onComplete();
                }
            }

        }, delay);

        // Apart from the delayed call, the listener also runs right away if the ad has finished,
        // or is handed to the ad manager to run later.
        if (adManager != null && listener != null) {
            if (adManager.isFinished())
                listener.onComplete();
            else
                adManager.setOnCompleteListener(listener);
        }
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
