/*
 * Stores the player's data in one SQLite file with five tables: login records, playlist names,
 * songs per playlist, the full song library and background image paths. Each data method opens the
 * database through getReadableDatabase, keeps it in the shared database field, runs one query or
 * write, and closes it before returning. Songs read back by column position, so the order of
 * columns created in onCreate must match the cursor indices used when building SongsModel objects.
 * getAllSongs turns a sort or list code from LLConstant into an ORDER BY clause and then drops
 * rows whose file no longer exists on disk.
 */
package com.cyrarix.beatlemusicplayer.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.constant.LLConstant;
import com.cyrarix.beatlemusicplayer.model.AddPlaylistModel;
import com.cyrarix.beatlemusicplayer.model.SongsModel;
import com.cyrarix.beatlemusicplayer.model.UserLoginModel;
import com.cyrarix.beatlemusicplayer.utility.FileSizeFormater;
import com.cyrarix.beatlemusicplayer.utility.ImageBitmapUtility;

import java.io.File;
import java.util.ArrayList;

public class SQLiteHelper extends SQLiteOpenHelper
{
    /**
     * Column constants are shared by the playlist-song and library tables, and both tables read
     * back by position 0 to 12 in the order declared in onCreate.
     */
    public static final String DATABASE_NAME = "SQLiteDatabase.db";
    public static final String FB_LOGIN_TABLE_NAME = "FB_LOGIN";
    public static final String PLAYLIST_TABLE_NAME = "PLAYLIST";
    public static final String PLAYLIST_SONG_TABLE = "PLAYLIST_SONG_TABLE";
    public static final String ALL_SONG_TABLE = "ALL_SONG_TABLE";
    public static final String SET_BACKGROUND_TABLE = "SET_BACKGROUND_TABLE";
    public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    public static final String USER_ID = "USER_ID";
    public static final String FIRST_NAME = "FIRST_NAME";
    public static final String LAST_NAME = "LAST_NAME";
    public static final String EMAIL = "EMAIL";
    public static final String GENDER = "GENDER";
    public static final String PROFILE_PHOTO = "PROFILE_PHOTO";
    public static final String PLAYLIST_ITEM = "PLAYLIST_ITEM";
    public static final String SONG_PLAYLIST = "SONG_PLAYLIST";
    public static final String SONG_TITLE = "SONG_TITLE";
    public static final String SONG_PATH = "SONG_PATH";
    public static final String SONG_SIZE = "SONG_SIZE";
    public static final String SONG_ARTIST = "SONG_ARTIST";
    public static final String SONG_ALBUM = "SONG_ALBUM";
    public static final String SONG_ALBUM_ID = "SONG_ALBUM_ID";
    public static final String SONG_DURATION = "SONG_DURATION";
    public static final String SONG_DATE = "SONG_DATE";
    public static final String SONG_TRACK = "SONG_TRACK";
    /**
     * The column itself is named PLAY_COUNT, so raw SQL or tools must use that name, not
     * MOST_PLAYED.
     */
    public static final String MOST_PLAYED = "PLAY_COUNT";
    public static final String RECENTLY_PLAYED = "RECENTLY_PLAYED";
    public static final String ID = "ID";
    public static final String SET_BACKGROUND_PATH= "SET_BACKGROUND_PATH";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which drops
     * every table and its data.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Reassigned by every data method and closed before that method returns, so no connection
     * stays open between calls.
     */
    private SQLiteDatabase database;

    public SQLiteHelper(Context context)
    {
        // Nothing is opened here; onCreate runs on the first getReadableDatabase call when the
        // database file does not exist yet.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database)
    {
        // Keyed by EMAIL, so SQLiteDatabase.insert returns -1 for a second record with the same
        // email and the first record is kept.
        database.execSQL("create table " + FB_LOGIN_TABLE_NAME + " ( "
                + ACCESS_TOKEN + " VARCHAR,"
                + USER_ID + " VARCHAR,"
                + FIRST_NAME + " VARCHAR,"
                + LAST_NAME + " VARCHAR,"
                + EMAIL + " VARCHAR PRIMARY KEY,"
                + GENDER + " VARCHAR,"
                + PROFILE_PHOTO + " BLOB"
                + ");");

        // Playlist names are the primary key; inserting a name that already exists with the same
        // case is rejected by insert.
        database.execSQL("create table " + PLAYLIST_TABLE_NAME + " ( "
                + PLAYLIST_ITEM + " VARCHAR PRIMARY KEY"
                + ");");

        // This table has no primary key, so the same song can be stored many times in one
        // playlist; size, duration and date are text here and are returned without formatting.
        database.execSQL("create table " + PLAYLIST_SONG_TABLE + " ( "
                + SONG_PLAYLIST + " VARCHAR,"
                + SONG_TITLE + " VARCHAR,"
                + SONG_PATH + " VARCHAR,"
                + SONG_SIZE + " VARCHAR,"
                + SONG_ARTIST + " VARCHAR,"
                + SONG_ALBUM + " VARCHAR,"
                + SONG_ALBUM_ID + " VARCHAR,"
                + SONG_DURATION + " VARCHAR,"
                + SONG_DATE + " VARCHAR,"
                + SONG_TRACK + " VARCHAR,"
                + MOST_PLAYED + " INTEGER,"
                + RECENTLY_PLAYED + " INTEGER,"
                + ID + " VARCHAR"
                + ");");

        // Keyed by file path. Size, duration and date are INTEGER, so ORDER BY on them compares
        // numbers rather than text, e.g. 900 sorts before 10000.
        database.execSQL("create table " + ALL_SONG_TABLE + " ( "
                + SONG_PLAYLIST + " VARCHAR,"
                + SONG_TITLE + " VARCHAR,"
                + SONG_PATH + " VARCHAR PRIMARY KEY,"
                + SONG_SIZE + " INTEGER,"
                + SONG_ARTIST + " VARCHAR,"
                + SONG_ALBUM + " VARCHAR,"
                + SONG_ALBUM_ID + " VARCHAR,"
                + SONG_DURATION + " INTEGER,"
                + SONG_DATE + " INTEGER,"
                + SONG_TRACK + " VARCHAR,"
                + MOST_PLAYED + " INTEGER,"
                + RECENTLY_PLAYED + " INTEGER,"
                + ID + " VARCHAR"
                + ");");

        database.execSQL("create table " + SET_BACKGROUND_TABLE + " ( "
                + SET_BACKGROUND_PATH + " VARCHAR PRIMARY KEY"
                + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
    {
        // All five tables are dropped and rebuilt empty, so any upgrade discards logins,
        // playlists, play counts and backgrounds.
        database.execSQL("DROP TABLE IF EXISTS " + FB_LOGIN_TABLE_NAME);
        database.execSQL("DROP TABLE IF EXISTS " + PLAYLIST_TABLE_NAME);
        database.execSQL("DROP TABLE IF EXISTS " + PLAYLIST_SONG_TABLE);
        database.execSQL("DROP TABLE IF EXISTS " + ALL_SONG_TABLE);
        database.execSQL("DROP TABLE IF EXISTS " + SET_BACKGROUND_TABLE);
        onCreate(database);
    }

    public void insertBackgroundImageData(String setBackgroundPath)
    {
        // getReadableDatabase normally hands back the same writable handle as getWritableDatabase,
        // which lets the insert go through; a path already stored is rejected by the primary key.
        database = getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(SET_BACKGROUND_PATH, setBackgroundPath);
        database.insert(SET_BACKGROUND_TABLE, null, contentValues);
        database.close();
    }

    public ArrayList<String> getBackgroundImageData()
    {
        database = getReadableDatabase();
        Cursor cursor = database.query(SET_BACKGROUND_TABLE, null, null, null, null, null, null);

        ArrayList<String> backgroundImagePath = new ArrayList<>();

        // The table has one column, so index 0 is the path; with no rows the list comes back
        // empty.
        if (cursor.getCount() > 0)
        {
            for (int index = 0; index < cursor.getCount(); index++)
            {
                cursor.moveToNext();
                backgroundImagePath.add(cursor.getString(0));
            }
        }

        cursor.close();
        database.close();
        return backgroundImagePath;
    }

    public void deleteBackgroundImageData()
    {
        database = getReadableDatabase();
        // Null where-clause and arguments delete every stored background path.
        database.delete(SET_BACKGROUND_TABLE,null,null);
        database.close();
    }

    /*USE FOR RECENTLY PLAYED LIST*/
    public void updateRecentlyPlayedSongAlternate(SongsModel songsModel, int playCount)
    {
        database = getReadableDatabase();
        // The caller's value goes into RECENTLY_PLAYED for the row with this path. getAllSongs
        // orders that column descending and keeps only values above 0, so larger numbers appear
        // first. The String argument is stored as an integer through the column's INTEGER
        // affinity.
        database.execSQL("update " + ALL_SONG_TABLE + " set " + RECENTLY_PLAYED + " = ? where "
                + SONG_PATH + " = ?", new Object[]{String.valueOf(playCount), songsModel.getPath()});
        database.close();
    }

    /**
     * Copies the model's current play count into PLAY_COUNT for the matching path; a path not in
     * the library changes no row.
     */
    public void updateMostPlayedSongAlternate(SongsModel songsModel)
    {
        database = getReadableDatabase();
        database.execSQL("update " + ALL_SONG_TABLE + " set " + MOST_PLAYED + " = ? where "
                + SONG_PATH + " = ?", new Object[]{String.valueOf(songsModel.getPlayCount()), songsModel.getPath()});
        database.close();
    }

    /**
     * Returns library songs in the order chosen by sortBy, keeping only entries whose file still
     * exists. sortBy must be one of the codes in the branch it falls into, because cursor is
     * assigned only inside those branches.
     */
    public ArrayList<SongsModel> getAllSongs(int sortBy)
    {
        database = getReadableDatabase();
        Cursor cursor=null;
        // When sortBy equals the application's getAllSongs() value, it is read as a library sort
        // code (11 to 42); otherwise it is read as a list code. For example, with a stored 22,
        // sortBy 22 gives SONG_SIZE DESC, while sortBy 3 gives PLAY_COUNT DESC.
        if(sortBy== BeatleMusicPlayerApplication.getInstance().getAllSongs())
        {
            if (sortBy == LLConstant.ALL_SONG_SORT_BY_TITLE_ASC)
            {
                cursor = database.query(ALL_SONG_TABLE, null, null, null, null, null, SONG_TITLE + " ASC");
            }
            else if (sortBy==LLConstant.ALL_SONG_SORT_BY_TITLE_DESC)
            {
                cursor = database.query(ALL_SONG_TABLE, null, null, null, null, null, SONG_TITLE + " DESC");
            }
            else if (sortBy==LLConstant.ALL_SONG_SORT_BY_SIZE_ASC)
            {
                cursor = database.query(ALL_SONG_TABLE, null, null, null, null, null, SONG_SIZE + " ASC");
            }
            else if (sortBy==LLConstant.ALL_SONG_SORT_BY_SIZE_DESC)
            {
                cursor = database.query(ALL_SONG_TABLE, null, null, null, null, null, SONG_SIZE + " DESC");
            }
            else if (sortBy==LLConstant.ALL_SONG_SORT_BY_DURATION_ASC)
            {
                cursor = database.query(ALL_SONG_TABLE, null, null, null, null, null, SONG_DURATION + " ASC");
            }
            else if (sortBy==LLConstant.ALL_SONG_SORT_BY_DURATION_DESC)
            {
                cursor = database.query(ALL_SONG_TABLE, null, null, null, null, null, SONG_DURATION + " DESC");
            }
            else if (sortBy==LLConstant.ALL_SONG_SORT_BY_DATE_ADDED_ASC)
            {
                cursor = database.query(ALL_SONG_TABLE, null, null, null, null, null, SONG_DATE + " ASC");
            }
            else if (sortBy==LLConstant.ALL_SONG_SORT_BY_DATE_ADDED_DESC)
            {
                cursor = database.query(ALL_SONG_TABLE, null, null, null, null, null, SONG_DATE + " DESC");
            }
        }
        else
        {
            // The list codes share one table and differ only in ordering and in the filter applied
            // after each row is read.
            if (sortBy==LLConstant.MOST_PLAYED)
            {
                cursor = database.query(ALL_SONG_TABLE, null, null, null, null, null, MOST_PLAYED + " DESC");
            }
            else if (sortBy==LLConstant.RECENTLY_PLAYED)
            {
                cursor = database.query(ALL_SONG_TABLE, null, null, null, null, null, RECENTLY_PLAYED + " DESC");
            }
            else if (sortBy==LLConstant.RECENTLY_ADDED)
            {
                cursor= database.query(ALL_SONG_TABLE, null, null, null, null, null, SONG_DATE+ " DESC");
            }

        }

        ArrayList<SongsModel> songsDataList = new ArrayList<>();

        if (cursor.getCount() > 0)
        {

            for (int index = 0; index < cursor.getCount(); index++)
            {

                cursor.moveToNext();

                // Builds the model from all 13 columns in table order. Size is turned into
                // readable text, duration into a time string, and the date integer into a string,
                // so returned models hold display values rather than raw numbers.
                SongsModel songsDataModel = new SongsModel(
                        cursor.getString(LLConstant.INDEX0),
                        cursor.getString(LLConstant.INDEX1),
                        cursor.getString(LLConstant.INDEX2),
                        FileSizeFormater.readableFileSize(Long.valueOf(cursor.getInt(LLConstant.INDEX3))),
                        cursor.getString(LLConstant.INDEX4),
                        cursor.getString(5),
                        cursor.getString(6),
                        FileSizeFormater.getTimeString(Long.valueOf(cursor.getInt(7))),
                        String.valueOf(cursor.getInt(8)),
                        cursor.getString(9),
                        cursor.getInt(10),
                        cursor.getInt(11),
                        cursor.getString(12));

                // Both library branches keep a row only if its path still exists as a file, so
                // deleted media disappears from the list without touching the table.
                if(sortBy== BeatleMusicPlayerApplication.getInstance().getAllSongs())
                {
                    if (sortBy==LLConstant.ALL_SONG_SORT_BY_TITLE_ASC || sortBy==LLConstant.ALL_SONG_SORT_BY_DATE_ADDED_ASC)
                    {
                        File file = new File(songsDataModel.getPath());
                        if (file.exists())
                            songsDataList.add(songsDataModel);
                    }
                    else
                    {
                        File file = new File(songsDataModel.getPath());
                        if (file.exists())
                            songsDataList.add(songsDataModel);
                    }
                }
                else
                {
                    if (sortBy==LLConstant.MOST_PLAYED)
                    {
                        // Most played needs a count above 5: a song played 6 times is listed, one
                        // played 5 times is not.
                        if (cursor.getInt(10)>5)
                        {
                            File file = new File(songsDataModel.getPath());
                            if (file.exists())
                                songsDataList.add(songsDataModel);
                        }
                    }
                    else if (sortBy==LLConstant.RECENTLY_PLAYED)
                    {
                        // Recently played keeps only songs whose RECENTLY_PLAYED value was set
                        // above its 0 default.
                        if (cursor.getInt(11)>0)
                        {
                            File file = new File(songsDataModel.getPath());
                            if (file.exists())
                                songsDataList.add(songsDataModel);
                        }
                    }
                    else
                    {
                        // Recently added keeps every existing file, already ordered newest date
                        // first.
                        File file = new File(songsDataModel.getPath());
                        if (file.exists())
                            songsDataList.add(songsDataModel);
                    }
                }
            }
        }

        cursor.close();
        database.close();

        return songsDataList;
    }

    /**
     * The path is the primary key, so inserting a song already in the library returns -1 and its
     * stored play counts stay unchanged.
     */
    public void insertAllSongs(SongsModel songsDataModel)
    {
        database = getReadableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(SONG_PLAYLIST, songsDataModel.getPlaylistNmae());
        contentValues.put(SONG_TITLE, songsDataModel.getTitle());
        contentValues.put(SONG_PATH, songsDataModel.getPath());
        contentValues.put(SONG_SIZE, songsDataModel.getSize());
        contentValues.put(SONG_ARTIST, songsDataModel.getArtist());
        contentValues.put(SONG_ALBUM, songsDataModel.getAlbum());
        contentValues.put(SONG_ALBUM_ID, songsDataModel.getAlbum_id());
        contentValues.put(SONG_DURATION, songsDataModel.getDuration());
        contentValues.put(SONG_DATE, songsDataModel.getDate());
        contentValues.put(SONG_TRACK, songsDataModel.getTrack());
        contentValues.put(MOST_PLAYED, songsDataModel.getPlayCount());
        contentValues.put(RECENTLY_PLAYED, songsDataModel.getRecentlyPlayed());
        contentValues.put(ID, songsDataModel.getId());

        database.insert(ALL_SONG_TABLE, null, contentValues);
        database.close();
    }

    /**
     * Matching uses SQL equality, which is case-sensitive by default, and every row with that
     * title and playlist is removed, including repeated copies.
     */
    public void deleteAddPlaylistSongData(SongsModel songsDataModel)
    {
        database = getReadableDatabase();
        // Matches on title within the model's playlist, so the title stays in other playlists.
        database.execSQL("delete from " + PLAYLIST_SONG_TABLE + " where " + SONG_TITLE + " = ? and " + SONG_PLAYLIST + " = ?", new Object[]{songsDataModel.getTitle(), songsDataModel.getPlaylistNmae()});
        database.close();
    }

    /**
     * Reads the whole table and filters in Java, comparing the playlist name without regard to
     * case, so "Mix" also returns songs saved under "mix". With no ORDER BY, rows come back in
     * whatever order SQLite returns them.
     */
    public ArrayList<SongsModel> getAddPlaylistSongData(String playlistName)
    {
        database = getReadableDatabase();
        Cursor cursor = database.query(PLAYLIST_SONG_TABLE, null, null, null, null, null, null);
        ArrayList<SongsModel> songsDataList = new ArrayList<>();

        if (cursor.getCount() > 0)
        {

            for (int index = 0; index < cursor.getCount(); index++)
            {
                cursor.moveToNext();
                if (playlistName.equalsIgnoreCase(cursor.getString(LLConstant.INDEX0)))
                {
                    // Values are passed through exactly as stored, unlike getAllSongs, which
                    // formats size and duration.
                    songsDataList.add(new SongsModel(
                            cursor.getString(LLConstant.INDEX0),
                            cursor.getString(LLConstant.INDEX1),
                            cursor.getString(LLConstant.INDEX2),
                            cursor.getString(LLConstant.INDEX3),
                            cursor.getString(LLConstant.INDEX4),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.getString(7),
                            cursor.getString(8),
                            cursor.getString(9),
                            cursor.getInt(10),
                            cursor.getInt(11),
                            cursor.getString(12)));
                }
            }
        }

        cursor.close();
        database.close();

        return songsDataList;
    }

    /**
     * Returns every row whose playlist and title both match without regard to case; an empty list
     * means the song is not yet in that playlist. For example, ("Mix", "Song A") finds a stored
     * ("mix", "SONG A").
     */
    public ArrayList<SongsModel> checkDuplicatePlaylistSongData(String playlistName, String songName)
    {
        database = getReadableDatabase();
        Cursor cursor = database.query(PLAYLIST_SONG_TABLE, null, null, null, null, null, null);
        ArrayList<SongsModel> songsDataList = new ArrayList<>();

        if (cursor.getCount() > 0)
        {

            for (int index = 0; index < cursor.getCount(); index++)
            {
                cursor.moveToNext();
                if (playlistName.equalsIgnoreCase(cursor.getString(LLConstant.INDEX0)) &&
                        songName.equalsIgnoreCase(cursor.getString(LLConstant.INDEX1)))
                {
                    songsDataList.add(new SongsModel(
                            cursor.getString(LLConstant.INDEX0),
                            cursor.getString(LLConstant.INDEX1),
                            cursor.getString(LLConstant.INDEX2),
                            cursor.getString(LLConstant.INDEX3),
                            cursor.getString(LLConstant.INDEX4),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.getString(7),
                            cursor.getString(8),
                            cursor.getString(9),
                            cursor.getInt(10),
                            cursor.getInt(11),
                            cursor.getString(12)));
                }
            }
        }

        cursor.close();
        database.close();

        return songsDataList;
    }

    /**
     * Every call adds a new row because the table has no key, so a duplicate is avoided only when
     * checkDuplicatePlaylistSongData returns an empty list first.
     */
    public void insertAddPlaylistSongData(SongsModel songsDataModel)
    {
        database = getReadableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(SONG_PLAYLIST, songsDataModel.getPlaylistNmae());
        contentValues.put(SONG_TITLE, songsDataModel.getTitle());
        contentValues.put(SONG_PATH, songsDataModel.getPath());
        contentValues.put(SONG_SIZE, songsDataModel.getSize());
        contentValues.put(SONG_ARTIST, songsDataModel.getArtist());
        contentValues.put(SONG_ALBUM, songsDataModel.getAlbum());
        contentValues.put(SONG_ALBUM_ID, songsDataModel.getAlbum_id());
        contentValues.put(SONG_DURATION, songsDataModel.getDuration());
        contentValues.put(SONG_DATE, songsDataModel.getDate());
        contentValues.put(SONG_TRACK, songsDataModel.getTrack());
        contentValues.put(MOST_PLAYED, songsDataModel.getPlayCount());
        contentValues.put(RECENTLY_PLAYED, songsDataModel.getRecentlyPlayed());
        contentValues.put(ID, songsDataModel.getId());

        database.insert(PLAYLIST_SONG_TABLE, null, contentValues);
        database.close();
    }

    /**
     * An exact duplicate name is rejected by the primary key, but names that differ only in case
     * are both stored, while getAddPlaylistSongData treats them as one playlist.
     */
    public void insertAddPlaylistItem(AddPlaylistModel addPlaylistModel)
    {
        database = getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(PLAYLIST_ITEM, addPlaylistModel.getName());
        database.insert(PLAYLIST_TABLE_NAME, null, contentValues);
        database.close();
    }

    /**
     * One model per stored name, in the order SQLite returns them, or an empty list if none exist.
     */
    public ArrayList<AddPlaylistModel> getAddPlaylistItemList()
    {
        database = getReadableDatabase();
        Cursor cursor = database.query(PLAYLIST_TABLE_NAME, null, null, null, null, null, null);
        ArrayList<AddPlaylistModel> addPlaylistModel = new ArrayList<>();

        if (cursor.getCount() > 0)
        {
            for (int index = 0; index < cursor.getCount(); index++)
            {
                cursor.moveToNext();
                AddPlaylistModel tempAddPlaylistModel = new AddPlaylistModel();
                tempAddPlaylistModel.setName(cursor.getString(LLConstant.INDEX0));
                addPlaylistModel.add(tempAddPlaylistModel);
            }
        }

        cursor.close();
        database.close();

        return addPlaylistModel;
    }

    /**
     * Only the name row is deleted; songs saved under that playlist in the playlist-song table
     * stay in place.
     */
    public void deleteAddPlaylistItem(AddPlaylistModel addPlaylistModel)
    {
        database = getReadableDatabase();
        database.execSQL("delete from " + PLAYLIST_TABLE_NAME + " where " + PLAYLIST_ITEM + " = ?", new Object[]{addPlaylistModel.getName()});
        database.close();
    }

    /**
     * The profile image goes through ImageBitmapUtility.getBytes to fit the BLOB column, and a
     * second record with the same email is rejected, so the earlier token is kept.
     */
    public void insertFacebookLoginRecord(UserLoginModel userLoginModel)
    {
        database = getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ACCESS_TOKEN, userLoginModel.getAccessToken());
        contentValues.put(USER_ID, userLoginModel.getUserId());
        contentValues.put(FIRST_NAME, userLoginModel.getFirstName());
        contentValues.put(LAST_NAME, userLoginModel.getLastName());
        contentValues.put(EMAIL, userLoginModel.getEmail());
        contentValues.put(GENDER, userLoginModel.getGender());
        contentValues.put(PROFILE_PHOTO, ImageBitmapUtility.getBytes(userLoginModel.getProfile()));
        database.insert(FB_LOGIN_TABLE_NAME, null, contentValues);
        database.close();
    }

    public ArrayList<UserLoginModel> getFacebookLoginRecord()
    {
        database = getReadableDatabase();

        Cursor cursor = database.query(FB_LOGIN_TABLE_NAME, null, null, null, null, null, null);
        ArrayList<UserLoginModel> userLoginList = new ArrayList<>();

        if (cursor.getCount() > 0)
        {
            for (int index = 0; index < cursor.getCount(); index++)
            {
                cursor.moveToNext();
                UserLoginModel userLogin = new UserLoginModel();
                userLogin.setAccessToken(cursor.getString(LLConstant.INDEX0));
                userLogin.setUserId(cursor.getString(LLConstant.INDEX1));
                userLogin.setFirstName(cursor.getString(LLConstant.INDEX2));
                userLogin.setLastName(cursor.getString(LLConstant.INDEX3));
                userLogin.setEmail(cursor.getString(LLConstant.INDEX4));
                userLogin.setGender(cursor.getString(5));
                // The BLOB at column 6 goes back through ImageBitmapUtility.getPhoto, mirroring
                // the conversion applied when the record was inserted.
                userLogin.setProfile(ImageBitmapUtility.getPhoto(cursor.getBlob(6)));
                userLoginList.add(userLogin);
            }
        }

        cursor.close();
        database.close();

        return userLoginList;
    }

    public void deleteFacebookLogin(UserLoginModel userLoginModel)
    {
        database = getReadableDatabase();
        // Email is the table's key, so this removes at most one record.
        database.execSQL("delete from " + FB_LOGIN_TABLE_NAME + " where " + EMAIL + " = ?", new Object[]{userLoginModel.getEmail()});
        database.close();
    }
}
