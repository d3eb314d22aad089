/*
 * Connects AlbumActivity's annotated fields and handlers to views found under a root view. It
 * assigns ten fields and gives four views listeners that call searchClose, search, songsRL and
 * back. The views carrying listeners are kept so unbind can detach them, and unbind also clears
 * the target so it can succeed only once.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.utility.SlidingPanelUtility;
import com.cyrarix.beatlemusicplayer.widget.PoiretOneRegularEditText;

public class AlbumActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  private AlbumActivity target;

  /**
   * Kept only so unbind can remove the listeners; back_ll has no field in the target, so
   * backLLView is its only reference here.
   */
  private View searchCloseLLView;
  private View searchLLView;
  private View songsRVView;
  private View backLLView;

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target) {
    // Binds against the window's decor view, so it must run after the activity's setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
    this.target = target;

    // The required-view lookups throw if the id is missing under source or the view has the wrong
    // type; the quoted text names the field in that error.
    target.selectOptionWindowSPU = Utils.findRequiredViewAsType(source, R.id.select_option_window, "field 'selectOptionWindowSPU'", SlidingPanelUtility.class);
    target.selectOptionLV = Utils.findRequiredViewAsType(source, R.id.select_option_lv, "field 'selectOptionLV'", ListView.class);
    target.backgroundLL = Utils.findRequiredViewAsType(source, R.id.background_ll, "field 'backgroundLL'", LinearLayout.class);
    target.songNameTV = Utils.findRequiredViewAsType(source, R.id.song_name_tv, "field 'songNameTV'", TextView.class);
    target.songThumbIV = Utils.findRequiredViewAsType(source, R.id.song_thumb_iv, "field 'songThumbIV'", ImageView.class);
    target.showSearchLL = Utils.findRequiredViewAsType(source, R.id.show_search_ll, "field 'showSearchLL'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_close_ll, "field 'searchCloseLL' and method 'searchClose'");
    target.searchCloseLL = Utils.castView(view, R.id.search_close_ll, "field 'searchCloseLL'", LinearLayout.class);
    searchCloseLLView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
    // double tap calls searchClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLL' and method 'search'");
    target.searchLL = Utils.castView(view, R.id.search_ll, "field 'searchLL'", LinearLayout.class);
    searchLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.searchSongET = Utils.findRequiredViewAsType(source, R.id.search_song_et, "field 'searchSongET'", PoiretOneRegularEditText.class);
    view = Utils.findRequiredView(source, R.id.songs_rv, "field 'songsRV' and method 'songsRL'");
    target.songsRV = Utils.castView(view, R.id.songs_rv, "field 'songsRV'", RecyclerView.class);
    songsRVView = view;
    // A touch listener rather than a click listener: the handler's return value is passed on, so
    // when songsRL returns false the list still gets the event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.songsRL();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'back'");
    backLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectOptionWindowSPU = null;
    target.selectOptionLV = null;
    target.backgroundLL = null;
    target.songNameTV = null;
    target.songThumbIV = null;
    target.showSearchLL = null;
    target.searchCloseLL = null;
    target.searchLL = null;
    target.searchSongET = null;
    target.songsRV = null;

    // Listeners are removed so these views no longer reach the activity through them.
    searchCloseLLView.setOnClickListener(null);
    searchCloseLLView = null;
    searchLLView.setOnClickListener(null);
    searchLLView = null;
    songsRVView.setOnTouchListener(null);
    songsRVView = null;
    backLLView.setOnClickListener(null);
    backLLView = null;
  }
}
