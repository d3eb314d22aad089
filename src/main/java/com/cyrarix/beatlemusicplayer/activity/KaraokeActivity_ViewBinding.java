/*
 * Connects KaraokeActivity's ButterKnife-annotated fields and click methods to views in its
 * layout. The constructor looks up each required view, assigns it to the activity's field, and
 * wraps every @OnClick method in a DebouncingOnClickListener. The clickable views are kept in
 * fields so unbind can detach their listeners. unbind then clears the activity's view fields and
 * this binding's references, and may be called only once.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.utility.SlidingPanelUtility;

public class KaraokeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null marks a binding that was already undone.
   */
  private KaraokeActivity target;

  /**
   * Each clickable view is kept only so unbind can remove the listener set on it.
   */
  private View searchView;

  private View searchBackView;

  private View backView;

  private View karaokeBackView;

  private View karaokeFileFolderView;

  private View playPauseKaraokeView;

  private View startRecordingView;

  private View startKaraokeView;

  @UiThread
  public KaraokeActivity_ViewBinding(KaraokeActivity target) {
    // Binding against the decor view makes every view in the activity's window available for
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaraokeActivity_ViewBinding(final KaraokeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, naming the field in the message, so a layout change shows up at bind time.
    target.karaokeSongsRV = Utils.findRequiredViewAsType(source, R.id.karaoke_songs_rv, "field 'karaokeSongsRV'", RecyclerView.class);
    target.karaokeWindow = Utils.findRequiredViewAsType(source, R.id.karaoke_window, "field 'karaokeWindow'", SlidingPanelUtility.class);
    target.startRecordingIV = Utils.findRequiredViewAsType(source, R.id.start_recording_iv, "field 'startRecordingIV'", ImageView.class);
    target.startKaraokeIV = Utils.findRequiredViewAsType(source, R.id.start_karaoke_iv, "field 'startKaraokeIV'", ImageView.class);
    target.playPouseKaraokeIV = Utils.findRequiredViewAsType(source, R.id.play_pouse_karaoke_iv, "field 'playPouseKaraokeIV'", ImageView.class);
    target.thumbnailIV = Utils.findRequiredViewAsType(source, R.id.thumbnail_iv, "field 'thumbnailIV'", ImageView.class);
    target.karaokeSongTV = Utils.findRequiredViewAsType(source, R.id.karaoke_song_tv, "field 'karaokeSongTV'", TextView.class);
    target.karaokeSongPathTV = Utils.findRequiredViewAsType(source, R.id.karaoke_song_path_tv, "field 'karaokeSongPathTV'", TextView.class);
    target.beatleLL = Utils.findRequiredViewAsType(source, R.id.beatle_ll, "field 'beatleLL'", LinearLayout.class);
    target.showSearchLL = Utils.findRequiredViewAsType(source, R.id.show_search_ll, "field 'showSearchLL'", LinearLayout.class);
    target.searchSongET = Utils.findRequiredViewAsType(source, R.id.search_song_et, "field 'searchSongET'", EditText.class);
    target.changeBackground = Utils.findRequiredViewAsType(source, R.id.change_background_img, "field 'changeBackground'", LinearLayout.class);
    // Click targets only need to be Views, so findRequiredView is used without a type check; the
    // string names the method for the error message.
    view = Utils.findRequiredView(source, R.id.search_ll, "method 'search'");
    searchView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one is handled,
    // so a double tap does not toggle a state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back_ll, "method 'searchBack'");
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.karake_back_ll, "method 'backKaraoke'");
    karaokeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backKaraoke();
      }
    });
    // This view gets a listener like the others, so its clicks reach karaokeFileFolder.
    view = Utils.findRequiredView(source, R.id.karaoke_file_folder_ll, "method 'karaokeFileFolder'");
    karaokeFileFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.karaokeFileFolder();
      }
    });
    // The listener sits on the play_pause_karaoke_ll container, while the icon the activity
    // changes is the separate play_pouse_karaoke_iv view.
    view = Utils.findRequiredView(source, R.id.play_pause_karaoke_ll, "method 'playPauseKaraoke'");
    playPauseKaraokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.playPauseKaraoke();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_recording_ll, "method 'startRecording'");
    startRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startRecording();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_karaoke_ll, "method 'startKaraoke'");
    startKaraokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startKaraoke();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KaraokeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the inflated views.
    target.karaokeSongsRV = null;
    target.karaokeWindow = null;
    target.startRecordingIV = null;
    target.startKaraokeIV = null;
    target.playPouseKaraokeIV = null;
    target.thumbnailIV = null;
    target.karaokeSongTV = null;
    target.karaokeSongPathTV = null;
    target.beatleLL = null;
    target.showSearchLL = null;
    target.searchSongET = null;
    target.changeBackground = null;

    // Removing each listener stops a late click from calling into the activity after unbinding,
    // and the view reference is released right after.
    searchView.setOnClickListener(null);
    searchView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    backView.setOnClickListener(null);
    backView = null;
    karaokeBackView.setOnClickListener(null);
    karaokeBackView = null;
    karaokeFileFolderView.setOnClickListener(null);
    karaokeFileFolderView = null;
    playPauseKaraokeView.setOnClickListener(null);
    playPauseKaraokeView = null;
    startRecordingView.setOnClickListener(null);
    startRecordingView = null;
    startKaraokeView.setOnClickListener(null);
    startKaraokeView = null;
  }
}
