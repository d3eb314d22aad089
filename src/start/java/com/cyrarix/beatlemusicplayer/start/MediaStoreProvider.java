/*
 * Stand-in for Android's media store (the "media" provider), as the devices the app was written
 * for have it: an app may insert a row for a file it names itself (_data), as the ringtone options
 * do. Robolectric's own FakeMediaProvider refuses that. Rows live in an in-memory SQLite database,
 * one table a kind (audio, images); a column is added the first time a row sets it. A file has
 * one row: inserting a second row for its path gives no URI (null), as on a device. A row's id
 * is its _id, and its URI opens its file (_data); no album art is stored, so asking for one finds
 * no file.
 */
package com.cyrarix.beatlemusicplayer.start;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MediaStoreProvider extends ContentProvider {

    private SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        database = SQLiteDatabase.create(null);
        for (String table : new String[]{"audio", "images"}) {
            database.execSQL("create table " + table + " (_id integer primary key autoincrement, _data text unique)");
        }
        return true;
    }

    /** content://media/<volume>/<kind>/media[/<id>] */
    private static String table(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() >= 3 && segments.get(2).equals("media")
                && (segments.get(1).equals("audio") || segments.get(1).equals("images"))) {
            return segments.get(1);
        }
        throw new IllegalArgumentException("Unknown media URI " + uri);
    }

    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 4) {
            return selection;
        }
        String byId = "_id = " + ContentUris.parseId(uri);
        return selection == null ? byId : "(" + selection + ") and " + byId;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query(table(uri), projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        ContentValues row = new ContentValues(values);
        if (table.equals("images") && row.containsKey("_data") && !row.containsKey("bucket_display_name")) {
            row.put("bucket_display_name", new File(row.getAsString("_data")).getParentFile().getName());
        }
        addColumns(table, row);
        long id = database.insert(table, null, row);
        return id == -1 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        addColumns(table(uri), values);
        return database.update(table(uri), values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return database.delete(table(uri), where(uri, selection), selectionArgs);
    }

    private void addColumns(String table, ContentValues values) {
        Set<String> columns = new HashSet<>();
        try (Cursor info = database.rawQuery("pragma table_info(" + table + ")", null)) {
            while (info.moveToNext()) {
                columns.add(info.getString(info.getColumnIndex("name")));
            }
        }
        for (String column : values.keySet()) {
            if (!columns.contains(column)) {
                database.execSQL("alter table " + table + " add column " + column);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (uri.getPathSegments().size() == 4 && uri.getPathSegments().get(2).equals("media")) {
            try (Cursor row = query(uri, new String[]{"_data"}, null, null, null)) {
                if (row.moveToFirst()) {
                    return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
                }
            }
        }
        throw new FileNotFoundException("No file for " + uri);
    }
}
