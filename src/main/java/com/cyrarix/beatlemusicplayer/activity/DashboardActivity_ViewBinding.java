/*
 * Binds the dashboard's views and click handlers for ButterKnife. The constructor looks up each
 * required view under the source view, stores it in the activity's fields, and hooks four
 * clickable views to the activity's tab1, tab2, playPause and currentPlayed methods. The clickable
 * views are also kept in this object's own fields so unbind can detach their listeners. unbind
 * clears all of this and can succeed only once.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  /**
   * Holds the tab1 view so unbind can remove its click listener; the three fields below do the
   * same for tab2, the play/pause row and the current-played row.
   */
  private View view2131231221;

  private View view2131231222;

  private View view2131231034;

  private View view2131230848;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, so a layout
    // change fails here instead of leaving a null field for later.
    target.changeBackground = Utils.findRequiredViewAsType(source, R.id.change_background_img, "field 'changeBackground'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // One lookup serves both the tab1TV field and the tab1 click handler, so the same view is
    // cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1TV' and method 'tab1'");
    target.tab1TV = Utils.castView(view, R.id.tab1, "field 'tab1TV'", TextView.class);
    view2131231221 = view;
    // The debouncing listener filters out rapid repeated clicks before they reach the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2TV' and method 'tab2'");
    target.tab2TV = Utils.castView(view, R.id.tab2, "field 'tab2TV'", TextView.class);
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab2();
      }
    });
    target.songCounterTV = Utils.findRequiredViewAsType(source, R.id.song_counter_tv, "field 'songCounterTV'", TextView.class);
    target.playPauseIV = Utils.findRequiredViewAsType(source, R.id.play_pouse_iv, "field 'playPauseIV'", ImageView.class);
    target.tabLL = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLL'", LinearLayout.class);
    target.totalSongTV = Utils.findRequiredViewAsType(source, R.id.total_songs_text, "field 'totalSongTV'", TextView.class);
    // This row has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.play_pouse_ll, "method 'playPause'");
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.current_played_ll, "method 'currentPlayed'");
    view2131230848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.currentPlayed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardActivity target = this.target;
    // A second unbind finds the target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so this binding stops referring to the
    // activity even as it tears down.
    this.target = null;

    target.changeBackground = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.tab1TV = null;
    target.tab2TV = null;
    target.songCounterTV = null;
    target.playPauseIV = null;
    target.tabLL = null;
    target.totalSongTV = null;

    // Removing the listeners means later clicks on these views no longer call into the activity.
    view2131231221.setOnClickListener(null);
    view2131231221 = null;
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
  }
}
