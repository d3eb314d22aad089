/*
 * Shows device songs for karaoke in a RecyclerView and lets the list be narrowed by title.
 * originalValues keeps the full list and displayedValues the one currently shown. Both start as
 * the same list, and the filter replaces displayedValues. Count, binding and clicks all read from
 * displayedValues. Each row loads album art through Picasso and shows the sing button once loading
 * ends either way. A tap on that button hands the listener the position, the shown bitmap, the
 * title and the path.
 */
package com.cyrarix.beatlemusicplayer.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.listener.KaraokeListener;
import com.cyrarix.beatlemusicplayer.model.SongsModel;

import java.util.ArrayList;
import java.util.List;

public class KaraokeAdapter extends RecyclerView.Adapter<KaraokeAdapter.MyViewHolder> implements Filterable {

    Context context;
    /**
     * Full list that each filter pass searches through.
     */
    private List<SongsModel> originalValues;
    /**
     * List the RecyclerView currently shows; it is replaced with the filter result in
     * publishResults.
     */
    private List<SongsModel> displayedValues;
    KaraokeListener karaokeListener;

    public KaraokeAdapter(Context context, List<SongsModel> songsModelsList, KaraokeListener karaokeListener) {
        this.context = context;
        this.originalValues = songsModelsList;
        this.displayedValues = songsModelsList;
        this.karaokeListener = karaokeListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.karaoke_songs_item_row, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final SongsModel songsModel = displayedValues.get(position);

        // The button is hidden at each bind and shown again only from the Picasso callback, so it
        // appears only after this row's art load has succeeded or failed.
        holder.singSong.setVisibility(View.GONE);

        Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
        Uri uri = ContentUris.withAppendedId(sArtworkUri, Long.valueOf(songsModel.getAlbum_id()));
        Picasso.with(context).load(uri).into(holder.songIV, new Callback() {
            @Override
            public void onSuccess() {
                holder.singSong.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
                // On failure a bundled drawable is shown instead, so the row still has an image to
                // pass on a tap.
                holder.songIV.setImageResource(R.drawable.back10);
                holder.singSong.setVisibility(View.VISIBLE);
            }
        });

        holder.songName.setText(songsModel.getTitle());
        holder.songArtist.setText(songsModel.getArtist());
        holder.songDuration.setText(songsModel.getDuration());

        holder.singSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index in displayedValues, so after filtering it may differ from
                // the song's place in the full list.
                karaokeListener.playSong(position, ((BitmapDrawable) holder.songIV.getDrawable()).getBitmap(), songsModel.getTitle(), songsModel.getPath());
            }
        });
    }

    @Override
    public int getItemCount() {
        return displayedValues.size();
    }

    @Override
    public Filter getFilter() {
        // Filtering runs in two steps: performFiltering builds the result off the UI thread, then
        // publishResults installs it on the UI thread.
        return new Filter() {

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                displayedValues = (ArrayList<SongsModel>) filterResults.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();        // Holds the results of a filtering operation in values
                ArrayList<SongsModel> FilteredArrList = new ArrayList<>();

                if (originalValues == null) {
                    originalValues = new ArrayList<>(displayedValues);  // saves the original data in originalValues
                }

                if (charSequence == null || charSequence.length() == 0) {
                    /********
                     *
                     *  If constraint(CharSequence that is received) is null or empty returns the
                     *  originalValues(Original) values
                     *  else does the Filtering and returns FilteredArrList(Filtered)
                     *
                     ********/
                    filterResults.count = originalValues.size();
                    filterResults.values = originalValues;
                }
                else {
                    // Both the query and each title are lowercased, so matching ignores case: the
                    // query "Let" becomes "let" and matches the title "Let It Be" through "let it
                    // be".
                    charSequence = charSequence.toString().toLowerCase();

                    // Matches keep the order of the full list; if nothing matches, an empty list
                    // is shown.
                    for (int i = 0; i < originalValues.size(); i++) {
                        String data = originalValues.get(i).getTitle();
                        if (data.toLowerCase().contains(charSequence.toString())) {
                            FilteredArrList.add(originalValues.get(i));
                        }
                    }
                    // set the Filtered result to return
                    filterResults.count = FilteredArrList.size();
                    filterResults.values = FilteredArrList;
                }
                return filterResults;
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView songIV;
        TextView songName;
        TextView songArtist;
        TextView songDuration;
        TextView singSong;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            songIV = itemView.findViewById(R.id.song_iv);
            songName = itemView.findViewById(R.id.song_name_tv);
            songArtist = itemView.findViewById(R.id.song_artist_tv);
            songDuration = itemView.findViewById(R.id.song_duration_tv);
            singSong = itemView.findViewById(R.id.sing_song_tv);
        }
    }
}
