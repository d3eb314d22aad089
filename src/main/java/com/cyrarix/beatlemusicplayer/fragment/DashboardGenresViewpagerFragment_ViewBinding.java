package com.cyrarix.beatlemusicplayer.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.utility.SlidingPanelUtility;

/**
 * Binds the fragment's annotated fields and handlers to views in source. unbind releases all of
 * them.
 */
public class DashboardGenresViewpagerFragment_ViewBinding implements Unbinder {
  private DashboardGenresViewpagerFragment target;

  private View recentlyAddedPlaylistWindowView;
  private View songsRVView;
  private View backRecentlyAddedPlaylistLLView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public DashboardGenresViewpagerFragment_ViewBinding(final DashboardGenresViewpagerFragment target,
      View source) {
    this.target = target;

    View view;
    target.genresRV = Utils.findRequiredViewAsType(source, R.id.genres_rv, "field 'genresRV'", RecyclerView.class);
    // This one view carries a field, a click handler and a touch handler. It is looked up once and
    // both listeners are attached to it.
    view = Utils.findRequiredView(source, R.id.recently_added_playlist_window, "field 'recentlyAddedPlaylistWindow', method 'recentlyAddedPlaylistWindow', and method 'recentlyAddedPlaylistWindowTouch'");
    target.recentlyAddedPlaylistWindow = Utils.castView(view, R.id.recently_added_playlist_window, "field 'recentlyAddedPlaylistWindow'", SlidingPanelUtility.class);
    recentlyAddedPlaylistWindowView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recentlyAddedPlaylistWindow();
      }
    });
    // The handler's return value is passed straight through. Because it returns false, the view
    // still processes the touch, including the click.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.recentlyAddedPlaylistWindowTouch();
      }
    });
    view = Utils.findRequiredView(source, R.id.songs_rv, "field 'songsRV' and method 'songsRL'");
    target.songsRV = Utils.castView(view, R.id.songs_rv, "field 'songsRV'", RecyclerView.class);
    songsRVView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.songsRL();
      }
    });
    target.playlistTitleTV = Utils.findRequiredViewAsType(source, R.id.playlist_title_tv, "field 'playlistTitleTV'", TextView.class);
    target.selectOptionWindowSPU = Utils.findRequiredViewAsType(source, R.id.select_option_window, "field 'selectOptionWindowSPU'", SlidingPanelUtility.class);
    target.selectOptionLV = Utils.findRequiredViewAsType(source, R.id.select_option_lv, "field 'selectOptionLV'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back_recently_added_playlist_ll, "method 'backRecentlyAddedPlaylistLL'");
    backRecentlyAddedPlaylistLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backRecentlyAddedPlaylistLL();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardGenresViewpagerFragment target = this.target;
    // Calling unbind a second time is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genresRV = null;
    target.recentlyAddedPlaylistWindow = null;
    target.songsRV = null;
    target.playlistTitleTV = null;
    target.selectOptionWindowSPU = null;
    target.selectOptionLV = null;

    // The listeners are cleared so the views no longer hold a reference to the fragment.
    recentlyAddedPlaylistWindowView.setOnClickListener(null);
    recentlyAddedPlaylistWindowView.setOnTouchListener(null);
    recentlyAddedPlaylistWindowView = null;
    songsRVView.setOnTouchListener(null);
    songsRVView = null;
    backRecentlyAddedPlaylistLLView.setOnClickListener(null);
    backRecentlyAddedPlaylistLLView = null;
  }
}
