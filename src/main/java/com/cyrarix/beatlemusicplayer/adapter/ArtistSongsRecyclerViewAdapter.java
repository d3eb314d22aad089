/*
 * Shows songs in a RecyclerView with title, album and duration, and lets a case-insensitive title
 * search narrow them through getFilter. It keeps two lists: originalValues is the full set and
 * displayedValues is what gets bound and counted. Both start as the same list, and filtering
 * replaces only displayedValues. Tapping a row or its options area reports the position in
 * displayedValues, together with that song's path, to SongsListViewListener, then flashes the
 * tapped area from gray to transparent.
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

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.listener.SongsListViewListener;
import com.cyrarix.beatlemusicplayer.model.SongsModel;

import java.util.ArrayList;
import java.util.List;

public class ArtistSongsRecyclerViewAdapter extends RecyclerView.Adapter<ArtistSongsRecyclerViewAdapter.MyViewHolder> implements Filterable {
    Context context;
    private List<SongsModel> originalValues;
    SongsListViewListener songsListViewListener;
    private List<SongsModel> displayedValues;

    public ArtistSongsRecyclerViewAdapter(Context context, List<SongsModel> originalValues,  SongsListViewListener songsListViewListener) {
        this.context = context;
        this.originalValues = originalValues;
        // displayedValues starts as the very same list object, not a copy, until the first filter
        // result replaces it.
        this.displayedValues = originalValues;
        this.songsListViewListener = songsListViewListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the row's layout parameters and
        // leaves attaching to the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.songs_item_row, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.songTitleTV.setText(displayedValues.get(position).getTitle());
        holder.songAlbumTV.setText(displayedValues.get(position).getAlbum());
        holder.songDurationTV.setText(displayedValues.get(position).getDuration());


        holder.songsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position indexes displayedValues as bound. After a search it no longer matches
                // the song's index in originalValues; the path passed with it identifies the song
                // regardless of filtering.
                songsListViewListener.playSong(position, displayedValues.get(position).getPath());

                // The background blends from colorGray to 0, which is fully transparent, over 1000
                // ms, one frame at a time, so the row ends transparent.
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), context.getResources().getColor(R.color.colorGray), 0);
                colorAnimation.setDuration(1000); // milliseconds
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        holder.songsLL.setBackgroundColor((Integer) animator.getAnimatedValue());
                    }

                });
                colorAnimation.start();
            }
        });

        holder.selectOptionLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This follows the same flow as a row tap, but for the options area, and only that
                // area flashes.
                songsListViewListener.selectOption(position, displayedValues.get(position).getPath());

                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), context.getResources().getColor(R.color.colorGray), 0);
                colorAnimation.setDuration(1000); // milliseconds
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        holder.selectOptionLL.setBackgroundColor((Integer) animator.getAnimatedValue());
                    }

                });
                colorAnimation.start();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, which may be filtered, rather than the full set.
        return displayedValues.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Runs on the UI thread after performFiltering. Replacing displayedValues and
                // calling notifyDataSetChanged rebinds every row, so each row's captured position
                // refers to the new list.
                displayedValues = (ArrayList<SongsModel>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on a worker thread and only reads originalValues, so a search never alters
                // the full set.
                FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                ArrayList<SongsModel> FilteredArrayNames = new ArrayList<SongsModel>();

                // originalValues is rebuilt from displayedValues only when it is null.
                if (originalValues == null) {
                    originalValues = new ArrayList<SongsModel>(displayedValues); // saves the original data in originalValues
                }

                /********
                 *
                 *  If constraint(CharSequence that is received) is null or empty returns the originalValues
                 *  else does the filtering by title and returns FilteredArrayNames
                 *
                 ********/
                if (constraint == null || constraint.length() == 0) {

                    // set the Original result to return
                    results.count = originalValues.size();
                    results.values = originalValues;
                } else {
                    // The query and each title are both lowercased and matched as substrings. For
                    // example, the query "Love" becomes "love" and matches the title "All You Need
                    // Is Love".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < originalValues.size(); i++) {
                        String dataTitle = originalValues.get(i).getTitle();

                        if (dataTitle.toLowerCase().contains(constraint.toString())) {
                            FilteredArrayNames.add(originalValues.get(i));
                        }

                    }
                    // set the Filtered result to return
                    results.count = FilteredArrayNames.size();
                    // A search with no matches yields an empty list, so zero rows show; only a
                    // null or empty query brings back every song.
                    results.values = FilteredArrayNames;


                }
                return results;
            }
        };
    }

    /**
     * Looks up the row container, options area and three text views once, when the holder is
     * created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout songsLL;
        TextView songTitleTV;
        TextView songAlbumTV;
        TextView songDurationTV;

        LinearLayout selectOptionLL;

        public MyViewHolder(View itemView) {
            super(itemView);

            songsLL = itemView.findViewById(R.id.songs_ll);
            selectOptionLL = itemView.findViewById(R.id.select_option_ll);
            songTitleTV = itemView.findViewById(R.id.song_title_tv);
            songAlbumTV = itemView.findViewById(R.id.song_artist_tv);
            songDurationTV = itemView.findViewById(R.id.song_duration_tv);
        }
    }
}
