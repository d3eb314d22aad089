/*
 * Fills GalleryActivity's three view fields from a root view and sends debounced clicks on the
 * back row to its back method. unbind nulls those fields and removes the listener; calling it a
 * second time throws IllegalStateException.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;

public class GalleryActivity_ViewBinding implements Unbinder {

    private GalleryActivity target;
    private View view2131230782;

    @UiThread
    public GalleryActivity_ViewBinding(GalleryActivity target) {
        // The one-argument form searches the whole window's decor view, so it must run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
        this.target = target;

        View view;
        target.changeBackground = Utils.findRequiredViewAsType(source, R.id.change_background_img, "field 'changeBackground'", LinearLayout.class);
        target.galleryTV = Utils.findRequiredViewAsType(source, R.id.gallery_tv, "field 'galleryTV'", TextView.class);
        target.galleryGV = Utils.findRequiredViewAsType(source, R.id.gallery_gv, "field 'galleryGV'", GridView.class);
        // The back row is looked up only to attach the click handler; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.back_ll, "method 'back'");
        view2131230782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GalleryActivity target = this.target;
        // A second unbind would find the target already cleared and fails here instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.changeBackground = null;
        target.galleryTV = null;
        target.galleryGV = null;

        // The listener holds target, so removing it stops the view from keeping the activity
        // reachable.
        view2131230782.setOnClickListener(null);
        view2131230782 = null;
    }
}
