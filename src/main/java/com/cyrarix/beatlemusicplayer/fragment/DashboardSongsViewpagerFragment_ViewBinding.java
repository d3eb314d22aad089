/*
 * Connects a songs dashboard fragment to its inflated layout. The constructor fills 26 fragment
 * view fields by id and puts a touch handler on the song list. It also puts click handlers on nine
 * views that forward to fragment methods, then reads one string resource. Views with listeners are
 * held in this binder's fields, so unbind can detach them and clear the fragment's fields in one
 * pass. Binding runs on the UI thread before the fragment uses its views, and unbind may run only
 * once.
 */
package com.cyrarix.beatlemusicplayer.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.utility.SlidingPanelUtility;
import com.cyrarix.beatlemusicplayer.widget.PoiretOneRegularEditText;

public class DashboardSongsViewpagerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private DashboardSongsViewpagerFragment target;

  /**
   * Ten views that get listeners. The last seven are referenced only here, never by a fragment
   * field.
   */
  private View view2131231188;

  private View view2131231100;

  private View view2131230846;

  private View view2131230995;

  private View view2131230978;

  private View view2131231196;

  private View view2131231195;

  private View view2131230782;

  private View view2131230988;

  private View view2131231035;

  /**
   * All lookups are required: a missing id or a view of the wrong class throws
   * IllegalStateException built from the quoted description, so layout ids and fragment fields
   * must match.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public DashboardSongsViewpagerFragment_ViewBinding(
      final DashboardSongsViewpagerFragment target, View source) {
    this.target = target;

    View view;
    target.navigationWindowSPU = Utils.findRequiredViewAsType(source, R.id.navigation_window, "field 'navigationWindowSPU'", SlidingPanelUtility.class);
    target.navigationLV = Utils.findRequiredViewAsType(source, R.id.navigation_lv, "field 'navigationLV'", ListView.class);
    target.menuShowHideIV = Utils.findRequiredViewAsType(source, R.id.menu_show_hide_iv, "field 'menuShowHideIV'", ImageView.class);
    target.menuRV = Utils.findRequiredViewAsType(source, R.id.menu_rv, "field 'menuRV'", RecyclerView.class);
    target.menuParentLL = Utils.findRequiredViewAsType(source, R.id.menu_parent_ll, "field 'menuParentLL'", LinearLayout.class);
    target.searchParentLL = Utils.findRequiredViewAsType(source, R.id.search_parent_ll, "field 'searchParentLL'", LinearLayout.class);
    // The search box is cast to the app's own EditText subclass, so the layout must declare that
    // class or a subclass of it, not a plain EditText.
    target.searchSongET = Utils.findRequiredViewAsType(source, R.id.search_song_et, "field 'searchSongET'", PoiretOneRegularEditText.class);
    target.multiSelectLL = Utils.findRequiredViewAsType(source, R.id.multiple_select_ll, "field 'multiSelectLL'", LinearLayout.class);
    target.sortShowLL = Utils.findRequiredViewAsType(source, R.id.sort_show_ll, "field 'sortShowLL'", LinearLayout.class);
    // The sort radio groups and their buttons are stored as separate fields so the fragment can
    // read the selected sort key and direction; no check-change listener is attached here.
    target.sortingRG = Utils.findRequiredViewAsType(source, R.id.sorting_rg, "field 'sortingRG'", RadioGroup.class);
    target.sortByTitleRB = Utils.findRequiredViewAsType(source, R.id.sort_by_title_rb, "field 'sortByTitleRB'", RadioButton.class);
    target.sortBySizeRB = Utils.findRequiredViewAsType(source, R.id.sort_by_size_rb, "field 'sortBySizeRB'", RadioButton.class);
    target.sortByDurationRB = Utils.findRequiredViewAsType(source, R.id.sort_by_duration_rb, "field 'sortByDurationRB'", RadioButton.class);
    target.sortByDateAddedRB = Utils.findRequiredViewAsType(source, R.id.sort_by_date_added_rb, "field 'sortByDateAddedRB'", RadioButton.class);
    target.sortingStyleRG = Utils.findRequiredViewAsType(source, R.id.sorting_stryle_rg, "field 'sortingStyleRG'", RadioGroup.class);
    target.sortByAscRB = Utils.findRequiredViewAsType(source, R.id.sort_by_asc_rb, "field 'sortByAscRB'", RadioButton.class);
    target.sortByDescRB = Utils.findRequiredViewAsType(source, R.id.sort_by_desc_rb, "field 'sortByDescRB'", RadioButton.class);
    // songsRV gets only a touch handler. When songsRL returns true, the touch is consumed and the
    // RecyclerView's own onTouchEvent, where it scrolls, never receives it.
    view = Utils.findRequiredView(source, R.id.songs_rv, "field 'songsRV' and method 'songsRL'");
    target.songsRV = Utils.castView(view, R.id.songs_rv, "field 'songsRV'", RecyclerView.class);
    view2131231188 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.songsRL();
      }
    });
    // The option and playlist panels are SlidingPanelUtility views, bound like any other field;
    // the cast fails if the layout uses a different class.
    target.selectOptionWindowSPU = Utils.findRequiredViewAsType(source, R.id.select_option_window, "field 'selectOptionWindowSPU'", SlidingPanelUtility.class);
    target.selectOptionLV = Utils.findRequiredViewAsType(source, R.id.select_option_lv, "field 'selectOptionLV'", ListView.class);
    target.playlistWindow = Utils.findRequiredViewAsType(source, R.id.playlist_window, "field 'playlistWindow'", SlidingPanelUtility.class);
    target.enterPlaylistLL = Utils.findRequiredViewAsType(source, R.id.enter_playlist_ll, "field 'enterPlaylistLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_playlist_tv, "field 'savePlaylistTV' and method 'savePlaylist'");
    target.savePlaylistTV = Utils.castView(view, R.id.save_playlist_tv, "field 'savePlaylistTV'", TextView.class);
    view2131231100 = view;
    // ButterKnife's debounce flag is shared by all its click listeners, so after one click, any
    // other debounced click in the same frame is dropped; a double tap calls savePlaylist once.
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
    // From here on, views are bound only for their click handlers, and the fragment gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.navigation_ll, "method 'navigationWindow'");
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigationWindow();
      }
    });
    // The menu click is attached to the menu_show_hide_ll view, not to the menuShowHideIV image
    // bound earlier, so the image itself has no handler here.
    view = Utils.findRequiredView(source, R.id.menu_show_hide_ll, "method 'menu'");
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu();
      }
    });
    // Done and close for the sort panel are separate handlers; this binder does not read or reset
    // the radio selections in either case.
    view = Utils.findRequiredView(source, R.id.sort_done_ll, "method 'sortDone'");
    view2131231196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_close_ll, "method 'sortClose'");
    view2131231195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'back'");
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.multi_select_back_ll, "method 'multiSelectBack'");
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multiSelectBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.playlist_back_ll, "method 'backPlaylist'");
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPlaylist();
      }
    });

    // smartPlaylist is a string copied once at bind time; unbind leaves it in place.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.smartPlaylist = res.getString(R.string.smart_playlist);
  }

  /**
   * Undoes the constructor: all 26 view fields go back to null and all ten listeners are removed;
   * a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    DashboardSongsViewpagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationWindowSPU = null;
    target.navigationLV = null;
    target.menuShowHideIV = null;
    target.menuRV = null;
    target.menuParentLL = null;
    target.searchParentLL = null;
    target.searchSongET = null;
    target.multiSelectLL = null;
    target.sortShowLL = null;
    target.sortingRG = null;
    target.sortByTitleRB = null;
    target.sortBySizeRB = null;
    target.sortByDurationRB = null;
    target.sortByDateAddedRB = null;
    target.sortingStyleRG = null;
    target.sortByAscRB = null;
    target.sortByDescRB = null;
    target.songsRV = null;
    target.selectOptionWindowSPU = null;
    target.selectOptionLV = null;
    target.playlistWindow = null;
    target.enterPlaylistLL = null;
    target.savePlaylistTV = null;
    target.playlistET = null;
    target.createPlaylistTV = null;
    target.addPlaylistLV = null;

    // Listeners are cleared before each view is dropped, since the anonymous handlers hold the
    // fragment; songsRV needs its touch listener cleared, the others their click listener.
    view2131231188.setOnTouchListener(null);
    view2131231188 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131230978.setOnClickListener(null);
    view2131230978 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
  }
}
