/*
 * Fills MainActivity's five view fields with views looked up by id in the source view.
 * Utils.findRequiredViewAsType throws when a view is missing or of another type. unbind clears the
 * fields again.
 */
package vn.calmeren.messengerinone;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.roughike.bottombar.BottomBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", EditText.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottombar, "field 'mBottomBar'", BottomBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mOnOffChathead = Utils.findRequiredViewAsType(source, R.id.on_off_chathead, "field 'mOnOffChathead'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken before target is nulled, so the fields can still be cleared through
    // it.
    MainActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSearch = null;
    target.mBottomBar = null;
    target.mTitle = null;
    target.mOnOffChathead = null;
  }
}
