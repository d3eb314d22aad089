/*
 * Binds songs to RecyclerView rows showing title, artist and duration, and forwards two kinds of
 * tap to a SongsListViewListener. A tap on the row body goes to playSong and a tap on the option
 * area goes to selectOption, each with the bound position and the song's path. Each tap notifies
 * the listener first, then fades the tapped area from gray to transparent over one second. Views
 * are found once in MyViewHolder's constructor and reused whenever RecyclerView rebinds the holder
 * to another position.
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
import com.cyrarix.beatlemusicplayer.listener.SongsListViewListener;
import com.cyrarix.beatlemusicplayer.model.SongsModel;

import java.util.List;

public class PlaylistSongsRecyclerViewAdapter extends RecyclerView.Adapter<PlaylistSongsRecyclerViewAdapter.MyViewHolder> {

    Context context;
    private List<SongsModel> displayedValues;
    SongsListViewListener songsListViewListener;

    public PlaylistSongsRecyclerViewAdapter(Context context, List<SongsModel> displayedValues, SongsListViewListener songsListViewListener) {
        this.context = context;
        this.displayedValues = displayedValues;
        this.songsListViewListener = songsListViewListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the layout's own size params are kept and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.songs_item_row, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.songTitleTV.setText(displayedValues.get(position).getTitle());
        holder.songArtistTV.setText(displayedValues.get(position).getArtist());
        holder.songDurationTV.setText(displayedValues.get(position).getDuration());
        holder.songsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes both the index and the path, read from displayedValues at tap time rather
                // than at bind time.
                songsListViewListener.playSong(position, displayedValues.get(position).getPath());
                // Fades only the row body; the option area has its own fade below.
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), context.getResources().getColor(R.color.colorGray), 0);
                colorAnimation.setDuration(1000);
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
                // Same index and path as a row tap; only the listener method and the area that
                // fades differ.
                songsListViewListener.selectOption(position, displayedValues.get(position).getPath());
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), context.getResources().getColor(R.color.colorGray), 0);
                colorAnimation.setDuration(1000);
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
        // Size of the list as given, which is shared by reference with the caller.
        return displayedValues.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView songTitleTV, songArtistTV, songDurationTV;
        LinearLayout songsLL, selectOptionLL;

        /**
         * Looks up the five views once per inflated row, so onBindViewHolder only sets text and
         * handlers.
         */
        public MyViewHolder(View view) {
            super(view);
            songsLL = (LinearLayout) view.findViewById(R.id.songs_ll);
            selectOptionLL = (LinearLayout) view.findViewById(R.id.select_option_ll);
            songTitleTV = (TextView) view.findViewById(R.id.song_title_tv);
            songArtistTV = (TextView) view.findViewById(R.id.song_artist_tv);
            songDurationTV = (TextView) view.findViewById(R.id.song_duration_tv);
        }
    }
}
