/*
 * Connects a DeviceDetailFragment to its inflated layout. The constructor looks up eleven views
 * and stores them in the fragment's fields. It then attaches click listeners to nine views, and
 * each listener forwards to a fragment method such as getParentDir, sendFile or btnDisconnect.
 * Each clickable view is also kept in a field of its own, so that unbind can later detach its
 * listener. unbind undoes all of this and may run only once per binding.
 */
package com.cyrarix.beatlemusicplayer.SendFilesPackage.wifi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.widget.ExpandableHeightListView;

public class DeviceDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private DeviceDetailFragment target;

  /**
   * Each of these fields holds one clickable view for the life of the binding, so unbind can
   * remove exactly the listeners the constructor added.
   */
  private View view2131296407;

  private View view2131296456;

  private View view2131296621;

  private View view2131296432;

  private View view2131296433;

  private View view2131296616;

  private View view2131296607;

  private View view2131296609;

  private View view2131296611;

  /**
   * Must run on the UI thread, with source as the root of the fragment's layout. If any id is
   * missing or has the wrong view type, the lookup throws IllegalStateException and puts the
   * quoted description in the message.
   */
  @UiThread
  public DeviceDetailFragment_ViewBinding(final DeviceDetailFragment target, View source) {
    this.target = target;

    // A reusable local that holds each clickable view in turn before it is stored in its own
    // field.
    View view;
    target.completedSongsLV = Utils.findRequiredViewAsType(source, R.id.completed_songs_lv, "field 'completedSongsLV'", ExpandableHeightListView.class);
    target.pendingSongsLV = Utils.findRequiredViewAsType(source, R.id.pending_songs_lv, "field 'pendingSongsLV'", ExpandableHeightListView.class);
    target.includeSearchSongsLL = Utils.findRequiredViewAsType(source, R.id.include_search_songs_ll, "field 'includeSearchSongsLL'", LinearLayout.class);
    target.folderLV = Utils.findRequiredViewAsType(source, R.id.folder_lv, "field 'folderLV'", ExpandableHeightListView.class);
    target.searchSongsLV = Utils.findRequiredViewAsType(source, R.id.search_songs_lv, "field 'searchSongsLV'", ExpandableHeightListView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.filesTV = Utils.findRequiredViewAsType(source, R.id.files_tv, "field 'filesTV'", TextView.class);
    target.artistTV = Utils.findRequiredViewAsType(source, R.id.artist_tv, "field 'artistTV'", TextView.class);
    target.currentTV = Utils.findRequiredViewAsType(source, R.id.current_tv, "field 'currentTV'", TextView.class);
    // files_path_tv is looked up once as a plain View and then cast, because it is both the
    // filesPathTV field and the getParentDir click target. The description names both roles.
    view = Utils.findRequiredView(source, R.id.files_path_tv, "field 'filesPathTV' and method 'getParentDir'");
    target.filesPathTV = Utils.castView(view, R.id.files_path_tv, "field 'filesPathTV'", TextView.class);
    view2131296407 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // calls getParentDir only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getParentDir();
      }
    });
    target.folderLL = Utils.findRequiredViewAsType(source, R.id.folder_ll, "field 'folderLL'", LinearLayout.class);
    // From here on, the views only receive listeners and the fragment has no field for them. Only
    // the stored view reference lets unbind reach them again.
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'backSearchSongsLL'");
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backSearchSongsLL();
      }
    });
    view = Utils.findRequiredView(source, R.id.song_list_iv, "method 'songList'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.songList();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_disconnect, "method 'btnDisconnect'");
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnDisconnect();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_client, "method 'btnStartClient'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnStartClient();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_file, "method 'sendFile'");
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.files_ll, "method 'onFilesClick'");
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFilesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.artist_ll, "method 'onArtistClick'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onArtistClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.current_ll, "method 'onCurrentClick'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCurrentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before any other work, so a
    // repeated call reaches the throw instead of touching views a second time.
    DeviceDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completedSongsLV = null;
    target.pendingSongsLV = null;
    target.includeSearchSongsLL = null;
    target.folderLV = null;
    target.searchSongsLV = null;
    target.titleTV = null;
    target.filesTV = null;
    target.artistTV = null;
    target.currentTV = null;
    target.filesPathTV = null;
    target.folderLL = null;

    // Each anonymous listener holds the fragment. Clearing the listeners means the views no longer
    // keep the fragment reachable after unbind.
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
