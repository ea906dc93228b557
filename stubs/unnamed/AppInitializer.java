// Stand-in for an outside SDK's start-up call, which no registry serves here.
// App.onCreate calls init once; with no SDK behind it, the start is only logged.
package unnamed;

import android.app.Application;
import android.util.Log;

public class AppInitializer {

    public static void init(Application application, AppBootstrapConfig config) {
        Log.i("AppInitializer", "started for " + application.getPackageName());
    }
}
