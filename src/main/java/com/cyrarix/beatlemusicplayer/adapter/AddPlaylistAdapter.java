/*
 * Backs a list of playlists in which each row shows a model's name and has three tap targets.
 * Every tap hands that row's AddPlaylistModel to the shared AddPlaylistListener, which decides
 * what delete, title click and open do. Rows are inflated once and then reused through a RowHolder
 * kept in the view's tag, so later calls to getView only rebind the text and listeners.
 */
package com.cyrarix.beatlemusicplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.listener.AddPlaylistListener;
import com.cyrarix.beatlemusicplayer.model.AddPlaylistModel;

import java.util.List;

public class AddPlaylistAdapter extends BaseAdapter {
    Context context;
    List<AddPlaylistModel> addPlaylistModelList;
    AddPlaylistListener addPlaylistListener;

    public AddPlaylistAdapter(Context context, List<AddPlaylistModel> addPlaylistModelList, AddPlaylistListener addPlaylistListener) {
        this.context = context;
        this.addPlaylistModelList = addPlaylistModelList;
        this.addPlaylistListener = addPlaylistListener;
    }

    @Override
    public int getCount() {
        // The adapter keeps a reference to the list it was given, not a copy, so the count
        // reflects that list as it stands at each call.
        return addPlaylistModelList.size();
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        RowHolder rowHolder;
        View v = convertView;
        // A null convertView means there is no row to reuse. The layout is inflated, its child
        // views are cached in a new RowHolder, and the holder is stored as the tag; otherwise the
        // tag set here is read back.
        if (convertView == null) {
            rowHolder = new RowHolder();
            v = LayoutInflater.from(context).inflate(R.layout.add_playlist_item_row, null);

            rowHolder.playlistItemTV = v.findViewById(R.id.playlist_item_tv);
            rowHolder.deletePlaylistLL = v.findViewById(R.id.delete_playlist_ll);
            rowHolder.openPlaylisttLL = v.findViewById(R.id.open_playlist_ll);
            v.setTag(rowHolder);
        } else {
            rowHolder = (RowHolder) convertView.getTag();
        }

        // Listeners are replaced on every call, so a reused row reports the model now at this
        // position rather than the one it showed before.
        final AddPlaylistModel addPlaylistModel = addPlaylistModelList.get(position);

        rowHolder.playlistItemTV.setText(addPlaylistModel.getName());

        rowHolder.deletePlaylistLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPlaylistListener.deleteAddPlaylistItem(addPlaylistModel);
            }
        });

        rowHolder.playlistItemTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPlaylistListener.clickPlaylistTitle(addPlaylistModel);
            }
        });

        rowHolder.openPlaylisttLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPlaylistListener.openPlaylist(addPlaylistModel);
            }
        });

        return v;
    }

    /**
     * Caches the row's child views so that recycled rows skip findViewById.
     */
    public class RowHolder {
        TextView playlistItemTV;
        LinearLayout deletePlaylistLL;
        LinearLayout openPlaylisttLL;
    }
}
