// Stand-in for the Google ads SDK's start-up singleton, which no registry serves here.
// AdInitializer hands it the app id; with no ad network behind it, it keeps what it was given.
package unnamed;

import android.content.Context;

public final class MobileAdsInitializer {
    private static final MobileAdsInitializer INSTANCE = new MobileAdsInitializer();

    private Context context;
    private String appId;
    private InitConfig config;

    private MobileAdsInitializer() {
    }

    public static MobileAdsInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, String appId, InitConfig config) {
        this.context = context;
        this.appId = appId;
        this.config = config;
    }

    public synchronized Context getContext() {
        return context;
    }

    public synchronized String getAppId() {
        return appId;
    }

    public synchronized InitConfig getConfig() {
        return config;
    }
}
