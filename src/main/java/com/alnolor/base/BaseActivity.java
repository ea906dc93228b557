package com.alnolor.base;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Every activity on this base hides the support action bar and gets a typed reference to the
 * application object.
 */
public class BaseActivity extends AppCompatActivity {

    public BaseApplication application;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must supply an action bar; otherwise this call returns null and throws.
        getSupportActionBar().hide();
        // The cast only succeeds when BaseApplication or a subclass is the application class.
        application = (BaseApplication) getApplication();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
