/*
 * Lists songs in a BaseAdapter with two tap areas per row, the main row and an option area.
 * getView inflates or reuses a row, fills in the title, artist and duration, and sets both click
 * handlers. Each handler calls the listener with the position and the song's path: playSong for
 * the row and selectOption for the option area. It then fades that area's background from gray to
 * transparent over one second.
 */
package com.cyrarix.beatlemusicplayer.adapter;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.listener.SongsListViewListener;
import com.cyrarix.beatlemusicplayer.model.SongsModel;

import java.util.List;

public class MyFilesFilesAdapter extends BaseAdapter {

    Context context;
    List<SongsModel> songsModelList;
    SongsListViewListener songsListViewListener;

    public MyFilesFilesAdapter(Context context, List<SongsModel> songsModelList, SongsListViewListener songsListViewListener) {
        this.context = context;
        this.songsModelList = songsModelList;
        this.songsListViewListener = songsListViewListener;
    }

    @Override
    public int getCount() {
        return songsModelList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Declared final so the click handlers below can capture it and animate this row's views.
        final RowHolder rowHolder;
        // Only a new row is inflated; a recycled row brings its holder back from the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.songs_item_row, parent, false);
            rowHolder = new RowHolder(convertView);
            convertView.setTag(rowHolder);
        } else {
            rowHolder = (RowHolder) convertView.getTag();
        }
        rowHolder.songTitleTV.setText(songsModelList.get(position).getTitle());
        rowHolder.songArtistTV.setText(songsModelList.get(position).getArtist());
        rowHolder.songDurationTV.setText(songsModelList.get(position).getDuration());

        // Handlers are replaced on each bind so a recycled row reports its current position, not
        // the one it was first built for.
        rowHolder.songsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                songsListViewListener.playSong(position, songsModelList.get(position).getPath());
                // ArgbEvaluator blends the colours as ARGB, from the gray resource to 0, which is
                // fully transparent. The tapped area flashes gray and fades out over 1000 ms.
                ValueAnimator myAnimationV = ValueAnimator.ofObject(new ArgbEvaluator(), context.getResources().getColor(R.color.colorGray), 0);
                myAnimationV.setDuration(1000);
                myAnimationV.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each animation frame sets the blended colour as the background.
                        rowHolder.songsLL.setBackgroundColor((Integer) animation.getAnimatedValue());
                    }
                });
                myAnimationV.start();
            }
        });
        rowHolder.selectOptionLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same order as the row tap: the listener is called first, then only the option
                // area fades.
                songsListViewListener.selectOption(position, songsModelList.get(position).getPath());
                ValueAnimator myAnimationV = ValueAnimator.ofObject(new ArgbEvaluator(), context.getResources().getColor(R.color.colorGray), 0);
                myAnimationV.setDuration(1000);
                myAnimationV.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        rowHolder.selectOptionLL.setBackgroundColor((Integer) animation.getAnimatedValue());
                    }
                });
                myAnimationV.start();
            }
        });
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class RowHolder {
        @BindView(R.id.songs_ll)
        LinearLayout songsLL;
        @BindView(R.id.select_option_ll)
        LinearLayout selectOptionLL;
        @BindView(R.id.song_title_tv)
        TextView songTitleTV;
        @BindView(R.id.song_artist_tv)
        TextView songArtistTV;
        @BindView(R.id.song_duration_tv)
        TextView songDurationTV;

        /**
         * ButterKnife.bind fills the annotated fields from itemView, so each id must exist in the
         * row layout.
         */
        public RowHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
