/*
 * Checks how BackgroundUtility picks the screen background from the session's background position.
 * Positions 0 to 10 give the bundled pictures, while 11 and 12 show the user's picture held by the
 * application. When no picture is held, position 12 decodes it from the file path saved in the
 * database. If that file is gone, it falls back to the first bundled picture and keeps the stored
 * position.
 */
package com.cyrarix.beatlemusicplayer.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.db.SQLiteHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BackgroundUtilityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final BeatleMusicPlayerApplication app = BeatleMusicPlayerApplication.getInstance();

    private Drawable backgroundAt(int position) {
        app.getSessionUtility().setBackgroundPosition(position);
        return BackgroundUtility.getBackground(app);
    }

    @Test
    public void positionsZeroToTenAreTheBundledPictures() {
        int[] bundled = {R.drawable.back0, R.drawable.back1, R.drawable.back2, R.drawable.back3, R.drawable.back4,
                R.drawable.back5, R.drawable.back6, R.drawable.back7, R.drawable.back8, R.drawable.back9,
                R.drawable.back10};
        for (int position = 0; position <= 10; position++) {
            // getCreatedFromResId is the resource id Robolectric recorded when the drawable was
            // built from a resource, so it shows which bundled picture came back.
            assertEquals(bundled[position], shadowOf(backgroundAt(position)).getCreatedFromResId());
        }
    }

    @Test
    public void todayAndPermanentShowTheUsersPictureAsANewDrawableEachCall() {
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        app.setBackgroundDrawable(new BitmapDrawable(app.getResources(), picture));

        Drawable today = backgroundAt(11);
        Drawable permanent = backgroundAt(12);
        assertSame(picture, ((BitmapDrawable) today).getBitmap());
        assertSame(picture, ((BitmapDrawable) permanent).getBitmap());
        // Both wrap the same bitmap, yet they are different objects, so each call builds a new
        // BitmapDrawable around the held picture.
        assertNotSame(today, permanent);
    }

    @Test
    public void afterARestartThePictureComesBackFromItsStoredPathOrFallsBackWhenGone() throws Exception {
        File file = folder.newFile("picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(6, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new SQLiteHelper(app).insertBackgroundImageData(file.getPath());
        // With the held drawable cleared, the picture can only come from the path saved in the
        // database.
        app.setBackgroundDrawable(null);

        Bitmap restored = ((BitmapDrawable) backgroundAt(12)).getBitmap();
        // The 6 by 3 size matches the PNG written above, so the bitmap was decoded from this file.
        assertEquals(6, restored.getWidth());
        assertEquals(3, restored.getHeight());

        app.setBackgroundDrawable(null);
        file.delete();
        assertEquals(R.drawable.back0, shadowOf(backgroundAt(12)).getCreatedFromResId());
        // The fallback changes only the picture shown; the session still records position 12.
        assertEquals(12, app.getSessionUtility().getBackgroundPosition());
    }
}
