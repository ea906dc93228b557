/*
 * Passes the application id, and the config from an options object if one is given, to the
 * MobileAdsInitializer singleton.
 */
package unnamed;

import android.content.Context;

public class AdInitializer {

  public static void initialize(Context context, String applicationId) {
    initialize(context, applicationId, null);
  }

  @Deprecated
  public static void initialize(Context context, String applicationId, InitOptions initOptions) {
    // A null options object and an options object without a config both reach the initializer as a
    // null config.
    MobileAdsInitializer.getInstance().initialize(context, applicationId, initOptions == null ? null : initOptions.getConfig());
  }

  public static final class InitOptions {
    // Never assigned in this class, so it stays null.
    private InitConfig config;

    final InitConfig getConfig() {
      return this.config;
    }
  }

}
