/*
 * Callbacks for one AddPlaylistModel item: deleting it, clicking its title, or opening it as a
 * playlist.
 */
package com.cyrarix.beatlemusicplayer.listener;

import com.cyrarix.beatlemusicplayer.model.AddPlaylistModel;

public interface AddPlaylistListener {

    public void deleteAddPlaylistItem(AddPlaylistModel addPlaylistModel);

    public void clickPlaylistTitle(AddPlaylistModel addPlaylistModel);

    public void openPlaylist(AddPlaylistModel addPlaylistModel);

}
