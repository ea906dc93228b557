/*
 * Assigns the fragment's SwipeRefreshLayout and RecyclerView fields by id from the inflated
 * layout, throwing if either view is absent or of another class; unbind nulls both fields and the
 * target, and a second unbind throws IllegalStateException.
 */
package vn.calmeren.messengerinone.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.calmeren.messengerinone.R;

public class AppsInstalledFragment_ViewBinding implements Unbinder {
  private AppsInstalledFragment target;

  public AppsInstalledFragment_ViewBinding(AppsInstalledFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppsInstalledFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefresh = null;
    target.mList = null;

    this.target = null;
  }
}
