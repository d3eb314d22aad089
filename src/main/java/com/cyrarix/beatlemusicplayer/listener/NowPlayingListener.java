/*
 * A single callback that reports a now-playing position.
 */
package com.cyrarix.beatlemusicplayer.listener;

public interface NowPlayingListener {
    public void nowPlaying(int position);

}
