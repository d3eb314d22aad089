/*
 * Lists artist names in a RecyclerView, one row per SongsModel. Taps are reported by position to
 * the ArtistRecyclerViewListener held in the field artistsRecyclerViewAdapter, and each tap also
 * flashes the row background from gray to transparent.
 */
package com.cyrarix.beatlemusicplayer.adapter;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.listener.ArtistRecyclerViewListener;
import com.cyrarix.beatlemusicplayer.model.SongsModel;

import java.util.List;

public class ArtistsRecyclerViewAdapter extends RecyclerView.Adapter<ArtistsRecyclerViewAdapter.MyViewHolder> {
    Context context;
    List<SongsModel> artistsList;
    ArtistRecyclerViewListener artistsRecyclerViewAdapter;

    public ArtistsRecyclerViewAdapter(Context context, List<SongsModel> artistsList, ArtistRecyclerViewListener artistsRecyclerViewAdapter) {
        this.context = context;
        this.artistsList = artistsList;
        this.artistsRecyclerViewAdapter = artistsRecyclerViewAdapter;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the row's layout parameters and
        // leaves attaching to the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.artists_item_row, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Only the artist name is shown. The listener receives just the position, so it must look
        // the artist up in the same list given here.
        holder.artist.setText(artistsList.get(position).getArtist());

        holder.artistsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the listener call, ArgbEvaluator blends the background from colorGray to
                // 0, which is fully transparent, over 1000 ms, setting the ARGB int on each frame
                // so the row ends transparent.
                artistsRecyclerViewAdapter.onArtistClick(position);
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), context.getResources().getColor(R.color.colorGray), 0);
                colorAnimation.setDuration(1000); // milliseconds
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        holder.artistsLL.setBackgroundColor((Integer) animator.getAnimatedValue());
                    }

                });
                colorAnimation.start();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row is produced for each entry in the list passed to the constructor.
        return artistsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout artistsLL;
        TextView artist;

        /**
         * Finds the row container and name view once per holder, so rebinding only sets text and
         * the listener.
         */
        MyViewHolder(View itemView) {
            super(itemView);

            artistsLL = itemView.findViewById(R.id.artists_ll);
            artist =  itemView.findViewById(R.id.artists_tv);
        }
    }
}
