/*
 * Connects a folder row holder to its layout and name text: the constructor finds both views by id
 * and stores them in the holder, and unbind sets them back to null.
 */
package com.cyrarix.beatlemusicplayer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;

public class MyFilesFolderAdapter$RowHolder_ViewBinding implements Unbinder {
  private MyFilesFolderAdapter.RowHolder target;

  @UiThread
  public MyFilesFolderAdapter$RowHolder_ViewBinding(MyFilesFolderAdapter.RowHolder target,
      View source) {
    this.target = target;

    // A missing or mistyped view fails here with an error that names the field.
    target.folderLL = Utils.findRequiredViewAsType(source, R.id.folder_ll, "field 'folderLL'", LinearLayout.class);
    target.folderNameTV = Utils.findRequiredViewAsType(source, R.id.folder_name_tv, "field 'folderNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFilesFolderAdapter.RowHolder target = this.target;
    // Throws on a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.folderLL = null;
    target.folderNameTV = null;
  }
}
