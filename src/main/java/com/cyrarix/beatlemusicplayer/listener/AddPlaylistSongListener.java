/*
 * A single callback that asks to play the song at an integer position.
 */
package com.cyrarix.beatlemusicplayer.listener;

public interface AddPlaylistSongListener {

    public void playSong(int pos);
}
