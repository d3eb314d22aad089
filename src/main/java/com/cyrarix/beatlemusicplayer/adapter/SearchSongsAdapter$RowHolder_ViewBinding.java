/*
 * Connects a SearchSongsAdapter.RowHolder to its row view. The constructor finds six views by id
 * in the source view and stores them in the holder's fields, and unbind clears them again.
 * Utils.findRequiredViewAsType fails when a view is missing or of another type, naming the field
 * in its message.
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

public class SearchSongsAdapter$RowHolder_ViewBinding implements Unbinder {
  private SearchSongsAdapter.RowHolder target;

  @UiThread
  public SearchSongsAdapter$RowHolder_ViewBinding(SearchSongsAdapter.RowHolder target, View source) {
    this.target = target;

    target.songsLL = Utils.findRequiredViewAsType(source, R.id.songs_ll, "field 'songsLL'", LinearLayout.class);
    target.songTitleTV = Utils.findRequiredViewAsType(source, R.id.song_title_tv, "field 'songTitleTV'", TextView.class);
    target.songArtistTV = Utils.findRequiredViewAsType(source, R.id.song_artist_tv, "field 'songArtistTV'", TextView.class);
    target.songDurationTV = Utils.findRequiredViewAsType(source, R.id.song_duration_tv, "field 'songDurationTV'", TextView.class);
    target.artistLL = Utils.findRequiredViewAsType(source, R.id.artist_ll, "field 'artistLL'", LinearLayout.class);
    target.artistNameTV = Utils.findRequiredViewAsType(source, R.id.artist_name_tv, "field 'artistNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSongsAdapter.RowHolder target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so this binding no longer refers to the holder.
    this.target = null;

    target.songsLL = null;
    target.songTitleTV = null;
    target.songArtistTV = null;
    target.songDurationTV = null;
    target.artistLL = null;
    target.artistNameTV = null;
  }
}
