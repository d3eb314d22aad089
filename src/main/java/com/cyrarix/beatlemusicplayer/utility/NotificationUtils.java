package com.cyrarix.beatlemusicplayer.utility;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.cyrarix.beatlemusicplayer.service.SongService;

/**
 * Starts and stops the playback notification's service, and reads album art from the media
 * store.
 */
public class NotificationUtils {

    private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

    /**
     * Starts SongService, or, when it runs already, has it refresh the notification for the
     * current song and player state.
     */
    public static void startService(Context context) {
        context.startService(new Intent(context, SongService.class));
    }

    /**
     * Stops SongService, which takes the notification away and pauses the song.
     */
    public static void stopService(Context context) {
        context.stopService(new Intent(context, SongService.class));
    }

    /**
     * The album's art from content://media/external/audio/albumart/albumId, or null when the
     * album has none.
     */
    public static Bitmap getAlbumart(Context context, long albumId) {
        Uri uri = ContentUris.withAppendedId(ALBUM_ART_URI, albumId);
        try {
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            if (descriptor == null) {
                return null;
            }
            Bitmap albumArt = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor());
            descriptor.close();
            return albumArt;
        } catch (Exception e) {
            // The provider answers FileNotFoundException (or refuses the uri) when there is no art.
            return null;
        }
    }
}
