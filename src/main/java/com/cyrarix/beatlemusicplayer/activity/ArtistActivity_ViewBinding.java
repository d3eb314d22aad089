/*
 * Binds an ArtistActivity to its layout with ButterKnife. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches listeners that pass clicks
 * and touches on to the activity's methods. The views that carry listeners are kept here as well,
 * so unbind can detach them later. The activity's view fields are usable only after construction,
 * and unbind may run just once: it nulls those fields and the listener views.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.utility.SlidingPanelUtility;
import com.cyrarix.beatlemusicplayer.widget.PoiretOneRegularEditText;

public class ArtistActivity_ViewBinding implements Unbinder {
    private ArtistActivity target;

    /**
     * Views that got listeners, kept so unbind can clear them; for back_ll this is the only
     * reference, since the activity has no field for it.
     */
    private View view7f08018a;
    private View view7f08018d;
    private View view7f0801d4;
    private View view7f08003e;

    @UiThread
    public ArtistActivity_ViewBinding(ArtistActivity target) {
        // Uses the window's decor view as the lookup root, so the ids are searched for in the
        // activity's whole view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    @SuppressLint("ClickableViewAccessibility")
    public ArtistActivity_ViewBinding(final ArtistActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is absent from source or the view has another
        // type; the quoted string names the field or method in that error.
        target.selectOptionWindowSPU = Utils.findRequiredViewAsType(source, R.id.select_option_window, "field 'selectOptionWindowSPU'", SlidingPanelUtility.class);
        target.selectOptionLV = Utils.findRequiredViewAsType(source, R.id.select_option_lv, "field 'selectOptionLV'", ListView.class);
        target.backgroundLL = Utils.findRequiredViewAsType(source, R.id.background_ll, "field 'backgroundLL'", LinearLayout.class);
        target.songNameTV = Utils.findRequiredViewAsType(source, R.id.song_name_tv, "field 'songNameTV'", TextView.class);
        target.songNameRL = Utils.findRequiredViewAsType(source, R.id.song_name_rl, "field 'songNameRL'", RelativeLayout.class);
        target.showSearchLL = Utils.findRequiredViewAsType(source, R.id.show_search_ll, "field 'showSearchLL'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_close_ll, "field 'searchCloseLL' and method 'searchClose'");
        target.searchCloseLL = Utils.castView(view, R.id.search_close_ll, "field 'searchCloseLL'", LinearLayout.class);
        view7f08018a = view;
        // The debouncing listener ignores a click that comes before the previous one has been let
        // through, so one quick double tap runs searchClose once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLL' and method 'search'");
        target.searchLL = Utils.castView(view, R.id.search_ll, "field 'searchLL'", LinearLayout.class);
        view7f08018d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        target.searchSongET = Utils.findRequiredViewAsType(source, R.id.search_song_et, "field 'searchSongET'", PoiretOneRegularEditText.class);
        view = Utils.findRequiredView(source, R.id.songs_rv, "field 'songsRV' and method 'songsRL'");
        target.songsRV = Utils.castView(view, R.id.songs_rv, "field 'songsRV'", RecyclerView.class);
        view7f0801d4 = view;
        // songsRL's result is returned as is: true consumes the touch, so the RecyclerView's own
        // touch handling never sees it, and false lets the list scroll normally.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.songsRL();
            }
        });
        target.artistAlbumRV = Utils.findRequiredViewAsType(source, R.id.artist_album_rv, "field 'artistAlbumRV'", RecyclerView.class);
        // Bound only for its click; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.back_ll, "method 'back'");
        view7f08003e = view;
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
        ArtistActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectOptionWindowSPU = null;
        target.selectOptionLV = null;
        target.backgroundLL = null;
        target.songNameTV = null;
        target.songNameRL = null;
        target.showSearchLL = null;
        target.searchCloseLL = null;
        target.searchLL = null;
        target.searchSongET = null;
        target.songsRV = null;
        target.artistAlbumRV = null;

        // Each anonymous listener holds the activity, so removing them stops the views from
        // keeping it reachable after unbinding.
        view7f08018a.setOnClickListener(null);
        view7f08018a = null;
        view7f08018d.setOnClickListener(null);
        view7f08018d = null;
        view7f0801d4.setOnTouchListener(null);
        view7f0801d4 = null;
        view7f08003e.setOnClickListener(null);
        view7f08003e = null;
    }
}
