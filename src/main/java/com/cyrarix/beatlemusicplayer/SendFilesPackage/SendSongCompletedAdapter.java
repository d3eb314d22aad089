package com.cyrarix.beatlemusicplayer.SendFilesPackage;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.cyrarix.beatlemusicplayer.R;

import java.util.ArrayList;

/**
 * Titles of the songs whose transfer reached 100%, one a row.
 */
public class SendSongCompletedAdapter extends ArrayAdapter<String> {

    /**
     * ArrayAdapter keeps songTitleList itself, not a copy, so the caller's clear and add show once
     * notifyDataSetChanged runs. The row layout's root is the TextView.
     */
    public SendSongCompletedAdapter(Context context, ArrayList<String> songTitleList) {
        super(context, R.layout.send_song_item_row, songTitleList);
    }
}
