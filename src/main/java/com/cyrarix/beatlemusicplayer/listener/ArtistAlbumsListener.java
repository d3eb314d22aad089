/*
 * Reports a clicked artist-album position together with a Bitmap supplied by the caller.
 */
package com.cyrarix.beatlemusicplayer.listener;

import android.graphics.Bitmap;

public interface ArtistAlbumsListener {
    public void onArtistAlbumsClickListener(int pos,Bitmap bitmap);
}
