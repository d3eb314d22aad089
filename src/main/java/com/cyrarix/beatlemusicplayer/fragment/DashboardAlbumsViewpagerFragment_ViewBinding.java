/*
 * Fills and clears the fragment's two album view fields. The constructor looks each one up by id
 * in the inflated view and assigns it, and unbind sets both back to null.
 */
package com.cyrarix.beatlemusicplayer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;

public class DashboardAlbumsViewpagerFragment_ViewBinding implements Unbinder {
  private DashboardAlbumsViewpagerFragment target;

  @UiThread
  public DashboardAlbumsViewpagerFragment_ViewBinding(
      DashboardAlbumsViewpagerFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not of the given type, so a
    // missing view fails at bind time.
    target.albumsGV = Utils.findRequiredViewAsType(source, R.id.albums_gv, "field 'albumsGV'", GridView.class);
    target.albumLV = Utils.findRequiredViewAsType(source, R.id.album_lv, "field 'albumLV'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardAlbumsViewpagerFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albumsGV = null;
    target.albumLV = null;
  }
}
