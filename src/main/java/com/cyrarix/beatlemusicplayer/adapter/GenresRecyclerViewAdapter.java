/*
 * Lists genre names in a RecyclerView and reports the tapped row's index to the listener. Each row
 * is built from the artists row layout. onCreateViewHolder inflates a row, and its holder looks up
 * the two views once. onBindViewHolder then fills the text and click handler for each position.
 */
package com.cyrarix.beatlemusicplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.listener.GenresRecyclerViewListener;

import java.util.List;

public class GenresRecyclerViewAdapter extends RecyclerView.Adapter<GenresRecyclerViewAdapter.MyViewHolder> {

    List<String> genresList;
    Context context;
    GenresRecyclerViewListener genresRecyclerViewListener;

    public GenresRecyclerViewAdapter(Context context, List<String> artistsList, GenresRecyclerViewListener genresRecyclerViewListener) {
        this.context = context;
        this.genresList = artistsList;
        this.genresRecyclerViewListener = genresRecyclerViewListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.artists_item_row, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.artist.setText(genresList.get(position));

        holder.artistsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets only the index captured when the row was bound, not the genre
                // string.
                genresRecyclerViewListener.onGenresClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return genresList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout artistsLL;
        TextView artist;

        /**
         * Views are found once here and kept on the holder, so binding does no lookups.
         */
        MyViewHolder(View view) {
            super(view);
            artistsLL = (LinearLayout) view.findViewById(R.id.artists_ll);
            artist = (TextView) view.findViewById(R.id.artists_tv);
        }
    }
}
