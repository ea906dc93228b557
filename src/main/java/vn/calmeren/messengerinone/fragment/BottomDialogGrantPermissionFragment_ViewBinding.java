/*
 * Wires the sheet's goSetting view to BottomDialogGrantPermissionFragment.goSetting through a
 * debouncing listener that ignores rapid repeat clicks. unbind drops the target, detaches the
 * click listener and forgets the view; calling it twice throws IllegalStateException.
 */
package vn.calmeren.messengerinone.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.calmeren.messengerinone.R;

public class BottomDialogGrantPermissionFragment_ViewBinding implements Unbinder {
  private BottomDialogGrantPermissionFragment target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View goSettingView;

  public BottomDialogGrantPermissionFragment_ViewBinding(final BottomDialogGrantPermissionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goSetting, "method 'goSetting'");
    goSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSetting();
      }
    });
  }

  @Override
  public void unbind() {
    BottomDialogGrantPermissionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    goSettingView.setOnClickListener(null);
    goSettingView = null;
  }
}
