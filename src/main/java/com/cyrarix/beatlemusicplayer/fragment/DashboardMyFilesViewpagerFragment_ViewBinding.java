/*
 * Connects the fragment's view fields to the inflated layout by ID and attaches the back-folder
 * click and scroll-view touch handlers. unbind undoes all of it once; a second call throws.
 */
package com.cyrarix.beatlemusicplayer.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.utility.SlidingPanelUtility;
import com.cyrarix.beatlemusicplayer.widget.ExpandableHeightListView;

public class DashboardMyFilesViewpagerFragment_ViewBinding implements Unbinder {

    private DashboardMyFilesViewpagerFragment target;

    private View backDirLlView, scrollviewView;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public DashboardMyFilesViewpagerFragment_ViewBinding(DashboardMyFilesViewpagerFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an IllegalStateException naming the field if its ID is missing from
        // the layout or has the wrong type.
        target.folderLV = Utils.findRequiredViewAsType(source, R.id.folder_lv, "field 'folderLV'", ExpandableHeightListView.class);
        target.filesLV = Utils.findRequiredViewAsType(source, R.id.files_lv, "field 'filesLV'", ExpandableHeightListView.class);
        target.selectOptionWindowSPU = Utils.findRequiredViewAsType(source, R.id.select_option_window, "field 'selectOptionWindowSPU'", SlidingPanelUtility.class);
        target.selectOptionLV = Utils.findRequiredViewAsType(source, R.id.select_option_lv, "field 'selectOptionLV'", ListView.class);
        target.filesPathTV = Utils.findRequiredViewAsType(source, R.id.files_path_tv, "field 'filesPathTV'", TextView.class);
        target.dirTextTV = Utils.findRequiredViewAsType(source, R.id.dir_text_tv, "field 'dirTextTV'", TextView.class);

        view = Utils.findRequiredView(source, R.id.backDir_ll, "method 'getParentDir'");
        backDirLlView = view;
        // The debouncing listener drops a repeat click before the next main-thread pass, so a
        // double tap goes up only one folder level.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getParentDir();
            }
        });

        view = Utils.findRequiredView(source, R.id.scrollview, "method 'parent'");
        scrollviewView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                // Passes on parent()'s result, which is always false, so the scroll view still
                // handles the touch.
                return target.parent();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DashboardMyFilesViewpagerFragment target = this.target;
        // this.target is cleared before the fields are, so unbinding twice fails at once instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are nulled, so it holds no references to the destroyed view
        // hierarchy.
        target.folderLV = null;
        target.filesLV = null;
        target.selectOptionWindowSPU = null;
        target.selectOptionLV = null;
        target.filesPathTV = null;
        target.dirTextTV = null;

        // The listeners are removed as well, because each one captures the fragment through
        // target.
        backDirLlView.setOnClickListener(null);
        backDirLlView = null;

        scrollviewView.setOnTouchListener(null);
        scrollviewView = null;
    }
}
