/*
 * Feeds gallery images to a list-style view. getCount reports the list size. getView inflates or
 * reuses a row, loads the item's path into its image with Glide, and sets a tap to hand that item
 * to the listener. The holder is stored in the view's tag, so its views are looked up once per
 * inflated row.
 */
package com.cyrarix.beatlemusicplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.listener.GalleryListener;
import com.cyrarix.beatlemusicplayer.model.GalleryModle;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {

    ArrayList<GalleryModle> images;
    Context context;
    GalleryListener galleryListener;

    public GalleryAdapter(Context context, ArrayList<GalleryModle> images, GalleryListener galleryListener) {
        this.context = context;
        this.images = images;
        this.galleryListener = galleryListener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;
        // A null convertView means no row is available to recycle, so a new one is inflated and
        // its holder kept in the tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gallery_item_row, parent, false);
            myViewHolder = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }
        final GalleryModle galleryModle = images.get(position);
        // The image is centre-cropped with disk and memory caching both turned off, so every bind
        // loads it from its path again.
        Glide.with(context)
                .load(galleryModle.getPath())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(myViewHolder.galleryIV);

        // The listener is set again on each bind because a recycled row would otherwise still
        // report the item it showed before.
        myViewHolder.galleryIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                galleryListener.onGalleryItemClick(galleryModle);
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

    public class MyViewHolder {
        @BindView(R.id.gallery_iv)
        ImageView galleryIV;

        public MyViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
