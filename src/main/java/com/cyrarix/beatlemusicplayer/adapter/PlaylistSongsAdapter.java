/*
 * Shows songs with album art, title, artist and duration, and narrows them through its Filter by a
 * case-insensitive title search. It keeps two lists: originalValues holds the full set and
 * displayedValues holds what the rows show. Both start as the same list, and a finished filter
 * swaps displayedValues and refreshes. Taps on a row or its artwork are turned back into the
 * song's index in originalValues before reaching the AddPlaylistSongListener, so the listener gets
 * positions in the full list, not the filtered one.
 */
package com.cyrarix.beatlemusicplayer.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.listener.AddPlaylistSongListener;
import com.cyrarix.beatlemusicplayer.model.SongsModel;

import java.util.ArrayList;
import java.util.List;

public class PlaylistSongsAdapter extends BaseAdapter implements Filterable {

    Context context;
    /**
     * displayedValues starts as the same reference as originalValues, not a copy, until a filter
     * result replaces it.
     */
    private List<SongsModel> originalValues, displayedValues;
    AddPlaylistSongListener addPlaylistSongListener;

    public PlaylistSongsAdapter(Context context, List<SongsModel> originalValues, AddPlaylistSongListener addPlaylistSongListener) {
        this.context = context;
        this.originalValues = originalValues;
        this.displayedValues = originalValues;
        this.addPlaylistSongListener = addPlaylistSongListener;
    }

    @Override
    public int getCount() {
        // Counts the filtered view; playSong is given the song's place in originalValues.
        return displayedValues.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the song at the filtered position, so index 0 is the first match, not the first
        // song overall.
        return displayedValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final RowHolder rowHolder;
        // A new row inflates the layout and caches its six views in a RowHolder tag. A recycled
        // row reuses that holder.
        if (convertView == null) {
            rowHolder = new RowHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.playlist_songs_item_row, null);
            rowHolder.songIV = (ImageView) convertView.findViewById(R.id.song_iv);
            rowHolder.songName = (TextView) convertView.findViewById(R.id.song_name_tv);
            rowHolder.songArtist = (TextView) convertView.findViewById(R.id.song_artist_tv);
            rowHolder.songDuration = (TextView) convertView.findViewById(R.id.song_duration_tv);
            rowHolder.deletePlaylistLL = (LinearLayout) convertView.findViewById(R.id.delete_playlist_ll);
            rowHolder.songsLL = (LinearLayout) convertView.findViewById(R.id.songs_ll);
            convertView.setTag(rowHolder);
        } else {
            rowHolder = (RowHolder) convertView.getTag();
        }
        final SongsModel songsModel = displayedValues.get(position);

        Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
        Uri albumArtUri = ContentUris.withAppendedId(sArtworkUri, Long.valueOf(songsModel.getAlbum_id()));

        // Picasso loads the art off the main thread and sets it when ready. If the load fails,
        // onError shows the back10 drawable instead.
        Picasso.with(context).load(albumArtUri).into(rowHolder.songIV, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
                rowHolder.songIV.setImageResource(R.drawable.back10);
            }
        });
        rowHolder.songName.setText(songsModel.getTitle());
        rowHolder.songArtist.setText(songsModel.getArtist());
        rowHolder.songDuration.setText(songsModel.getDuration());
        // The row and the artwork both play this song, by its position in the whole list.
        rowHolder.songsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOf matches by equals and returns the first match. For example, if the
                // filter "love" shows two rows and the second sits at index 7 of the full list,
                // tapping it calls playSong(7).
                addPlaylistSongListener.playSong(originalValues.indexOf(songsModel));
            }
        });
        rowHolder.songIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPlaylistSongListener.playSong(originalValues.indexOf(songsModel));
            }
        });
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter. Android runs performFiltering on a worker thread and
        // publishResults on the main thread, so displayedValues changes only on the main thread.
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Replaces the displayed list with the result and redraws. For an empty query this
                // is originalValues itself.
                displayedValues = (ArrayList<SongsModel>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults Results = new FilterResults();
                ArrayList<SongsModel> groupsBuffer = new ArrayList<SongsModel>();

                if (originalValues == null) {
                    originalValues = new ArrayList<SongsModel>(displayedValues);

                }
                // An empty or null query returns the full list unchanged, bringing back every row.
                if (constraint == null || constraint.length() == 0) {

                    // set the Original result to return
                    Results.count = originalValues.size();
                    Results.values = originalValues;
                } else {
                    // Lower-cases the query once and each title per item, so "Help" matches titles
                    // containing "help", "HELP" or "Helpless".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < originalValues.size(); i++) {
                        String data = originalValues.get(i).getTitle();
                        if (data.toLowerCase().contains(constraint.toString())) {
                            // Matches keep the order they have in the full list.
                            groupsBuffer.add(originalValues.get(i));
                        }
                    }
                    // set the Filtered result to return
                    Results.count = groupsBuffer.size();
                    Results.values = groupsBuffer;
                }
                return Results;
            }
        };
    }

    public class RowHolder {
        ImageView songIV;
        TextView songName, songArtist, songDuration;
        LinearLayout deletePlaylistLL, songsLL;
    }
}
