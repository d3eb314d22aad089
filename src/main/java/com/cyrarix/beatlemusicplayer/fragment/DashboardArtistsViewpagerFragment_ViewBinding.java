/*
 * Fills and clears the fragment's artistsRV field. The constructor finds the RecyclerView by id in
 * the inflated view, and unbind sets the field back to null.
 */
package com.cyrarix.beatlemusicplayer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;

public class DashboardArtistsViewpagerFragment_ViewBinding implements Unbinder {
  private DashboardArtistsViewpagerFragment target;

  @UiThread
  public DashboardArtistsViewpagerFragment_ViewBinding(
      DashboardArtistsViewpagerFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.artistsRV = Utils.findRequiredViewAsType(source, R.id.artists_rv, "field 'artistsRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardArtistsViewpagerFragment target = this.target;
    // A second unbind call throws rather than clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artistsRV = null;
  }
}
