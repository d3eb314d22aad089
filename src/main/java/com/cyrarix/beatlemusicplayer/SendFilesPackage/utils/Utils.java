package com.cyrarix.beatlemusicplayer.SendFilesPackage.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;

/**
 * Toasts with the application context, so no screen is held, and debug logging.
 */
public class Utils {

    private static Utils instance;
    private Context context;

    private Utils(Context context) {
        this.context = context;
    }

    /**
     * The first call must come after the application object has been created.
     */
    public static Utils getInstance() {
        if (instance == null) {
            instance = new Utils(BeatleMusicPlayerApplication.getInstance());
        }
        return instance;
    }

    /**
     * Must be called on the main thread.
     */
    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Safe on any thread.
     */
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
