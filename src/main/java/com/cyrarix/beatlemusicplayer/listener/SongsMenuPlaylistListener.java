/*
 * A single callback that reports the chosen playlist menu entry by position.
 */
package com.cyrarix.beatlemusicplayer.listener;

public interface SongsMenuPlaylistListener {

    public void selectItem(int pos);

}
