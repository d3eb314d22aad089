/*
 * Holds shared constants: animation timings, a date pattern, screen and request codes, the sort
 * and list codes that SQLiteHelper.getAllSongs switches on, and short column indices used to read
 * cursor rows by position.
 */
package com.cyrarix.beatlemusicplayer.constant;

public class LLConstant
{

    public static final float LAYOUT_ANIMATION_DURATION=.8f;
    public static final int ANIMATION_DURATION=1000;
    public static final String DATE_FORMAT="dd-MM-yyyy";
    public static final int RECEIVER_ID=1;
    public static final int SENDER_ID=2;
    public static final int SENDING_SCREEN1=1;
    public static final int SENDING_SCREEN2=2;
    public static final int SENDING_SCREEN3=3;
    public static final int READ_STORAGE_PERMISSION=200;
    public static final int RESTART=0;
    public static final int ZERO_POSITION=0;

    /**
     * Library sort codes put the field in the tens digit (1 title, 2 size, 3 duration, 4 date
     * added) and the direction in the ones digit (1 ascending, 2 descending), so 32 means duration
     * descending.
     */
    public static final int ALL_SONG_SORT_BY_TITLE_ASC=11;
    public static final int ALL_SONG_SORT_BY_TITLE_DESC=12;
    public static final int ALL_SONG_SORT_BY_SIZE_ASC=21;
    public static final int ALL_SONG_SORT_BY_SIZE_DESC=22;
    public static final int ALL_SONG_SORT_BY_DURATION_ASC=31;
    public static final int ALL_SONG_SORT_BY_DURATION_DESC=32;
    public static final int ALL_SONG_SORT_BY_DATE_ADDED_ASC=41;
    public static final int ALL_SONG_SORT_BY_DATE_ADDED_DESC=42;

    public static final int MOST_PLAYED=3;
    public static final int RECENTLY_PLAYED=1;
    public static final int RECENTLY_ADDED=2;

    public static final short INDEX0=0;
    public static final short INDEX1=1;
    public static final short INDEX2=2;
    public static final short INDEX3=3;
    public static final short INDEX4=4;
    public static final int SUCCESS=1;

}
