package com.cyrarix.beatlemusicplayer.SendFilesPackage.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values of the song sending screen (group owner address, client address, server flag) in
 * their own private preferences file. The server task writes them from a worker thread.
 */
public class SharedPreferencesHandler {

    private static final String PREFERENCE_KEY = "WIFI-DIRECT-PREF";

    /**
     * Returns "" when the key has never been written.
     */
    public static String getStringValues(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void setStringValues(Context context, String key, String value) {
        // apply() changes the in-memory values at once, so a read on another thread sees the new
        // value right after this returns.
        getPreferences(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE);
    }
}
