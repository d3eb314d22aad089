/*
 * A single callback reporting a click on the genre at a position.
 */
package com.cyrarix.beatlemusicplayer.listener;

public interface GenresRecyclerViewListener {
    public void onGenresClick(int pos);
}
