/*
 * Lifecycle callbacks a presenter receives from its activity, plus ViewHost, through which it
 * attaches its view and reports errors.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public interface ActivityLifecycle {
    void onPause();
    void onCreate(Intent intent, Bundle savedInstanceState);
    void onSaveInstanceState(Bundle outState);
    void onResume();
    void onDestroy();

    interface ViewHost {
        void onError(String message);
        void attachView(View view);
    }
}
