/*
 * Connects a PlaylistActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. It also attaches click listeners that
 * forward taps to the activity's handler methods, and one touch listener whose result the activity
 * decides. Each view that gets a listener is also kept in a private field here, because unbind
 * needs those references later to detach the listeners. The order is construct once after the
 * layout exists, then call unbind exactly once. After unbind the activity's view fields are null
 * and no listener can reach it.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.utility.SlidingPanelUtility;

/**
 * Unbinder contract: the instance owns the link between one activity and its views until unbind is
 * called; it holds no other state.
 */
public class PlaylistActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the marker that bindings
   * were already cleared.
   */
  private PlaylistActivity target;

  /**
   * Each of these 23 fields holds a view that received a listener, so unbind can remove it; they
   * are never read for anything else.
   */
  private View addLLView;
  private View playlistLLView;
  private View shakeDeviceLLView;
  private View sendSongLLView;
  private View equilizerLLView;
  private View shuffleLLView;
  private View repeateLLView;
  private View menuLLView;
  private View savePlaylistTVView;
  private View createPlaylistTVView;
  private View ringCutterResetTVView;
  private View ringCutterStartTVView;
  /**
   * From here down, the views are kept only here and not in the activity, because the activity
   * binds only their click or touch methods, not the views themselves.
   */
  private View showImageLLView;
  private View settingOptionsLLView;
  private View playPauseLLView;
  private View previousLLView;
  private View nextLLView;
  private View backLLView;
  private View ringtoneCutterBackLLView;
  private View ringtoneCutterFileFolderLLView;
  private View playlistBackLLView;
  private View backNowPlayingLLView;
  private View parentRLView;

  /**
   * Convenience form that searches the activity's whole window, so it must run after the
   * activity's content view is set or the lookups below will fail.
   */
  @UiThread
  public PlaylistActivity_ViewBinding(PlaylistActivity target) {
    // The decor view is the window's root, so every id in the activity's layout is reachable
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lint suppression covers the touch listener on parent_rl, which handles raw touches without
   * a matching performClick call.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public PlaylistActivity_ViewBinding(final PlaylistActivity target, View source) {
    // Stored before any lookup so unbind can later detect a repeat call.
    this.target = target;

    // Reused scratch variable: for each listened view it holds the found view long enough to cast
    // it, remember it and attach its listener.
    View view;
    // Required lookups throw an IllegalStateException naming the quoted field if the id is absent
    // or the view has the wrong type, so layout and activity must stay in step or construction
    // fails at once.
    target.repeateIV = Utils.findRequiredViewAsType(source, R.id.repeate_iv, "field 'repeateIV'", ImageView.class);
    target.backgroundLL = Utils.findRequiredViewAsType(source, R.id.background_ll, "field 'backgroundLL'", LinearLayout.class);
    target.songThumbIV = Utils.findRequiredViewAsType(source, R.id.song_thumb_iv, "field 'songThumbIV'", ImageView.class);
    target.playPauseIV = Utils.findRequiredViewAsType(source, R.id.play_pouse_iv, "field 'playPauseIV'", ImageView.class);
    target.songNameTV = Utils.findRequiredViewAsType(source, R.id.song_name_tv, "field 'songNameTV'", TextView.class);
    target.songArtistTV = Utils.findRequiredViewAsType(source, R.id.song_artist_tv, "field 'songArtistTV'", TextView.class);
    target.songSizeTV = Utils.findRequiredViewAsType(source, R.id.song_size_tv, "field 'songSizeTV'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.startTimeTV = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTV'", TextView.class);
    target.endTimeTV = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTV'", TextView.class);
    // Two-step pattern for views that are both a field and a click target: find as a plain View
    // first, then cast for the field, so the listener and the stored reference are the same
    // object.
    view = Utils.findRequiredView(source, R.id.add_ll, "field 'addLL' and method 'add'");
    // castView turns a type mismatch into an IllegalStateException carrying the field description
    // instead of a bare ClassCastException.
    target.addLL = Utils.castView(view, R.id.add_ll, "field 'addLL'", LinearLayout.class);
    // Kept here because the activity field is nulled in unbind, while the listener must still be
    // detached from this exact view.
    addLLView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has
    // finished being posted, so rapid double taps across these buttons invoke at most one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view holds a reference to the activity
        // until unbind clears the listener.
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.playlist_ll, "field 'playlistLL' and method 'playlist'");
    target.playlistLL = Utils.castView(view, R.id.playlist_ll, "field 'playlistLL'", LinearLayout.class);
    playlistLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playlist();
      }
    });
    // The icon and its clickable container are separate views; only the container gets the
    // listener, so taps anywhere in the row reach shakeDevice.
    target.shakeDeviceIV = Utils.findRequiredViewAsType(source, R.id.shake_device_iv, "field 'shakeDeviceIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shake_device_ll, "field 'shakeDeviceLL' and method 'shakeDevice'");
    target.shakeDeviceLL = Utils.castView(view, R.id.shake_device_ll, "field 'shakeDeviceLL'", LinearLayout.class);
    shakeDeviceLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shakeDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_song_ll, "field 'sendSongLL' and method 'sendSong'");
    target.sendSongLL = Utils.castView(view, R.id.send_song_ll, "field 'sendSongLL'", LinearLayout.class);
    sendSongLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSong();
      }
    });
    view = Utils.findRequiredView(source, R.id.equilizer_ll, "field 'equilizerLL' and method 'equilizer'");
    target.equilizerLL = Utils.castView(view, R.id.equilizer_ll, "field 'equilizerLL'", LinearLayout.class);
    equilizerLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.equilizer();
      }
    });
    view = Utils.findRequiredView(source, R.id.shuffle_ll, "field 'shuffleLL' and method 'shuffle'");
    target.shuffleLL = Utils.castView(view, R.id.shuffle_ll, "field 'shuffleLL'", LinearLayout.class);
    shuffleLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shuffle();
      }
    });
    target.shuffleIV = Utils.findRequiredViewAsType(source, R.id.shuffle_iv, "field 'shuffleIV'", ImageView.class);
    // The handler name differs from the view name here: taps on repeate_ll call noRepeate, so a
    // rename must update both sides together.
    view = Utils.findRequiredView(source, R.id.repeate_ll, "field 'repeateLL' and method 'noRepeate'");
    target.repeateLL = Utils.castView(view, R.id.repeate_ll, "field 'repeateLL'", LinearLayout.class);
    repeateLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noRepeate();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_ll, "field 'menuLL' and method 'menu'");
    target.menuLL = Utils.castView(view, R.id.menu_ll, "field 'menuLL'", LinearLayout.class);
    menuLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu();
      }
    });
    // Plain lookups with no listener; the activity drives these panels, lists and inputs itself.
    target.selectOptionLL = Utils.findRequiredViewAsType(source, R.id.select_option_ll, "field 'selectOptionLL'", LinearLayout.class);
    // Sliding panels are bound as SlidingPanelUtility, so the layout must declare that exact view
    // class for these ids or the type check throws.
    target.selectOptionWindowSPU = Utils.findRequiredViewAsType(source, R.id.select_option_window, "field 'selectOptionWindowSPU'", SlidingPanelUtility.class);
    target.selectOptionLV = Utils.findRequiredViewAsType(source, R.id.select_option_lv, "field 'selectOptionLV'", ListView.class);
    target.ringtoneCutterWindow = Utils.findRequiredViewAsType(source, R.id.ringtone_cutter_window, "field 'ringtoneCutterWindow'", SlidingPanelUtility.class);
    target.playlistWindow = Utils.findRequiredViewAsType(source, R.id.playlist_window, "field 'playlistWindow'", SlidingPanelUtility.class);
    target.enterPlaylistLL = Utils.findRequiredViewAsType(source, R.id.enter_playlist_ll, "field 'enterPlaylistLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_playlist_tv, "field 'savePlaylistTV' and method 'savePlaylist'");
    target.savePlaylistTV = Utils.castView(view, R.id.save_playlist_tv, "field 'savePlaylistTV'", TextView.class);
    savePlaylistTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePlaylist();
      }
    });
    target.playlistET = Utils.findRequiredViewAsType(source, R.id.playlist_et, "field 'playlistET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_playlist_tv, "field 'createPlaylistTV' and method 'createPlaylist'");
    target.createPlaylistTV = Utils.castView(view, R.id.create_playlist_tv, "field 'createPlaylistTV'", TextView.class);
    createPlaylistTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createPlaylist();
      }
    });
    target.playlistText = Utils.findRequiredViewAsType(source, R.id.playlist_text, "field 'playlistText'", TextView.class);
    target.addPlaylistLV = Utils.findRequiredViewAsType(source, R.id.playlist_lv, "field 'addPlaylistLV'", ListView.class);
    target.showImageWindow = Utils.findRequiredViewAsType(source, R.id.show_image_window, "field 'showImageWindow'", SlidingPanelUtility.class);
    // The six ring cutter inputs split the start and end times into hours, minutes and seconds
    // fields; how they are combined is up to the activity.
    target.ringCutterStartHoursET = Utils.findRequiredViewAsType(source, R.id.ring_cutter_start_hours_et, "field 'ringCutterStartHoursET'", EditText.class);
    target.ringCutterStartMinET = Utils.findRequiredViewAsType(source, R.id.ring_cutter_start_min_et, "field 'ringCutterStartMinET'", EditText.class);
    target.ringCutterStartSecET = Utils.findRequiredViewAsType(source, R.id.ring_cutter_start_sec_et, "field 'ringCutterStartSecET'", EditText.class);
    target.ringCutterEndHoursET = Utils.findRequiredViewAsType(source, R.id.ring_cutter_end_hours_et, "field 'ringCutterEndHoursET'", EditText.class);
    target.ringCutterEndMinET = Utils.findRequiredViewAsType(source, R.id.ring_cutter_end_min_et, "field 'ringCutterEndMinET'", EditText.class);
    target.ringCutterEndSecET = Utils.findRequiredViewAsType(source, R.id.ring_cutter_end_sec_et, "field 'ringCutterEndSecET'", EditText.class);
    target.nowPlaingLL = Utils.findRequiredViewAsType(source, R.id.now_plaing_ll, "field 'nowPlaingLL'", LinearLayout.class);
    target.changeBackground = Utils.findRequiredViewAsType(source, R.id.change_background_img, "field 'changeBackground'", LinearLayout.class);
    target.nowPlayingSongsLV = Utils.findRequiredViewAsType(source, R.id.now_playing_songs_lv, "field 'nowPlayingSongsLV'", ListView.class);
    target.beatlePlayedTV = Utils.findRequiredViewAsType(source, R.id.beatle_played_tv, "field 'beatlePlayedTV'", TextView.class);
    target.popupRngtoneCutterText = Utils.findRequiredViewAsType(source, R.id.popup_ringtone_cutter_text, "field 'popupRngtoneCutterText'", TextView.class);
    target.popupStartTimeText = Utils.findRequiredViewAsType(source, R.id.popup_start_time_text, "field 'popupStartTimeText'", TextView.class);
    target.popupStartTimeHoursText = Utils.findRequiredViewAsType(source, R.id.popup_start_time_hours_text, "field 'popupStartTimeHoursText'", TextView.class);
    target.popupStartTimeMinutesText = Utils.findRequiredViewAsType(source, R.id.popup_start_time_minutes_text, "field 'popupStartTimeMinutesText'", TextView.class);
    target.popupStartTimeSecondsText = Utils.findRequiredViewAsType(source, R.id.popup_start_time_seconds_text, "field 'popupStartTimeSecondsText'", TextView.class);
    target.popupEndTimeText = Utils.findRequiredViewAsType(source, R.id.popup_end_time_text, "field 'popupEndTimeText'", TextView.class);
    target.popupEndTimeHoursText = Utils.findRequiredViewAsType(source, R.id.popup_end_time_hours_text, "field 'popupEndTimeHoursText'", TextView.class);
    target.popupEndTimeMinutesText = Utils.findRequiredViewAsType(source, R.id.popup_end_time_minutes_text, "field 'popupEndTimeMinutesText'", TextView.class);
    target.popupEndTimeSecondsText = Utils.findRequiredViewAsType(source, R.id.popup_end_time_seconds_text, "field 'popupEndTimeSecondsText'", TextView.class);
    // The handler shares its name with the field ringCutterResetTV; Java allows this because
    // fields and methods live in separate namespaces.
    view = Utils.findRequiredView(source, R.id.ring_cutter_reset_tv, "field 'ringCutterResetTV' and method 'ringCutterResetTV'");
    target.ringCutterResetTV = Utils.castView(view, R.id.ring_cutter_reset_tv, "field 'ringCutterResetTV'", TextView.class);
    ringCutterResetTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ringCutterResetTV();
      }
    });
    // Taps on ring_cutter_start_tv call ringCutterCutTV, not a method named after the view.
    view = Utils.findRequiredView(source, R.id.ring_cutter_start_tv, "field 'ringCutterStartTV' and method 'ringCutterCutTV'");
    target.ringCutterStartTV = Utils.castView(view, R.id.ring_cutter_start_tv, "field 'ringCutterStartTV'", TextView.class);
    ringCutterStartTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ringCutterCutTV();
      }
    });
    target.nowPlayingText = Utils.findRequiredViewAsType(source, R.id.now_playing_text, "field 'nowPlayingText'", TextView.class);
    // Bound by type as AdView from the Google Mobile Ads library, so the layout must use that
    // class for adView.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // Method-only binding: no activity field is set, so this stored reference is the only way
    // unbind can reach the view.
    view = Utils.findRequiredView(source, R.id.show_image_ll, "method 'showImageLL'");
    showImageLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showImageLL();
      }
    });
    // The id is setting_options_ll but the handler is settingOption, singular; the quoted
    // description names the method for error messages.
    view = Utils.findRequiredView(source, R.id.setting_options_ll, "method 'settingOption'");
    settingOptionsLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingOption();
      }
    });
    // The id spells play_pouse_ll, matching play_pouse_iv above; the ids must stay exactly as the
    // layout spells them.
    view = Utils.findRequiredView(source, R.id.play_pouse_ll, "method 'playPause'");
    playPauseLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.previous_ll, "method 'previous'");
    previousLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previous();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_ll, "method 'next'");
    nextLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // Four separate back targets (back_ll, ringtone_cutter_back_ll, playlist_back_ll,
    // back_now_playing_ll) each call their own handler, so each panel's back action can differ.
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'back'");
    backLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ringtone_cutter_back_ll, "method 'backRingtoneCutter'");
    ringtoneCutterBackLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backRingtoneCutter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ringtone_cutter_file_folder_ll, "method 'ringtoneCutterFileFolder'");
    ringtoneCutterFileFolderLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ringtoneCutterFileFolder();
      }
    });
    view = Utils.findRequiredView(source, R.id.playlist_back_ll, "method 'backPlaylist'");
    playlistBackLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPlaylist();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_now_playing_ll, "method 'backNowPlaying'");
    backNowPlayingLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNowPlaying();
      }
    });
    // The only touch binding. Its listener is not debounced and fires on every MotionEvent in the
    // gesture, including down, move and up.
    view = Utils.findRequiredView(source, R.id.parent_rl, "method 'parentRL'");
    parentRLView = view;
    // An OnTouchListener receives the event before the view's own touch handling, so its return
    // value decides whether parent_rl or its default behaviour sees the event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The activity's boolean is returned as-is: true consumes the event, so parent_rl's own
        // handling and any click on parent_rl will not run; false lets them run.
        return target.parentRL();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first because the field is cleared immediately, yet the
    // activity's fields still need nulling below.
    PlaylistActivity target = this.target;
    // A second unbind fails loudly rather than silently, because the first call already nulled the
    // target and every view reference, and repeating the listener removal below would dereference
    // nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so any later unbind call is rejected by the check
    // above.
    this.target = null;

    // Every activity field set in the constructor is nulled, 55 in all, so the activity no longer
    // points at views from a discarded layout; only fields the constructor assigned appear here.
    target.repeateIV = null;
    target.backgroundLL = null;
    target.songThumbIV = null;
    target.playPauseIV = null;
    target.songNameTV = null;
    target.songArtistTV = null;
    target.songSizeTV = null;
    target.seekbar = null;
    target.startTimeTV = null;
    target.endTimeTV = null;
    target.addLL = null;
    target.playlistLL = null;
    target.shakeDeviceIV = null;
    target.shakeDeviceLL = null;
    target.sendSongLL = null;
    target.equilizerLL = null;
    target.shuffleLL = null;
    target.shuffleIV = null;
    target.repeateLL = null;
    target.menuLL = null;
    target.selectOptionLL = null;
    target.selectOptionWindowSPU = null;
    target.selectOptionLV = null;
    target.ringtoneCutterWindow = null;
    target.playlistWindow = null;
    target.enterPlaylistLL = null;
    target.savePlaylistTV = null;
    target.playlistET = null;
    target.createPlaylistTV = null;
    target.playlistText = null;
    target.addPlaylistLV = null;
    target.showImageWindow = null;
    target.ringCutterStartHoursET = null;
    target.ringCutterStartMinET = null;
    target.ringCutterStartSecET = null;
    target.ringCutterEndHoursET = null;
    target.ringCutterEndMinET = null;
    target.ringCutterEndSecET = null;
    target.nowPlaingLL = null;
    target.changeBackground = null;
    target.nowPlayingSongsLV = null;
    target.beatlePlayedTV = null;
    target.popupRngtoneCutterText = null;
    target.popupStartTimeText = null;
    target.popupStartTimeHoursText = null;
    target.popupStartTimeMinutesText = null;
    target.popupStartTimeSecondsText = null;
    target.popupEndTimeText = null;
    target.popupEndTimeHoursText = null;
    target.popupEndTimeMinutesText = null;
    target.popupEndTimeSecondsText = null;
    target.ringCutterResetTV = null;
    target.ringCutterStartTV = null;
    target.nowPlayingText = null;
    target.adView = null;

    // Removing each listener breaks the view-to-activity link held through the captured target;
    // after this a tap on these views calls nothing.
    addLLView.setOnClickListener(null);
    addLLView = null;
    playlistLLView.setOnClickListener(null);
    playlistLLView = null;
    shakeDeviceLLView.setOnClickListener(null);
    shakeDeviceLLView = null;
    sendSongLLView.setOnClickListener(null);
    sendSongLLView = null;
    equilizerLLView.setOnClickListener(null);
    equilizerLLView = null;
    shuffleLLView.setOnClickListener(null);
    shuffleLLView = null;
    repeateLLView.setOnClickListener(null);
    repeateLLView = null;
    menuLLView.setOnClickListener(null);
    menuLLView = null;
    savePlaylistTVView.setOnClickListener(null);
    savePlaylistTVView = null;
    createPlaylistTVView.setOnClickListener(null);
    createPlaylistTVView = null;
    ringCutterResetTVView.setOnClickListener(null);
    ringCutterResetTVView = null;
    ringCutterStartTVView.setOnClickListener(null);
    ringCutterStartTVView = null;
    // The method-only views are detached the same way, using the references stored here since the
    // activity never had fields for them.
    showImageLLView.setOnClickListener(null);
    showImageLLView = null;
    settingOptionsLLView.setOnClickListener(null);
    settingOptionsLLView = null;
    playPauseLLView.setOnClickListener(null);
    playPauseLLView = null;
    previousLLView.setOnClickListener(null);
    previousLLView = null;
    nextLLView.setOnClickListener(null);
    nextLLView = null;
    backLLView.setOnClickListener(null);
    backLLView = null;
    ringtoneCutterBackLLView.setOnClickListener(null);
    ringtoneCutterBackLLView = null;
    ringtoneCutterFileFolderLLView.setOnClickListener(null);
    ringtoneCutterFileFolderLLView = null;
    playlistBackLLView.setOnClickListener(null);
    playlistBackLLView = null;
    backNowPlayingLLView.setOnClickListener(null);
    backNowPlayingLLView = null;
    // Cleared with setOnTouchListener rather than setOnClickListener, because parent_rl was bound
    // for touches; clearing its click listener would leave the touch listener and the activity
    // reference in place.
    parentRLView.setOnTouchListener(null);
    parentRLView = null;
  }
}
