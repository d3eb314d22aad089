/*
 * Connects AddPlaylistSongsActivity's annotated view fields and click methods to views in its
 * layout, and disconnects them again. The single-argument constructor searches the window's decor
 * view. The two-argument constructor looks up each required view, assigns it to the activity's
 * field, and attaches click listeners that forward to search, searchBack and back. The three
 * clickable views are kept in fields so that unbind can remove their listeners and null every
 * reference it set.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;

public class AddPlaylistSongsActivity_ViewBinding implements Unbinder {
    private AddPlaylistSongsActivity target;

    private View view2131231117;
    private View view2131231109;
    private View view2131230782;

    @UiThread
    public AddPlaylistSongsActivity_ViewBinding(AddPlaylistSongsActivity target) {
        // The decor view is the root of the whole window, so setContentView must already have run
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPlaylistSongsActivity_ViewBinding(final AddPlaylistSongsActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error thrown when the view is missing or
        // has the wrong type.
        target.playlistNameTV = Utils.findRequiredViewAsType(source, R.id.playlist_name_tv, "field 'playlistNameTV'", TextView.class);
        target.addPlaylistSongsLV = Utils.findRequiredViewAsType(source, R.id.add_playlist_songs_lv, "field 'addPlaylistSongsLV'", ListView.class);
        target.beatleLL = Utils.findRequiredViewAsType(source, R.id.beatle_ll, "field 'beatleLL'", LinearLayout.class);
        target.showSearchLL = Utils.findRequiredViewAsType(source, R.id.show_search_ll, "field 'showSearchLL'", LinearLayout.class);
        target.searchSongET = Utils.findRequiredViewAsType(source, R.id.search_song_et, "field 'searchSongET'", EditText.class);
        target.changeBackground = Utils.findRequiredViewAsType(source, R.id.change_background_img, "field 'changeBackground'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_ll, "method 'search'"); {
            view2131231117 = view;
            // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls search
            // only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.search();
                }
            });
        }
        view = Utils.findRequiredView(source, R.id.search_back_ll, "method 'searchBack'"); {
            view2131231109 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.searchBack();
                }
            });
        }
        view = Utils.findRequiredView(source, R.id.back_ll, "method 'back'"); {
            view2131230782 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.back();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPlaylistSongsActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playlistNameTV = null;
        target.addPlaylistSongsLV = null;
        target.beatleLL = null;
        target.showSearchLL = null;
        target.searchSongET = null;
        target.changeBackground = null;

        // Removing the listeners drops the anonymous classes' hold on the captured activity, as
        // well as the view references.
        view2131231117.setOnClickListener(null);
        view2131231117 = null;
        view2131231109.setOnClickListener(null);
        view2131231109 = null;
        view2131230782.setOnClickListener(null);
        view2131230782 = null;
    }
}
