/*
 * Requests playback using a position, a Bitmap, a file path and a song name.
 */
package com.cyrarix.beatlemusicplayer.listener;

import android.graphics.Bitmap;

public interface KaraokeListener {

    public void playSong(int pos, Bitmap bitmap,String path,String songName);
}
