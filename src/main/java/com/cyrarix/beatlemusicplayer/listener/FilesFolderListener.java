/*
 * Reports a clicked folder's position together with its FilesFolderModel.
 */
package com.cyrarix.beatlemusicplayer.listener;

import com.cyrarix.beatlemusicplayer.model.FilesFolderModel;

public interface FilesFolderListener {

    public void onFolderClick(int pos, FilesFolderModel filesFolderModel);
}
