/*
 * Connects an installed-app row's icon, name and action button to the matching fields of
 * AppsInstalledAdapter.AppInstalledViewHolder when constructed, and clears them again in unbind; a
 * second unbind throws.
 */
package vn.calmeren.messengerinone.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.calmeren.messengerinone.R;

public class AppsInstalledAdapter$AppInstalledViewHolder_ViewBinding implements Unbinder {
  private AppsInstalledAdapter.AppInstalledViewHolder target;

  public AppsInstalledAdapter$AppInstalledViewHolder_ViewBinding(AppsInstalledAdapter.AppInstalledViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row view by id and throws if the view is absent or of another
    // class, naming the field in the message, so a layout mismatch fails when the row is bound.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.appName, "field 'appName'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.action, "field 'action'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AppsInstalledAdapter.AppInstalledViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.appName = null;
    target.action = null;

    this.target = null;
  }
}
