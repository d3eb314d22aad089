package com.cyrarix.beatlemusicplayer.SendFilesPackage.wifi;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Toasts and logging shared by the song sending classes.
 */
public class CommonMethods {

    public static String Tag = "WiFiDirectSongs";

    /**
     * Must be called on the main thread.
     */
    public static void DisplayToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Safe on any thread.
     */
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
