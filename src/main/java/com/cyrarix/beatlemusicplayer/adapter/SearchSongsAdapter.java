/*
 * Feeds a search result list that shows either songs or artists, chosen by the flag given at
 * construction. Each row inflates one layout holding both a song section and an artist section.
 * getView shows the section for the current mode, hides the other, and fills it from
 * searchSongsList or artistsList. Views are bound into RowHolder through ButterKnife and kept in
 * the row's tag. Song taps pass the SongsModel to the SearchSongsListener, while artist taps pass
 * only the position.
 */
package com.cyrarix.beatlemusicplayer.adapter;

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
import com.cyrarix.beatlemusicplayer.listener.SearchSongsListener;
import com.cyrarix.beatlemusicplayer.model.SongsModel;

import java.util.List;

public class SearchSongsAdapter extends BaseAdapter {

    Context context;
    public List<SongsModel> searchSongsList;
    List<SongsModel> artistsList;
    SearchSongsListener searchSongsListener;
    int flag; //0 for songs
    //1 for artists

    public SearchSongsAdapter(Context context, List<SongsModel> searchSongsList, List<SongsModel> artistsList, SearchSongsListener searchSongsListener, int flag) {
        this.context = context;
        this.searchSongsList = searchSongsList;
        this.artistsList = artistsList;
        this.searchSongsListener = searchSongsListener;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        // Flag 0 counts songs, 1 counts artists, and any other value gives 0 rows. For example,
        // flag 1 with 5 artists shows 5 rows even if the song list is null, since its size is
        // never read.
        return flag == 0 ? searchSongsList.size() : flag == 1 ? artistsList.size() : 0;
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
        RowHolder rowHolder;
        if (convertView == null) {
            // Inflated against parent without attaching, then bound once; the holder travels with
            // the view in its tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.include_search_songs_item_row, parent, false);
            rowHolder = new RowHolder(convertView);
            convertView.setTag(rowHolder);
        } else {
            rowHolder = (RowHolder) convertView.getTag();
        }
        // Visibility is set on every bind rather than once at inflation, so the row shows the
        // section matching the flag's value at bind time.
        if (flag == 0) {
            rowHolder.songsLL.setVisibility(View.VISIBLE);
            rowHolder.artistLL.setVisibility(View.GONE);
            final SongsModel songsModel = searchSongsList.get(position);
            rowHolder.songTitleTV.setText(songsModel.getTitle());
            rowHolder.songArtistTV.setText(songsModel.getArtist());
            rowHolder.songDurationTV.setText(songsModel.getDuration());
            rowHolder.songsLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchSongsListener.onSongClickListener(songsModel);
                }
            });
        } else if (flag == 1) {
            rowHolder.songsLL.setVisibility(View.GONE);
            rowHolder.artistLL.setVisibility(View.VISIBLE);
            final SongsModel songsModel = artistsList.get(position);
            rowHolder.artistNameTV.setText(songsModel.getArtist());
            rowHolder.artistLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike song taps, only the index is passed, and it refers to artistsList.
                    searchSongsListener.onArtistClick(position);
                }
            });
        }
        return convertView;
    }

    public class RowHolder {

        @BindView(R.id.songs_ll)
        LinearLayout songsLL;
        @BindView(R.id.song_title_tv)
        TextView songTitleTV;
        @BindView(R.id.song_artist_tv)
        TextView songArtistTV;
        @BindView(R.id.song_duration_tv)
        TextView songDurationTV;
        @BindView(R.id.artist_ll)
        LinearLayout artistLL;
        @BindView(R.id.artist_name_tv)
        TextView artistNameTV;

        public RowHolder(View view) {
            // Fills the annotated fields from view through the matching ViewBinding class, which
            // fails if an id is missing.
            ButterKnife.bind(this, view);
        }
    }
}
