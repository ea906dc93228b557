package com.alnolor.base.dao;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The config that the update server sends and base.txt keeps. Gson keeps the defaults below for
 * every field the JSON leaves out, so a new BaseConfig and a partial answer both serve every caller.
 */
public class BaseConfig {

    @SerializedName("ads_config")
    private AdsConfig adsConfig = new AdsConfig();

    @SerializedName("update_config")
    private UpdateConfig updateConfig = new UpdateConfig();

    // The house ad; none unless the server sends one.
    @SerializedName("more_app")
    private more_apps moreApp = null;

    public AdsConfig getAdsConfig() {
        return adsConfig;
    }

    public UpdateConfig getUpdateConfig() {
        return updateConfig;
    }

    /**
     * The house ad, or null when the config has none (no entry, or one without a store address).
     * An entry without an image address shows the popup layout's own image.
     */
    public more_apps getMoreApp() {
        if (moreApp == null || isEmpty(moreApp.url_store))
            return null;
        return moreApp;
    }

    /**
     * Called after every load. Parts that the JSON set to null get their defaults back, and an
     * empty update address becomes this app's store page.
     */
    public void init(Context context) {
        if (adsConfig == null)
            adsConfig = new AdsConfig();
        if (adsConfig.keys == null)
            adsConfig.keys = new Keys();
        if (updateConfig == null)
            updateConfig = new UpdateConfig();
        if (isEmpty(updateConfig.url))
            updateConfig.url = "market://details?id=" + context.getPackageName();
        if (moreApp != null && moreApp.popup == null)
            moreApp.popup = "";
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static class AdsConfig {
        private Keys keys = new Keys();

        public Keys getKeys() {
            return keys;
        }
    }

    public static class Keys {
        @SerializedName("app_id")
        private String appId = "";

        public String getAppId() {
            return appId;
        }
    }

    public static class UpdateConfig {
        private String title = "";
        private String message = "";
        // "market" opens the url; anything else downloads the APK at the url.
        private String type = "market";
        private String url = "";
        // Seconds during which the update dialog is not shown again.
        @SerializedName("offset_time")
        private long offsetTime = 0;
        // 0: no update; 1: update when versionCode is above the app's; 2: always, no "no" button.
        private int status = 0;
        @SerializedName("version_code")
        private String versionCode = "0";

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public long getOffsetTime() {
            return offsetTime;
        }

        public int getStatus() {
            return status;
        }

        public String getVersionCode() {
            return versionCode;
        }
    }

    public static class more_apps implements Serializable {
        private String popup = "";
        private String url_store = "";

        public String getPopup() {
            return popup;
        }

        public String getUrl_store() {
            return url_store;
        }
    }
}
