/*
 * Feeds a grid of albums from a list of SongsModel entries, one cell per entry. Each cell shows
 * the album name and cover art that Picasso loads asynchronously from the media store's album art
 * URI. A tap passes only the cell's position to AlbumGridViewListener, so the listener must index
 * the same list to find the album. Cells are reused through a RowHolder kept in the view tag.
 */
package com.cyrarix.beatlemusicplayer.adapter;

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

public class AlbumsGridViewAdapter extends BaseAdapter {
    Context context;
    List<SongsModel> albumsList;
    AlbumGridViewListener albumGridViewListener;

    public AlbumsGridViewAdapter(Context context, List<SongsModel> albumsList, AlbumGridViewListener albumGridViewListener) {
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

        // With a null root, the row layout's own layout parameters are not applied. The views
        // found here are cached so that recycled cells skip findViewById.
        if (v == null) {
            rowHolder = new RowHolder();
            v = LayoutInflater.from(context).inflate(R.layout.album_item_row, null);

            rowHolder.albumLL = v.findViewById(R.id.album_ll);
            rowHolder.albumThumbIV = v.findViewById(R.id.album_thumb_iv);
            rowHolder.albumNameTV = v.findViewById(R.id.album_name_tv);

            v.setTag(rowHolder);
        } else {
            rowHolder = (RowHolder) v.getTag();
        }

        Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
        final Uri uri = ContentUris.withAppendedId(sArtworkUri, Long.valueOf(albumsList.get(position).getAlbum_id()));

        // Loading is asynchronous. If no art exists for the URI or the load fails, onError puts
        // the back10 drawable in the cell.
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

                // position is the index bound to this cell at the time getView ran, and the
                // listener is reset on every call.
                albumGridViewListener.onAlbumClick(position);
            }
        });

        return v;
    }


    private class RowHolder {
        LinearLayout albumLL;
        ImageView albumThumbIV;
        TextView albumNameTV;
    }
}
