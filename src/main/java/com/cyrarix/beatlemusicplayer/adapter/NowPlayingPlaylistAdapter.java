/*
 * Lists a playlist's songs by title, one row per list entry, and reports a tap by its position to
 * a NowPlayingListener. Rows use the artists row layout and keep their looked-up views in a
 * RowHolder tag, so recycled views skip the lookups. A tap first notifies the listener, then fades
 * the row background from gray to transparent over one second.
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

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.listener.NowPlayingListener;
import com.cyrarix.beatlemusicplayer.model.SongsModel;

import java.util.List;

public class NowPlayingPlaylistAdapter extends BaseAdapter {

    Context context;
    List<SongsModel> playlist;
    NowPlayingListener nowPlayingListener;

    public NowPlayingPlaylistAdapter(Context context, List<SongsModel> playlist, NowPlayingListener nowPlayingListener) {
        this.context = context;
        this.playlist = playlist;
        this.nowPlayingListener = nowPlayingListener;
    }

    @Override
    public int getCount() {
        // Reads the size at each call, so changes the caller makes to the shared list show once
        // the adapter is told its data changed.
        return playlist.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final RowHolder rowHolder;
        // A null convertView gets a fresh inflation and holder. Otherwise the holder saved in the
        // tag is reused.
        if (convertView == null) {
            rowHolder = new RowHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.artists_item_row, null);
            rowHolder.artistsLL = (LinearLayout) convertView.findViewById(R.id.artists_ll);
            rowHolder.artist = (TextView) convertView.findViewById(R.id.artists_tv);
            convertView.setTag(rowHolder);
        } else {
            rowHolder = (RowHolder) convertView.getTag();
        }
        // The entry for this row; its title is the only field shown.
        final SongsModel artistModel = playlist.get(position);
        rowHolder.artist.setText(artistModel.getTitle());
        rowHolder.artistsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notified before the fade is built and started, with the position captured when
                // this row was last bound.
                nowPlayingListener.nowPlaying(position);
                // Animates ARGB from colorGray to 0, fully transparent, over 1000 ms, repainting
                // the row at each step.
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), context.getResources().getColor(R.color.colorGray), 0);
                colorAnimation.setDuration(1000);
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        rowHolder.artistsLL.setBackgroundColor((Integer) animator.getAnimatedValue());
                    }
                });
                colorAnimation.start();
            }
        });
        return convertView;
    }

    public class RowHolder {
        TextView artist;
        LinearLayout artistsLL;
    }

}
