/*
 * The application class that installs MultiDex as soon as the base context is attached, then hands
 * itself and a new AppBootstrapConfig to AppInitializer during onCreate.
 */
package vn.calmeren.messengerinone;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.alnolor.base.BaseApplication;

import unnamed.AppBootstrapConfig;
import unnamed.AppInitializer;

public class App extends BaseApplication{
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs in attachBaseContext, so classes in secondary dex files can load before
        // onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.init(this, new AppBootstrapConfig());
    }
}
