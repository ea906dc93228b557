/*
 * A relay screen: it takes a package name from its launch intent, broadcasts it with the
 * CLICK_VIEW_IN_REMOTEVIEWS action and finishes within onCreate.
 */
package vn.calmeren.messengerinone;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

public class OverlayActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        setContentView(R.layout.activity_overlay);
        // A missing extra gives null, and null goes into the broadcast unchanged.
        String packageName = getIntent().getStringExtra("extra_package_name");
        Intent i = new Intent("vn.calmeren.messengerinone.action.CLICK_VIEW_IN_REMOTEVIEWS");
        i.putExtra("extra_package_name", packageName);
        sendBroadcast(i);
        finish();
    }
}
