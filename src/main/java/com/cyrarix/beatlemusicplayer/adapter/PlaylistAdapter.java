/*
 * Shows saved playlists by name and routes two kinds of tap to an AddPlaylistListener. The delete
 * area reports deleteAddPlaylistItem, and the name reports clickPlaylistTitle. Each handler
 * captures the row's AddPlaylistModel rather than its position, so the listener receives the
 * object itself. Views are looked up once per inflated row and kept in a RowHolder tag for reuse.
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

public class PlaylistAdapter extends BaseAdapter {

    Context context;
    List<AddPlaylistModel> addPlaylistModelList;
    AddPlaylistListener addPlaylistListener;

    public PlaylistAdapter(Context context, List<AddPlaylistModel> addPlaylistModelList, AddPlaylistListener addPlaylistListener) {
        this.context = context;
        this.addPlaylistModelList = addPlaylistModelList;
        this.addPlaylistListener = addPlaylistListener;
    }

    @Override
    public int getCount() {
        return addPlaylistModelList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        final RowHolder rowHolder;
        if (convertView == null) {
            rowHolder = new RowHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.playlist_item_row, null);
            rowHolder.playlistItemTV = (TextView) convertView.findViewById(R.id.playlist_item_tv);
            rowHolder.deletePlaylistLL = (LinearLayout) convertView.findViewById(R.id.delete_playlist_ll);
            convertView.setTag(rowHolder);
        } else {
            rowHolder = (RowHolder) convertView.getTag();
        }

        // Captured by both handlers below. Rebinding a recycled row installs new handlers that
        // hold the new model.
        final AddPlaylistModel addPlaylistModel = addPlaylistModelList.get(position);
        rowHolder.playlistItemTV.setText(addPlaylistModel.getName());

        rowHolder.deletePlaylistLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands over the row's model object, not its index.
                addPlaylistListener.deleteAddPlaylistItem(addPlaylistModel);
            }
        });

        rowHolder.playlistItemTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same captured model as the delete handler; only the listener method differs.
                addPlaylistListener.clickPlaylistTitle(addPlaylistModel);
            }
        });

        return convertView;
    }

    public class RowHolder {
        TextView playlistItemTV;
        LinearLayout deletePlaylistLL;
    }
}
