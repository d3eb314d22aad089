/*
 * A single callback reporting a click on the album at a position.
 */
package com.cyrarix.beatlemusicplayer.listener;

public interface AlbumGridViewListener {
    public void onAlbumClick(int pos);


}
