/*
 * Connects a playlists dashboard fragment to its inflated layout. The constructor looks up each
 * view by id under the source view and stores it in the fragment's fields. It attaches click or
 * touch listeners that forward straight to fragment methods, then copies two colors and three
 * strings into the fragment. Views that carry listeners are also kept in this binder, so unbind
 * can detach them later.
 */
package com.cyrarix.beatlemusicplayer.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.utility.SlidingPanelUtility;

public class DashboardPlaylistsViewpagerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared by unbind, which treats
   * null here as its already-unbound marker.
   */
  private DashboardPlaylistsViewpagerFragment target;

  /**
   * Each view field below holds a view that got a listener, so unbind can remove it; views bound
   * only to a fragment field are not kept here.
   */
  private View view2131231100;

  private View view2131230846;

  private View view2131231078;

  private View view2131231079;

  private View view2131230985;

  private View view2131231077;

  private View view2131231188;

  private View view2131230784;

  /**
   * Every lookup is required: a missing id or a wrong view class throws IllegalStateException, and
   * fields filled before the failure stay set.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public DashboardPlaylistsViewpagerFragment_ViewBinding(
      final DashboardPlaylistsViewpagerFragment target, View source) {
    this.target = target;

    View view;
    target.enterPlaylistLL = Utils.findRequiredViewAsType(source, R.id.enter_playlist_ll, "field 'enterPlaylistLL'", LinearLayout.class);
    // Views that need both a field and a handler are looked up once and then cast, so the same
    // instance gets the listener and the field.
    view = Utils.findRequiredView(source, R.id.save_playlist_tv, "field 'savePlaylistTV' and method 'savePlaylist'");
    target.savePlaylistTV = Utils.castView(view, R.id.save_playlist_tv, "field 'savePlaylistTV'", TextView.class);
    view2131231100 = view;
    // The debouncing listener collapses repeated taps posted in the same frame, so a quick double
    // tap on save calls savePlaylist once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePlaylist();
      }
    });
    target.playlistET = Utils.findRequiredViewAsType(source, R.id.playlist_et, "field 'playlistET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_playlist_tv, "field 'createPlaylistTV' and method 'createPlaylist'");
    target.createPlaylistTV = Utils.castView(view, R.id.create_playlist_tv, "field 'createPlaylistTV'", TextView.class);
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createPlaylist();
      }
    });
    target.addPlaylistLV = Utils.findRequiredViewAsType(source, R.id.playlist_lv, "field 'addPlaylistLV'", ListView.class);
    view = Utils.findRequiredView(source, R.id.recently_added_tv, "field 'recentlyAddedTV' and method 'recentlyAdded'");
    target.recentlyAddedTV = Utils.castView(view, R.id.recently_added_tv, "field 'recentlyAddedTV'", TextView.class);
    view2131231078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recentlyAdded();
      }
    });
    view = Utils.findRequiredView(source, R.id.recently_played_tv, "field 'recentlyPlayedTV' and method 'recentlyPlayed'");
    target.recentlyPlayedTV = Utils.castView(view, R.id.recently_played_tv, "field 'recentlyPlayedTV'", TextView.class);
    view2131231079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recentlyPlayed();
      }
    });
    view = Utils.findRequiredView(source, R.id.most_played_tv, "field 'mostPlayedTV' and method 'mostPlayed'");
    target.mostPlayedTV = Utils.castView(view, R.id.most_played_tv, "field 'mostPlayedTV'", TextView.class);
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mostPlayed();
      }
    });
    // This view gets both a click listener and a touch listener, bound to two different fragment
    // methods.
    view = Utils.findRequiredView(source, R.id.recently_added_playlist_window, "field 'recentlyAddedPlaylistWindow', method 'recentlyAddedPlaylistWindow', and method 'recentlyAddedPlaylistWindowTouch'");
    target.recentlyAddedPlaylistWindow = Utils.castView(view, R.id.recently_added_playlist_window, "field 'recentlyAddedPlaylistWindow'", SlidingPanelUtility.class);
    view2131231077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recentlyAddedPlaylistWindow();
      }
    });
    // Android runs the touch listener first. When recentlyAddedPlaylistWindowTouch returns true,
    // the event is consumed and the click listener above never fires; when it returns false, the
    // click still reaches recentlyAddedPlaylistWindow.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.recentlyAddedPlaylistWindowTouch();
      }
    });
    view = Utils.findRequiredView(source, R.id.songs_rv, "field 'songsRV' and method 'songsRL'");
    target.songsRV = Utils.castView(view, R.id.songs_rv, "field 'songsRV'", RecyclerView.class);
    view2131231188 = view;
    // Only a touch handler is set on the list. When songsRL returns true, the touch is consumed
    // before the RecyclerView's own onTouchEvent, where it scrolls, sees it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.songsRL();
      }
    });
    target.selectOptionWindowSPU = Utils.findRequiredViewAsType(source, R.id.select_option_window, "field 'selectOptionWindowSPU'", SlidingPanelUtility.class);
    target.selectOptionLV = Utils.findRequiredViewAsType(source, R.id.select_option_lv, "field 'selectOptionLV'", ListView.class);
    // This view is needed only for its click handler, so no fragment field is set and only this
    // binder keeps a reference.
    view = Utils.findRequiredView(source, R.id.back_recently_added_playlist_ll, "method 'backRecentlyAddedPlaylistLL'");
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backRecentlyAddedPlaylistLL();
      }
    });

    // Colors and strings are read once at bind time and stored as plain values, not live lookups.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorSkyBlue = ContextCompat.getColor(context, R.color.colorSkyBlue);
    target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    target.recentlyAdded = res.getString(R.string.recently_added);
    target.recentlyPlayed = res.getString(R.string.recently_played);
    target.mostPlayed = res.getString(R.string.most_played);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardPlaylistsViewpagerFragment target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The color and string fields are left as they are; only view references are reset.
    target.enterPlaylistLL = null;
    target.savePlaylistTV = null;
    target.playlistET = null;
    target.createPlaylistTV = null;
    target.addPlaylistLV = null;
    target.recentlyAddedTV = null;
    target.recentlyPlayedTV = null;
    target.mostPlayedTV = null;
    target.recentlyAddedPlaylistWindow = null;
    target.songsRV = null;
    target.selectOptionWindowSPU = null;
    target.selectOptionLV = null;

    // Each listener is removed before its view reference is dropped, since the anonymous listeners
    // capture the fragment.
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131231077.setOnClickListener(null);
    view2131231077.setOnTouchListener(null);
    view2131231077 = null;
    view2131231188.setOnTouchListener(null);
    view2131231188 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
  }
}
