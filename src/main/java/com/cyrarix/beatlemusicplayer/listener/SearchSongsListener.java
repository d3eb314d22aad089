/*
 * Search result callbacks: an artist click by position, or a song click carrying its SongsModel.
 */
package com.cyrarix.beatlemusicplayer.listener;

import com.cyrarix.beatlemusicplayer.model.SongsModel;

public interface SearchSongsListener {

    public void onArtistClick(int pos);

    public void onSongClickListener(SongsModel songsModel);
}
