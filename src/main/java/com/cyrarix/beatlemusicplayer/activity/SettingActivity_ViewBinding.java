/*
 * Binds the settings screen's layout views to fields of a SettingActivity, wires click and touch
 * handlers to its methods, and can later undo both. Construction looks up each view under a root
 * view and fails at once if a required view is missing or of the wrong class. It assigns each view
 * to its activity field, and for each view that has a handler it keeps a private reference and
 * attaches a listener that calls into the activity. unbind may run only once after construction:
 * it nulls every bound activity field and uses those kept references to detach every listener, so
 * the layout no longer reaches the activity.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.utility.SlidingPanelUtility;

/**
 * Holds the activity while bound, plus one View reference for each view that got a listener.
 * unbind detaches listeners through these references, which are the only handle for the three
 * views that have no activity field.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone, so a
   * further unbind is rejected.
   */
  private SettingActivity target;

  /**
   * Each View field below stores one view that received a listener, declared in the order the
   * constructor attaches them; unbind detaches them in that same order.
   */
  private View view2131230843;

  private View view2131230983;

  private View view2131231165;

  private View view2131230925;

  private View view2131230955;

  private View view2131230777;

  private View view2131230907;

  private View view2131230759;

  private View view2131230920;

  private View view2131230964;

  private View view2131230966;

  private View view2131231147;

  private View view2131231074;

  private View view2131230810;

  private View view2131231161;

  private View view2131231163;

  private View view2131231164;

  private View view2131230782;

  private View view2131230974;

  /**
   * Activity form: uses the window's decor view as the search root, so lookups cover the whole
   * content of the activity. The content must already be set, or the required lookups fail.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The touch-listener lint warning is suppressed because menu_option_ll gets a raw
   * OnTouchListener instead of a click listener. Runs on the UI thread, since it reads and changes
   * views.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a typed field and a listener, so the same found
    // instance is cast, stored and given the listener.
    View view;
    // findRequiredViewAsType fails with an exception whose message carries the quoted description
    // if the id is absent under source or the view is not of the given class; the quoted text
    // serves only that message.
    target.fbLoginRL = Utils.findRequiredViewAsType(source, R.id.fb_login_rl, "field 'fbLoginRL'", RelativeLayout.class);
    target.fbProfileIV = Utils.findRequiredViewAsType(source, R.id.fb_profile_iv, "field 'fbProfileIV'", ImageView.class);
    target.fbNameTV = Utils.findRequiredViewAsType(source, R.id.fb_name_tv, "field 'fbNameTV'", TextView.class);
    // Views with a handler are first found untyped, so the listener goes on exactly that view;
    // castView then checks the class before the view is stored in the activity field.
    view = Utils.findRequiredView(source, R.id.continue_fb_login, "field 'connectToFacebookLogin' and method 'continueFacebookLogin'");
    target.connectToFacebookLogin = Utils.castView(view, R.id.continue_fb_login, "field 'connectToFacebookLogin'", TextView.class);
    // Kept so unbind can remove this listener later.
    view2131230843 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks on any debounced view until the main
    // thread runs its posted re-enable, so a quick double tap calls continueFacebookLogin once.
    // The anonymous listener captures target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.continueFacebookLogin();
      }
    });
    // Views without a handler, like this sliding panel, get only a typed field and no kept
    // reference.
    target.albumViewTypeWindow = Utils.findRequiredViewAsType(source, R.id.album_view_type_window, "field 'albumViewTypeWindow'", SlidingPanelUtility.class);
    view = Utils.findRequiredView(source, R.id.more_apps_ll, "field 'moreAppsLL' and method 'moreApps'");
    target.moreAppsLL = Utils.castView(view, R.id.more_apps_ll, "field 'moreAppsLL'", LinearLayout.class);
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreApps();
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep_timer_ll, "field 'sleepTimerLL' and method 'sleepTimer'");
    target.sleepTimerLL = Utils.castView(view, R.id.sleep_timer_ll, "field 'sleepTimerLL'", LinearLayout.class);
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sleepTimer();
      }
    });
    view = Utils.findRequiredView(source, R.id.hide_small_clips_ll, "field 'hideSmallClipsLL' and method 'hideSmallClips'");
    target.hideSmallClipsLL = Utils.castView(view, R.id.hide_small_clips_ll, "field 'hideSmallClipsLL'", LinearLayout.class);
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideSmallClips();
      }
    });
    view = Utils.findRequiredView(source, R.id.language_ll, "field 'languageLL' and method 'language'");
    target.languageLL = Utils.castView(view, R.id.language_ll, "field 'languageLL'", LinearLayout.class);
    view2131230955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.language();
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_download_album_art_ll, "field 'autoDownloadAlbumArtLL' and method 'autoDownloadAlbumArt'");
    target.autoDownloadAlbumArtLL = Utils.castView(view, R.id.auto_download_album_art_ll, "field 'autoDownloadAlbumArtLL'", LinearLayout.class);
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.autoDownloadAlbumArt();
      }
    });
    view = Utils.findRequiredView(source, R.id.full_screen_ll, "field 'fullScreenLL' and method 'fullScreen'");
    target.fullScreenLL = Utils.castView(view, R.id.full_screen_ll, "field 'fullScreenLL'", LinearLayout.class);
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fullScreen();
      }
    });
    // The album view type row calls changeBackground. The activity field also named
    // changeBackground, bound further down, is a different view: the one with id
    // change_background_img.
    view = Utils.findRequiredView(source, R.id.album_view_type_ll, "field 'albumViewTypeLL' and method 'changeBackground'");
    target.albumViewTypeLL = Utils.castView(view, R.id.album_view_type_ll, "field 'albumViewTypeLL'", LinearLayout.class);
    view2131230759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeBackground();
      }
    });
    target.albumViewTypeIV = Utils.findRequiredViewAsType(source, R.id.album_view_type_iv, "field 'albumViewTypeIV'", ImageView.class);
    // Grid and list rows each call their own method; albumViewTypeIV, bound just before them, has
    // a field only.
    view = Utils.findRequiredView(source, R.id.grid_view_ll, "field 'gridViewLL' and method 'gridView'");
    target.gridViewLL = Utils.castView(view, R.id.grid_view_ll, "field 'gridViewLL'", LinearLayout.class);
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gridView();
      }
    });
    view = Utils.findRequiredView(source, R.id.list_view_ll, "field 'listViewLL' and method 'listView'");
    target.listViewLL = Utils.castView(view, R.id.list_view_ll, "field 'listViewLL'", LinearLayout.class);
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listView();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_with_facebook_ll, "field 'loginWithFacebookLL' and method 'loginWithFacebook'");
    target.loginWithFacebookLL = Utils.castView(view, R.id.login_with_facebook_ll, "field 'loginWithFacebookLL'", LinearLayout.class);
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginWithFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_the_app_ll, "field 'shareTheAppLL' and method 'shareTheApp'");
    target.shareTheAppLL = Utils.castView(view, R.id.share_the_app_ll, "field 'shareTheAppLL'", LinearLayout.class);
    view2131231147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareTheApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_the_app_ll, "field 'rateTheAppLL' and method 'rateTheApp'");
    target.rateTheAppLL = Utils.castView(view, R.id.rate_the_app_ll, "field 'rateTheAppLL'", LinearLayout.class);
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rateTheApp();
      }
    });
    // From here down to cancel_fb_login the lookups set fields only. The sleep timer takes hours,
    // minutes and seconds in three separate EditText fields.
    target.activitySettiongs = Utils.findRequiredViewAsType(source, R.id.activity_settings_rl, "field 'activitySettiongs'", RelativeLayout.class);
    target.fullScreenCB = Utils.findRequiredViewAsType(source, R.id.full_screen_cb, "field 'fullScreenCB'", CheckBox.class);
    target.lanTV = Utils.findRequiredViewAsType(source, R.id.lan_tv, "field 'lanTV'", TextView.class);
    target.sleepTimerWindow = Utils.findRequiredViewAsType(source, R.id.sleep_timer_window, "field 'sleepTimerWindow'", SlidingPanelUtility.class);
    target.sleepHoursET = Utils.findRequiredViewAsType(source, R.id.sleep_hours_et, "field 'sleepHoursET'", EditText.class);
    target.sleepMinET = Utils.findRequiredViewAsType(source, R.id.sleep_min_et, "field 'sleepMinET'", EditText.class);
    target.sleepSecondsET = Utils.findRequiredViewAsType(source, R.id.sleep_seconds_et, "field 'sleepSecondsET'", EditText.class);
    target.changeBackground = Utils.findRequiredViewAsType(source, R.id.change_background_img, "field 'changeBackground'", LinearLayout.class);
    target.settingsTextTV = Utils.findRequiredViewAsType(source, R.id.settings_text_tv, "field 'settingsTextTV'", TextView.class);
    target.moreAppsTV = Utils.findRequiredViewAsType(source, R.id.more_apps_tv, "field 'moreAppsTV'", TextView.class);
    target.sleepTimerTextTV = Utils.findRequiredViewAsType(source, R.id.sleep_timer_text_tv, "field 'sleepTimerTextTV'", TextView.class);
    target.sleepTimerTimeTV = Utils.findRequiredViewAsType(source, R.id.sleep_timer_tv, "field 'sleepTimerTimeTV'", TextView.class);
    target.hideSmallClipsTV = Utils.findRequiredViewAsType(source, R.id.hide_small_clips_tv, "field 'hideSmallClipsTV'", TextView.class);
    target.hideSmallClipsSizeTV = Utils.findRequiredViewAsType(source, R.id.hide_small_clips_size_tv, "field 'hideSmallClipsSizeTV'", TextView.class);
    target.autoDownloadAlbumArtTV = Utils.findRequiredViewAsType(source, R.id.auto_download_album_art_tv, "field 'autoDownloadAlbumArtTV'", TextView.class);
    target.fullScreenTV = Utils.findRequiredViewAsType(source, R.id.full_screen_tv, "field 'fullScreenTV'", TextView.class);
    target.albumViewTypeTV = Utils.findRequiredViewAsType(source, R.id.album_view_type_tv, "field 'albumViewTypeTV'", TextView.class);
    target.selectAnAlbumViewTV = Utils.findRequiredViewAsType(source, R.id.select_an_album_view_tv, "field 'selectAnAlbumViewTV'", TextView.class);
    target.gridTV = Utils.findRequiredViewAsType(source, R.id.grid_tv, "field 'gridTV'", TextView.class);
    target.listTV = Utils.findRequiredViewAsType(source, R.id.list_tv, "field 'listTV'", TextView.class);
    target.connectWithFacebookTV = Utils.findRequiredViewAsType(source, R.id.connect_with_facebook_tv, "field 'connectWithFacebookTV'", TextView.class);
    target.loginStatus = Utils.findRequiredViewAsType(source, R.id.login_status, "field 'loginStatus'", TextView.class);
    target.shareTheAppTV = Utils.findRequiredViewAsType(source, R.id.share_the_app_tv, "field 'shareTheAppTV'", TextView.class);
    target.rateTheAppTV = Utils.findRequiredViewAsType(source, R.id.rate_the_app_tv, "field 'rateTheAppTV'", TextView.class);
    // cancel_fb_login follows the same find, cast, keep and listen steps as continue_fb_login,
    // even though it is bound after the plain lookups.
    view = Utils.findRequiredView(source, R.id.cancel_fb_login, "field 'cancelFacebookLoginTV' and method 'cancelFacebookLogin'");
    target.cancelFacebookLoginTV = Utils.castView(view, R.id.cancel_fb_login, "field 'cancelFacebookLoginTV'", TextView.class);
    view2131230810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelFacebookLogin();
      }
    });
    target.selectOptionWindowSPU = Utils.findRequiredViewAsType(source, R.id.select_option_window, "field 'selectOptionWindowSPU'", SlidingPanelUtility.class);
    target.selectOptionLV = Utils.findRequiredViewAsType(source, R.id.select_option_lv, "field 'selectOptionLV'", ListView.class);
    target.popupSleepTimerTextTV = Utils.findRequiredViewAsType(source, R.id.popup_sleep_timer_text, "field 'popupSleepTimerTextTV'", TextView.class);
    target.popupHoursTV = Utils.findRequiredViewAsType(source, R.id.popup_hours_text, "field 'popupHoursTV'", TextView.class);
    target.popupMinutesTV = Utils.findRequiredViewAsType(source, R.id.popup_minutes_text, "field 'popupMinutesTV'", TextView.class);
    target.popupSecondsTV = Utils.findRequiredViewAsType(source, R.id.popup_seconds_text, "field 'popupSecondsTV'", TextView.class);
    // The reset and start views in the sleep timer popup call sleepResetTV and sleepStartTV on
    // click; both also get activity fields.
    view = Utils.findRequiredView(source, R.id.sleep_reset_tv, "field 'popupSleepResetTV' and method 'sleepResetTV'");
    target.popupSleepResetTV = Utils.castView(view, R.id.sleep_reset_tv, "field 'popupSleepResetTV'", TextView.class);
    view2131231161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sleepResetTV();
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep_start_tv, "field 'popupSleepStartTV' and method 'sleepStartTV'");
    target.popupSleepStartTV = Utils.castView(view, R.id.sleep_start_tv, "field 'popupSleepStartTV'", TextView.class);
    view2131231163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sleepStartTV();
      }
    });
    // Bound for its handler only. The activity has no field for sleep_timer_back_ll, back_ll or
    // menu_option_ll, so the kept View field is the only reference to each, and the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.sleep_timer_back_ll, "method 'backSleepTimer'");
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backSleepTimer();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'back'");
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // Unlike every other handler, this is an OnTouchListener without debouncing, so menuOption
    // runs for each touch event the view receives, such as the down, any moves and the up of one
    // gesture.
    view = Utils.findRequiredView(source, R.id.menu_option_ll, "method 'menuOption'");
    view2131230974 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // menuOption's boolean becomes the consumed flag: true stops the view's own onTouchEvent
        // from handling the event, and false passes the event on to the view's default handling.
        return target.menuOption();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling steps below can still reach
    // the activity.
    SettingActivity target = this.target;
    // A second call throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so any later call fails the check above even if a step
    // below throws.
    this.target = null;

    // Nulling every bound field lets the views be collected with the layout even if the activity
    // object outlives it. Code that reads these fields after unbind gets null.
    target.fbLoginRL = null;
    target.fbProfileIV = null;
    target.fbNameTV = null;
    target.connectToFacebookLogin = null;
    target.albumViewTypeWindow = null;
    target.moreAppsLL = null;
    target.sleepTimerLL = null;
    target.hideSmallClipsLL = null;
    target.languageLL = null;
    target.autoDownloadAlbumArtLL = null;
    target.fullScreenLL = null;
    target.albumViewTypeLL = null;
    target.albumViewTypeIV = null;
    target.gridViewLL = null;
    target.listViewLL = null;
    target.loginWithFacebookLL = null;
    target.shareTheAppLL = null;
    target.rateTheAppLL = null;
    target.activitySettiongs = null;
    target.fullScreenCB = null;
    target.lanTV = null;
    target.sleepTimerWindow = null;
    target.sleepHoursET = null;
    target.sleepMinET = null;
    target.sleepSecondsET = null;
    target.changeBackground = null;
    target.settingsTextTV = null;
    target.moreAppsTV = null;
    target.sleepTimerTextTV = null;
    target.sleepTimerTimeTV = null;
    target.hideSmallClipsTV = null;
    target.hideSmallClipsSizeTV = null;
    target.autoDownloadAlbumArtTV = null;
    target.fullScreenTV = null;
    target.albumViewTypeTV = null;
    target.selectAnAlbumViewTV = null;
    target.gridTV = null;
    target.listTV = null;
    target.connectWithFacebookTV = null;
    target.loginStatus = null;
    target.shareTheAppTV = null;
    target.rateTheAppTV = null;
    target.cancelFacebookLoginTV = null;
    target.selectOptionWindowSPU = null;
    target.selectOptionLV = null;
    target.popupSleepTimerTextTV = null;
    target.popupHoursTV = null;
    target.popupMinutesTV = null;
    target.popupSecondsTV = null;
    target.popupSleepResetTV = null;
    target.popupSleepStartTV = null;

    // Each kept view has its listener removed before its reference is dropped, because the
    // listener's captured target would otherwise keep the activity reachable from the view.
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    // The menu option view had a touch listener, not a click listener, so it is the touch listener
    // that is cleared here.
    view2131230974.setOnTouchListener(null);
    view2131230974 = null;
  }
}
