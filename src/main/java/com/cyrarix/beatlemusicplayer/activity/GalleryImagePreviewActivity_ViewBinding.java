/*
 * Fills GalleryImagePreviewActivity's four view fields and attaches debounced click listeners:
 * default_tv, today_tv and permanent_tv call defaultBackground, today and permanant, and back_ll
 * calls back. Each of the three labels is both a field and a click target, so it is found once
 * with findRequiredView and then cast to TextView. unbind nulls the fields, removes all four
 * listeners, and throws if it is called a second time.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;

/**
 * Stores each clickable view so that unbind can detach its listener, including back_ll, which has
 * no field on the activity.
 */
public class GalleryImagePreviewActivity_ViewBinding implements Unbinder {

    private GalleryImagePreviewActivity target;
    private View view2131230854;
    private View view2131231247;
    private View view2131231026;
    private View view2131230782;

    @UiThread
    public GalleryImagePreviewActivity_ViewBinding(GalleryImagePreviewActivity target) {
        // Searches the window's decor view, so this must run after the activity has called
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GalleryImagePreviewActivity_ViewBinding(final GalleryImagePreviewActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails with the field and method named in the message if default_tv is absent;
        // castView then requires it to be a TextView.
        view = Utils.findRequiredView(source, R.id.default_tv, "field 'defaultTV' and method 'defaultBackground'");
        target.defaultTV = Utils.castView(view, R.id.default_tv, "field 'defaultTV'", TextView.class);
        view2131230854 = view;
        // Debouncing keeps a quick double tap from running defaultBackground, and with it
        // onBackPressed, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.defaultBackground();
            }
        });
        view = Utils.findRequiredView(source, R.id.today_tv, "field 'todayTV' and method 'today'");
        target.todayTV = Utils.castView(view, R.id.today_tv, "field 'todayTV'", TextView.class);
        view2131231247 = view;
        // Without debouncing, a double tap here could insert the same path into the database twice
        // before the screen closes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.today();
            }
        });
        view = Utils.findRequiredView(source, R.id.permanent_tv, "field 'permanentTV' and method 'permanant'");
        target.permanentTV = Utils.castView(view, R.id.permanent_tv, "field 'permanentTV'", TextView.class);
        view2131231026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.permanant();
            }
        });
        target.previewIV = Utils.findRequiredViewAsType(source, R.id.preview_iv, "field 'previewIV'", ImageView.class);
        // The back row is bound only for its click handler.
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
        GalleryImagePreviewActivity target = this.target;
        // Prevents a second unbind, which would otherwise call setOnClickListener on views already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the binding counts as released from this point on.
        this.target = null;

        target.defaultTV = null;
        target.todayTV = null;
        target.permanentTV = null;
        target.previewIV = null;

        // The listeners capture target, so detaching all four drops the views' hold on the
        // activity before the view references are nulled.
        view2131230854.setOnClickListener(null);
        view2131230854 = null;
        view2131231247.setOnClickListener(null);
        view2131231247 = null;
        view2131231026.setOnClickListener(null);
        view2131231026 = null;
        view2131230782.setOnClickListener(null);
        view2131230782 = null;
    }
}
