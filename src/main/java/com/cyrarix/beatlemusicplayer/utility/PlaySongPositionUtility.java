package com.cyrarix.beatlemusicplayer.utility;

import com.cyrarix.beatlemusicplayer.model.SongsModel;

import java.util.List;

/**
 * Finds a song's index in a list by its path.
 */
public class PlaySongPositionUtility {

    /**
     * Index of the first song whose path equals key. 0 when none matches, so callers that index
     * the list with the result stay in range.
     */
    public static int getPosition(List<SongsModel> songsList, String key) {
        for (int i = 0; i < songsList.size(); i++) {
            if (songsList.get(i).getPath().equals(key)) {
                return i;
            }
        }
        return 0;
    }
}
