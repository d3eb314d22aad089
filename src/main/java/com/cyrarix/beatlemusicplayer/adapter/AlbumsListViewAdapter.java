/*
 * Shows albums as a vertical list of rows with the same data and image loading as the grid
 * version. Each row shows the album name and cover art that Picasso loads from the media store by
 * album id. A tap reports the row position to AlbumGridViewListener and then briefly flashes the
 * row's background. Rows are reused through a RowHolder kept in the view tag, and getView rebinds
 * image, text and listener on each call.
 */
package com.cyrarix.beatlemusicplayer.adapter;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.listener.AlbumGridViewListener;
import com.cyrarix.beatlemusicplayer.model.SongsModel;

import java.util.List;

public class AlbumsListViewAdapter extends BaseAdapter {
    Context context;
    List<SongsModel> albumsList;
    AlbumGridViewListener albumGridViewListener;

    public AlbumsListViewAdapter(Context context, List<SongsModel> albumsList, AlbumGridViewListener albumGridViewListener) {
        this.context = context;
        this.albumsList = albumsList;
        this.albumGridViewListener = albumGridViewListener;
    }

    @Override
    public int getCount() {
        return albumsList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        RowHolder rowHolder;
        View v = convertView;

        // Inflates and caches the row's views only when no reusable row is passed in. Inflating
        // with a null root skips the layout's own layout parameters.
        if (v == null) {
            rowHolder = new RowHolder();
            v = LayoutInflater.from(context).inflate(R.layout.album_list_item_row, null);

            rowHolder.albumLL = v.findViewById(R.id.album_ll);
            rowHolder.albumThumbIV = v.findViewById(R.id.album_thumb_iv);
            rowHolder.albumNameTV = v.findViewById(R.id.album_name_tv);

            v.setTag(rowHolder);
        } else {
            rowHolder = (RowHolder) v.getTag();
        }

        Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
        final Uri uri = ContentUris.withAppendedId(sArtworkUri, Long.valueOf(albumsList.get(position).getAlbum_id()));

        // When the art cannot be loaded, the thumbnail falls back to the back10 drawable.
        Picasso.with(context).load(uri).into(rowHolder.albumThumbIV, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
                rowHolder.albumThumbIV.setImageResource(R.drawable.back10);
            }});


        rowHolder.albumNameTV.setText(albumsList.get(position).getAlbum());

        rowHolder.albumLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first and then the row flashes. ArgbEvaluator blends from
                // colorGray to 0, which is fully transparent, over 1000 ms. Each animation frame
                // sets the blended ARGB int as the row background, so the row ends with a
                // transparent background.
                albumGridViewListener.onAlbumClick(position);

                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), context.getResources().getColor(R.color.colorGray), 0);
                colorAnimation.setDuration(1000); // milliseconds
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        rowHolder.albumLL.setBackgroundColor((Integer) animator.getAnimatedValue());
                    }

                });
                colorAnimation.start();
            }
        });

        return v;
    }


    /**
     * Holds the row container, thumbnail and name views found once at inflation.
     */
    private class RowHolder {
        LinearLayout albumLL;
        ImageView albumThumbIV;
        TextView albumNameTV;
    }
}
