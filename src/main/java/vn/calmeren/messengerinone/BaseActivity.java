/*
 * Base for the app's screens. On creation it colours the status bar on Lollipop and later,
 * inflates the layout a subclass names through getLayoutId, and binds the views with ButterKnife.
 * It unbinds them again on destroy.
 */
package vn.calmeren.messengerinone;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.piasy.safelyandroid.component.support.SafelyAppCompatActivity;
import com.alnolor.base.BaseApplication;

public abstract class BaseActivity extends SafelyAppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.mahalo_white));
        }
        // The views must exist before ButterKnife.bind looks them up by id, so setContentView has
        // to come first.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
    }

    protected abstract int getLayoutId();

    public BaseApplication getBaseApplication() {
        return (BaseApplication) getApplication();
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the bound view fields before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
