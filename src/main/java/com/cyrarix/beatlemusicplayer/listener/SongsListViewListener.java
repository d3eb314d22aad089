/*
 * Two position callbacks, for play and for options, each carrying a playlist string.
 */
package com.cyrarix.beatlemusicplayer.listener;

public interface SongsListViewListener {
    public void playSong(int pos, String selectPlaylist);

    public void selectOption(int pos, String selectPlaylist);
}
