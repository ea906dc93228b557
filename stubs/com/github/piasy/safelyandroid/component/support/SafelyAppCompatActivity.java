// Stand-in for SafelyAndroid's SafelyAppCompatActivity, which no registry serves here. BaseActivity
// only needs it to be an AppCompatActivity, so that is all it is.
package com.github.piasy.safelyandroid.component.support;

import android.support.v7.app.AppCompatActivity;

public class SafelyAppCompatActivity extends AppCompatActivity {
}
