/*
 * A single callback reporting a click on the artist at a position.
 */
package com.cyrarix.beatlemusicplayer.listener;

public interface ArtistRecyclerViewListener {
    public void onArtistClick(int pos);
}
