// Stand-in for the Audience Network SDK's full-screen activity, which no registry serves here.
// VideoActivityPresenter builds its views and its reporter on it; it needs nothing more than an
// Activity.
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}
