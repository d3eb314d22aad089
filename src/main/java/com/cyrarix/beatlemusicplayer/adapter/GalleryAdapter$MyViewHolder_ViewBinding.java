/*
 * Connects a gallery row holder to its image view: the constructor looks up the view with id
 * gallery_iv in the row and stores it in the holder, and unbind clears that field again.
 */
package com.cyrarix.beatlemusicplayer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;

public class GalleryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GalleryAdapter.MyViewHolder target;

  @UiThread
  public GalleryAdapter$MyViewHolder_ViewBinding(GalleryAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.galleryIV = Utils.findRequiredViewAsType(source, R.id.gallery_iv, "field 'galleryIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryIV = null;
  }
}
