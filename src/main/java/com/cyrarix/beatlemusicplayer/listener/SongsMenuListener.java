/*
 * A single callback that reports the chosen song menu entry by position.
 */
package com.cyrarix.beatlemusicplayer.listener;

public interface SongsMenuListener {

    public void songsMenuListener(int pos);
}
