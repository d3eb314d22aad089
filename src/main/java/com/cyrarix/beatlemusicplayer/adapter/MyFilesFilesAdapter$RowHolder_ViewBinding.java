/*
 * Connects a song row holder to its five views. The constructor looks up the row layout, the
 * option area and the title, artist and duration texts by id and stores them in the holder. unbind
 * clears all five fields again.
 */
package com.cyrarix.beatlemusicplayer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;

public class MyFilesFilesAdapter$RowHolder_ViewBinding implements Unbinder {
  private MyFilesFilesAdapter.RowHolder target;

  @UiThread
  public MyFilesFilesAdapter$RowHolder_ViewBinding(MyFilesFilesAdapter.RowHolder target,
      View source) {
    this.target = target;

    // Each lookup casts to the named type; the quoted field description is what appears in the
    // error if the view is missing.
    target.songsLL = Utils.findRequiredViewAsType(source, R.id.songs_ll, "field 'songsLL'", LinearLayout.class);
    target.selectOptionLL = Utils.findRequiredViewAsType(source, R.id.select_option_ll, "field 'selectOptionLL'", LinearLayout.class);
    target.songTitleTV = Utils.findRequiredViewAsType(source, R.id.song_title_tv, "field 'songTitleTV'", TextView.class);
    target.songArtistTV = Utils.findRequiredViewAsType(source, R.id.song_artist_tv, "field 'songArtistTV'", TextView.class);
    target.songDurationTV = Utils.findRequiredViewAsType(source, R.id.song_duration_tv, "field 'songDurationTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFilesFilesAdapter.RowHolder target = this.target;
    // Clearing sets target to null first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songsLL = null;
    target.selectOptionLL = null;
    target.songTitleTV = null;
    target.songArtistTV = null;
    target.songDurationTV = null;
  }
}
