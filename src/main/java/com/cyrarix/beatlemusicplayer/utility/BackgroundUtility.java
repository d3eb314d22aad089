package com.cyrarix.beatlemusicplayer.utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.db.SQLiteHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Screen-wide look shared by every activity: the full-screen flag and the background picture
 * chosen by the session's background position.
 */
public class BackgroundUtility {

    /**
     * Positions 0 to 10 are the bundled pictures, advanced once a day by the splash screen.
     * Position 0 is the default one (GalleryImagePreviewActivity's "default").
     */
    private static final int[] BUNDLED_BACKGROUNDS = {R.drawable.back0, R.drawable.back1, R.drawable.back2,
            R.drawable.back3, R.drawable.back4, R.drawable.back5, R.drawable.back6, R.drawable.back7,
            R.drawable.back8, R.drawable.back9, R.drawable.back10};
    /**
     * The user's own picture, set for today or permanently from GalleryImagePreviewActivity.
     */
    private static final int USER_PICTURE_TODAY = 11;
    private static final int USER_PICTURE_PERMANENT = 12;

    /**
     * Adds the full-screen window flag when fullScreen is true and clears it otherwise, at once.
     */
    public static void isFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Returns a new Drawable on every call, so one screen can set it on several views. When the
     * user's picture is chosen but can't be had any more (its file is gone after a restart), the
     * default bundled picture is shown instead; the stored position is left as it is.
     */
    public static Drawable getBackground(Context context) {
        int position = BeatleMusicPlayerApplication.getInstance().getSessionUtility().getBackgroundPosition();

        if (position == USER_PICTURE_TODAY || position == USER_PICTURE_PERMANENT) {
            Drawable userPicture = getUserPicture(context);
            if (userPicture != null) {
                return userPicture;
            }
            position = 0;
        }

        // The splash screen restarts the cycle at 0 for any other stored value; so does this.
        if (position < 0 || position >= BUNDLED_BACKGROUNDS.length) {
            position = 0;
        }
        return ContextCompat.getDrawable(context, BUNDLED_BACKGROUNDS[position]);
    }

    /**
     * The picture the application holds, or, after the process restarted, the one rebuilt from the
     * last path stored in SQLite (turned as GalleryImagePreviewActivity turns it), kept on the
     * application for the next calls. Null when there is none.
     */
    private static Drawable getUserPicture(Context context) {
        BeatleMusicPlayerApplication app = BeatleMusicPlayerApplication.getInstance();

        if (app.getBackgroundDrawable() == null) {
            ArrayList<String> paths = new SQLiteHelper(context).getBackgroundImageData();
            if (paths.size() > 0) {
                String path = paths.get(paths.size() - 1);
                if (path != null && new File(path).exists()) {
                    Bitmap bitmap = ImageBitmapUtility.rotateBitmap(path);
                    if (bitmap != null) {
                        app.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
                    }
                }
            }
        }

        Drawable picture = app.getBackgroundDrawable();
        if (picture == null) {
            return null;
        }
        Drawable.ConstantState state = picture.getConstantState();
        return state != null ? state.newDrawable(context.getResources()) : picture;
    }
}
