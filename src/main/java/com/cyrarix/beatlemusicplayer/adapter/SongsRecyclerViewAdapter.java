/*
 * Binds song entries to recycler rows showing title, artist and duration, each row also carrying
 * an ad view that is loaded only for rows flagged for ads. The constructor sets those flags
 * directly on the caller's list. Filtering replaces the displayed list with a subset of the
 * original list matched on title, and both lists hold the same model objects. Tapping the row body
 * asks the listener to play the song, and tapping the option area reports an option selection.
 * Both taps pass the position and path, then flash the tapped area from gray to transparent.
 */
package com.cyrarix.beatlemusicplayer.adapter;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.listener.SongsListViewListener;
import com.cyrarix.beatlemusicplayer.model.SongsModel;

import java.util.ArrayList;
import java.util.List;

public class SongsRecyclerViewAdapter extends RecyclerView.Adapter<SongsRecyclerViewAdapter.MyViewHolder> implements Filterable {

    Context context;

    /**
     * This is the full list given to the constructor and the source every filter runs against; its
     * items are flagged in place, not copied.
     */
    private List<SongsModel> originalValues;
    /**
     * This is what the recycler shows. It starts as the same list object as originalValues and is
     * replaced by each filter result.
     */
    private List<SongsModel> displayedValues;

    SongsListViewListener songsListViewListener;


    public SongsRecyclerViewAdapter(Context context, List<SongsModel> originalValues, SongsListViewListener songsListViewListener) {
        this.context = context;
        this.originalValues = originalValues;
        // every 15th song row also shows an ad
        for (int i = 1; i < this.originalValues.size(); i++) {
            // The loop starts at 1, so index 0 is never flagged. With 40 songs, indices 15 and 30
            // get the flag. Flags are only ever set here, never cleared.
            if (i % 15 == 0) {
                this.originalValues.get(i).setAdsFlag(true);
            }
        }
        // Because this shares the original reference, an empty query later publishes this same
        // list object back.
        this.displayedValues = originalValues;
        this.songsListViewListener = songsListViewListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.songs_item_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The flag is checked on every bind, because a holder may have last shown a row of the
        // other kind.
        if (displayedValues.get(position).isAdsFlag()) {
            final AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            // A holder that was last bound to a non-ad row arrives with the ad view gone. It
            // becomes visible only once an ad loads, and it stays hidden on failure because
            // onAdFailedToLoad does nothing.
            holder.adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    holder.adView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int i) {

                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {

                }
            });
            // A new request is made each time a flagged row is bound, so scrolling back to it
            // loads the ad again.
            holder.adView.loadAd(adRequest);
        } else {
            // GONE rather than INVISIBLE, so ordinary song rows leave no blank space where the ad
            // would be.
            holder.adView.setVisibility(View.GONE);
        }
        // The text comes from the displayed list, so after filtering, a position shows the
        // filtered entry at that index.
        holder.songTitleTV.setText(displayedValues.get(position).getTitle());
        holder.songArtistTV.setText(displayedValues.get(position).getArtist());
        holder.songDurationTV.setText(displayedValues.get(position).getDuration());

        holder.songsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is an index into the displayed, possibly filtered, list and not
                // into the original. Playback is requested before the flash starts.
                songsListViewListener.playSong(position, displayedValues.get(position).getPath());

                // The colour fades from gray to 0, which is fully transparent, over 1000 ms.
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), context.getResources().getColor(R.color.colorGray), 0);
                colorAnimation.setDuration(1000); // milliseconds

                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        holder.songsLL.setBackgroundColor((int) animator.getAnimatedValue());
                    }

                });
                colorAnimation.start();
            }
        });

        // The option area is a separate click target with its own flash, so only that part of the
        // row fades.
        holder.selectOptionLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same position and path are passed as for playback, so the listener can tell
                // the two actions apart only by which method is called.
                songsListViewListener.selectOption(position, displayedValues.get(position).getPath());
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), context.getResources().getColor(R.color.colorGray), 0);
                colorAnimation.setDuration(1000); // milliseconds

                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        holder.selectOptionLL.setBackgroundColor((int) animator.getAnimatedValue());
                    }

                });
                colorAnimation.start();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the displayed list, so it shrinks while a filter is applied.
        return displayedValues.size();
    }

    @Override
    public Filter getFilter() {
        // Android's Filter runs performFiltering on a worker thread and publishResults on the UI
        // thread, so only the swap below touches the adapter's view state.
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // The displayed list is replaced wholesale and every row is rebound, since
                // positions may now point at different songs.
                displayedValues = (ArrayList<SongsModel>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults results = new Filter.FilterResults();
                final ArrayList<SongsModel> songModelList = new ArrayList<>();
                // When there is no original list, the currently displayed one is copied so that
                // later queries still have a source.
                if (originalValues == null) {
                    originalValues = new ArrayList<>(displayedValues);
                }
                // A null or empty query restores the complete original list, for example when the
                // search text is cleared.
                if (constraint == null || constraint.length() == 0) {
                    results.count = originalValues.size();
                    results.values = originalValues;
                } else {
                    // Matching is a case-insensitive substring test on the title only. For
                    // example, the query "LoVe" becomes "love" and matches the title "Slow Love
                    // Tune"; artists are not searched.
                    constraint = constraint.toString().toLowerCase();


                    for (int i = 0; i < originalValues.size(); i++) {
                        String data = originalValues.get(i).getTitle();
                        if (data.toLowerCase().contains(constraint.toString())) {
                            songModelList.add(originalValues.get(i));
                        }
                    }
                    // set the Filtered result to return
                    results.count = songModelList.size();
                    results.values = songModelList;
                }
                return results;
            }
        };
        return filter;

    }

    /**
     * Looks up the row's child views once, at creation, for reuse on every later bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout songsLL;
        LinearLayout selectOptionLL;
        TextView songTitleTV;
        TextView songArtistTV;
        TextView songDurationTV;
        AdView adView;


        public MyViewHolder(View view) {
            super(view);
            songsLL = (LinearLayout) view.findViewById(R.id.songs_ll);
            selectOptionLL = (LinearLayout) view.findViewById(R.id.select_option_ll);
            songTitleTV = (TextView) view.findViewById(R.id.song_title_tv);
            songArtistTV = (TextView) view.findViewById(R.id.song_artist_tv);
            songDurationTV = (TextView) view.findViewById(R.id.song_duration_tv);
            // Every row holds an ad view, which onBindViewHolder shows or hides for each position.
            adView = (AdView) view.findViewById(R.id.adView);
        }

    }

}
