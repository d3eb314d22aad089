/*
 * A single callback that passes the clicked GalleryModle item.
 */
package com.cyrarix.beatlemusicplayer.listener;

import com.cyrarix.beatlemusicplayer.model.GalleryModle;

public interface GalleryListener {
    public void onGalleryItemClick(GalleryModle galleryModle);
}
