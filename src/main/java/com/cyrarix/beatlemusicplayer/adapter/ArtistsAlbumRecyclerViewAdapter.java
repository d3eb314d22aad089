/*
 * Lists an artist's albums with cover art, plus a special row whose album name equals "All Songs",
 * ignoring case, which always shows the back10 image. For other rows, Picasso loads art from the
 * media store by album id and falls back to back7 on error. A tap passes the row position and the
 * bitmap currently shown in the thumbnail to ArtistAlbumsListener, so the image the row displays
 * travels with the click.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.listener.ArtistAlbumsListener;
import com.cyrarix.beatlemusicplayer.model.SongsModel;

import java.util.List;

public class ArtistsAlbumRecyclerViewAdapter extends RecyclerView.Adapter<ArtistsAlbumRecyclerViewAdapter.MyViewHolder> {
    Context context;
    List<SongsModel> artistsList;
    ArtistAlbumsListener artistAlbumsListener;

    public ArtistsAlbumRecyclerViewAdapter(Context context, List<SongsModel> artistsList, ArtistAlbumsListener artistAlbumsListener) {
        this.context = context;
        this.artistsList = artistsList;
        this.artistAlbumsListener = artistAlbumsListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.artist_album_item_row, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.albumNameTV.setText(artistsList.get(position).getAlbum());
        // Because the match ignores case, "all songs" also takes this branch. getAlbum must return
        // a non-null value, or equalsIgnoreCase cannot be called.
        if (artistsList.get(position).getAlbum().equalsIgnoreCase("All Songs")){
            // A load still running for this recycled row's earlier album must not replace it.
            Picasso.with(context).cancelRequest(holder.albumThumbIV);
            holder.albumThumbIV.setImageResource(R.drawable.back10);
            holder.albumLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bitmap is read from the thumbnail at tap time rather than captured at
                    // bind time.
                    artistAlbumsListener.onArtistAlbumsClickListener(position, ((BitmapDrawable) holder.albumThumbIV.getDrawable()).getBitmap());
                }
            });
        }else {
            Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
            Uri uri = ContentUris.withAppendedId(sArtworkUri, Long.valueOf(artistsList.get(position).getAlbum_id()));

            // For real albums, the click listener is attached only inside the load callbacks, once
            // an image is in place; a recycled row drops its earlier album's listener until then.
            holder.albumLL.setOnClickListener(null);
            Picasso.with(context).load(uri).into(holder.albumThumbIV, new Callback() {
                @Override
                public void onSuccess() {
                    // The loaded art is now in the thumbnail, so a tap sends that image.
                    holder.albumLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            artistAlbumsListener.onArtistAlbumsClickListener(position, ((BitmapDrawable) holder.albumThumbIV.getDrawable()).getBitmap());
                        }
                    });
                }

                @Override
                public void onError() {
                    // back7 is set before the listener is attached, so a tap on a failed row sends
                    // the fallback image.
                    holder.albumThumbIV.setImageResource(R.drawable.back7);
                    holder.albumLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            artistAlbumsListener.onArtistAlbumsClickListener(position, ((BitmapDrawable) holder.albumThumbIV.getDrawable()).getBitmap());
                        }
                    });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the "All Songs" row whenever the list passed in contains one.
        return artistsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout albumLL;
        ImageView albumThumbIV;
        TextView albumNameTV;

        MyViewHolder(View itemView) {
            super(itemView);

            albumLL = itemView.findViewById(R.id.album_ll);
            albumThumbIV = itemView.findViewById(R.id.album_thumb_iv);
            albumNameTV = itemView.findViewById(R.id.album_name_tv);
        }
    }
}
