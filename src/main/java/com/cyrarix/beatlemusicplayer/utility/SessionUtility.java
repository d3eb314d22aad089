/*
 * Persists app settings as typed key-value pairs in one private SharedPreferences file and reads
 * them back. Each value has a setter that puts one entry on a single shared editor and commits it
 * at once. Each value also has a getter that falls back to 0, false or null when the key was never
 * written. Instances opened on the same file name within the app see the same stored values, so a
 * write through one is visible to the others. resetSession rewrites only the authentication flag.
 */
package com.cyrarix.beatlemusicplayer.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionUtility {

    /**
     * File name passed to getSharedPreferences; changing it points every getter at an empty file,
     * so all settings read back as their defaults.
     */
    private final static String PREFERENCE_KEY = "INEED-PREF";
    private Context mContext;
    private SharedPreferences sharedPreferences;
    /**
     * Created once in the constructor and reused by every setter; each setter commits right after
     * its single put, so no change is left pending between calls.
     */
    SharedPreferences.Editor editor;
    /*----------Preference Keys Declaration-----------*/
    private static final String SPLASH_SCREEN = "splash_screen";
    /**
     * The five preset index keys are independent entries; setting one never changes the other
     * four.
     */
    private static final String CUSTOM_PRESET_INDEX0 = "index0";
    private static final String CUSTOM_PRESET_INDEX1 = "index1";
    private static final String CUSTOM_PRESET_INDEX2 = "index2";
    private static final String CUSTOM_PRESET_INDEX3 = "index3";
    private static final String CUSTOM_PRESET_INDEX4 = "index4";
    private static final String CUSTOM_BASS = "bass";
    private static final String CUSTOM_VIRTUALIZER = "virtualizer";
    private static final String CURRENT_PRESET = "current_preset";
    private static final String LANGUAGE = "language";
    private static final String RECENTLY_PLAYED = "recently_played";
    private static final String BACKGROUND_POSITION = "background_position";
    private static final String BACKGROUND = "background";
    private static final String DATE = "date";
    private static final String FACEBOOK_AUTHENTICATED = "fb_authenticated";
    private static final String ALBUM_VIEW_TYPE = "album_view_type";
    private static final String FULL_SCREEN = "full_screen";

    /**
     * MODE_PRIVATE keeps the file to this app; the editor made here is the one every setter
     * shares.
     */
    public SessionUtility(Context c) {
        this.mContext = c;
        sharedPreferences = mContext.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /*----------Implements Splash Screen Key-----------*/
    public void setSplashScreen(int value) {
        // commit writes synchronously, so the value is already saved when the setter returns.
        editor.putInt(SPLASH_SCREEN, value);
        editor.commit();
    }

    public int getSplashScreen() {
        // The contains check and the getInt default both give 0 for a missing key; before any call
        // the result is 0, and after setSplashScreen(2) it is 2.
        if (sharedPreferences.contains(SPLASH_SCREEN)) {
            return sharedPreferences.getInt(SPLASH_SCREEN, 0);
        } else {
            return 0;
        }
    }

    /*----------Implements Custom Preset Index 0 Key-----------*/
    public void setCustomPresetIndex0(int value) {
        editor.putInt(CUSTOM_PRESET_INDEX0, value);
        editor.commit();
    }

    /**
     * An unset index reads as 0, the same as a stored 0, so callers cannot tell the two apart.
     */
    public int getCustomPresetIndex0() {
        if (sharedPreferences.contains(CUSTOM_PRESET_INDEX0)) {
            return sharedPreferences.getInt(CUSTOM_PRESET_INDEX0, 0);
        } else {
            return 0;
        }
    }

    /*----------Implements Custom Preset Index 1 Key-----------*/
    public void setCustomPresetIndex1(int value) {
        editor.putInt(CUSTOM_PRESET_INDEX1, value);
        editor.commit();
    }


    public int getCustomPresetIndex1() {
        if (sharedPreferences.contains(CUSTOM_PRESET_INDEX1)) {
            return sharedPreferences.getInt(CUSTOM_PRESET_INDEX1, 0);
        } else {
            return 0;
        }
    }

    /*----------Implements Custom Preset Index 2 Key-----------*/
    public void setCustomPresetIndex2(int value) {
        editor.putInt(CUSTOM_PRESET_INDEX2, value);
        editor.commit();
    }

    public int getCustomPresetIndex2() {
        if (sharedPreferences.contains(CUSTOM_PRESET_INDEX2)) {
            return sharedPreferences.getInt(CUSTOM_PRESET_INDEX2, 0);
        } else {
            return 0;
        }
    }

    /*----------Implements Custom Preset Index 3 Key-----------*/
    public void setCustomPresetIndex3(int value) {
        editor.putInt(CUSTOM_PRESET_INDEX3, value);
        editor.commit();
    }

    public int getCustomPresetIndex3() {
        if (sharedPreferences.contains(CUSTOM_PRESET_INDEX3)) {
            return sharedPreferences.getInt(CUSTOM_PRESET_INDEX3, 0);
        } else {
            return 0;
        }
    }

    /*----------Implements Custom Preset Index 4 Key-----------*/
    public void setCustomPresetIndex4(int value) {
        editor.putInt(CUSTOM_PRESET_INDEX4, value);
        editor.commit();
    }

    public int getCustomPresetIndex4() {
        if (sharedPreferences.contains(CUSTOM_PRESET_INDEX4)) {
            return sharedPreferences.getInt(CUSTOM_PRESET_INDEX4, 0);
        } else {
            return 0;
        }
    }

    /*----------Implements Custom Bass Key-----------*/
    public void setCustomBass(int value) {
        editor.putInt(CUSTOM_BASS, value);
        editor.commit();
    }

    public int getCustomBass() {
        if (sharedPreferences.contains(CUSTOM_BASS)) {
            return sharedPreferences.getInt(CUSTOM_BASS, 0);
        } else {
            return 0;
        }
    }

    /*----------Implements Custom Virtualizer Key-----------*/
    public void setCustomVirtualizer(int value) {
        editor.putInt(CUSTOM_VIRTUALIZER, value);
        editor.commit();
    }

    public int getCustomVirtualizer() {
        if (sharedPreferences.contains(CUSTOM_VIRTUALIZER)) {
            return sharedPreferences.getInt(CUSTOM_VIRTUALIZER, 0);
        } else {
            return 0;
        }
    }

    /*----------Implements Current Preset Position Key-----------*/
    public void setCurrentPresetPosition(int value) {
        editor.putInt(CURRENT_PRESET, value);
        editor.commit();
    }

    /**
     * An unset preset position reads as 0, the same as an explicit selection of position 0.
     */
    public int getCurrentPresetPosition() {
        if (sharedPreferences.contains(CURRENT_PRESET)) {
            return sharedPreferences.getInt(CURRENT_PRESET, 0);
        } else {
            return 0;
        }
    }

    /*----------Implements Language Key-----------*/
    public void setLanguage(int value) {
        // Language is stored as an int code, not as a locale string.
        editor.putInt(LANGUAGE, value);
        editor.commit();
    }

    public int getLanguage() {
        if (sharedPreferences.contains(LANGUAGE)) {
            return sharedPreferences.getInt(LANGUAGE, 0);
        } else {
            return 0;
        }
    }

    /*----------Implements Resently Played Key-----------*/
    public void setResentlyPlayed(int value) {
        // Stores one int under the recently_played key, replacing any earlier value rather than
        // adding to a list.
        editor.putInt(RECENTLY_PLAYED, value);
        editor.commit();
    }

    public int getResentlyPlayed() {
        if (sharedPreferences.contains(RECENTLY_PLAYED)) {
            return sharedPreferences.getInt(RECENTLY_PLAYED, 0);
        } else {
            return 0;
        }
    }

    /*----------Implements Background Position Key-----------*/
    public void setBackgroundPosition(int value) {
        editor.putInt(BACKGROUND_POSITION, value);
        editor.commit();
    }

    public int getBackgroundPosition() {
        if (sharedPreferences.contains(BACKGROUND_POSITION)) {
            return sharedPreferences.getInt(BACKGROUND_POSITION, 0);
        } else {
            return 0;
        }
    }

    /*----------Implements Background Status Key-----------*/
    public boolean getBackgroundStatus() {
        // Boolean getters use false as the unset value, so a missing key and a stored false look
        // the same to callers.
        if (sharedPreferences.contains(BACKGROUND)) {
            return sharedPreferences.getBoolean(BACKGROUND, false);
        } else {
            return false;
        }
    }

    public void setBackgroundStatus(boolean value) {
        editor.putBoolean(BACKGROUND, value);
        editor.commit();
    }

    /*----------Implements Date Key-----------*/
    public void setDate(String date) {
        // The editor treats a null value as a removal, so setDate(null) deletes the entry.
        editor.putString(DATE, date);
        editor.commit();
    }

    public String getDate() {
        if (sharedPreferences.contains(DATE)) {
            // Unlike the other getters this can return null, when no date was ever stored or after
            // it was removed; callers must check before using it.
            return sharedPreferences.getString(DATE, null);
        } else {
            return null;
        }
    }

    /*----------Facebook authentication key-----------*/
    public boolean getFacebookAuthenticationStatus() {
        if (sharedPreferences.contains(FACEBOOK_AUTHENTICATED)) {
            return sharedPreferences.getBoolean(FACEBOOK_AUTHENTICATED, false);
        } else {
            return false;
        }
    }

    /**
     * Also called by resetSession with false.
     */
    public void setFacebookAuthenticationStatus(boolean value) {
        editor.putBoolean(FACEBOOK_AUTHENTICATED, value);
        editor.commit();
    }

    /*---------- Album view type key -----------*/
    public boolean getAlbumViewType() {
        // An unset value reads as false, so the album view starts in whatever layout callers tie
        // to false.
        if (sharedPreferences.contains(ALBUM_VIEW_TYPE)) {
            return sharedPreferences.getBoolean(ALBUM_VIEW_TYPE, false);
        } else {
            return false;
        }
    }

    public void setAlbumViewType(boolean value) {
        editor.putBoolean(ALBUM_VIEW_TYPE, value);
        editor.commit();
    }

    /*---------- Full Screen key -----------*/
    public boolean getFullScreen() {
        if (sharedPreferences.contains(FULL_SCREEN)) {
            return sharedPreferences.getBoolean(FULL_SCREEN, false);
        } else {
            return false;
        }
    }

    public void setFullScreen(boolean value) {
        editor.putBoolean(FULL_SCREEN, value);
        editor.commit();
    }

    /**
     * Writes false to the authentication flag and commits; presets, language, background, date and
     * view settings are left as they are.
     */
    public void resetSession() {
        setFacebookAuthenticationStatus(false);
    }
}
