/*
 * Follows the background picker from the dashboard's navigation menu through the two-picture
 * gallery to its preview screen. The preview's today, permanent and default choices each set a
 * background position in the session settings. The test checks each choice by reading the centre
 * pixel of the background picture a screen shows. For the permanent choice it also reads the path
 * stored in the database.
 */
package com.cyrarix.beatlemusicplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.db.SQLiteHelper;
import com.cyrarix.beatlemusicplayer.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GalleryImagePreviewActivityTest {

    /**
     * Opaque ARGB colours expected at the centre of gallery pictures 0 and 1.
     */
    private static final int SUNSET = 0xFFE07030, FOREST = 0xFF2E7D32;

    private final BeatleMusicPlayerApplication app = BeatleMusicPlayerApplication.getInstance();

    /** Navigation menu, "Set Background". */
    private static GalleryActivity openGallery(DashboardActivity dashboard) {
        // Navigation row 0 is the Set Background entry.
        Host.tapNavigation(dashboard, 0);
        return Host.follow(dashboard, GalleryActivity.class);
    }

    private static GalleryImagePreviewActivity preview(GalleryActivity gallery, int picture) {
        Host.tapRow((GridView) gallery.findViewById(R.id.gallery_gv), picture, R.id.gallery_iv);
        return Host.follow(gallery, GalleryImagePreviewActivity.class);
    }

    /** The colour in the middle of the background picture a screen shows. */
    private static int backgroundColour(Activity activity) {
        // The background is cast to BitmapDrawable, so any other drawable makes this throw.
        Bitmap picture = ((BitmapDrawable) activity.findViewById(R.id.change_background_img).getBackground()).getBitmap();
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    @Test
    public void aGalleryPictureBecomesTheBackgroundForTodayOrForGoodOrTheDefaultComesBack() throws Exception {
        Host.installDevice(null);
        DashboardActivity dashboard = Host.openDashboard();
        GalleryActivity gallery = openGallery(dashboard);
        assertEquals(2, ((GridView) gallery.findViewById(R.id.gallery_gv)).getCount());

        GalleryImagePreviewActivity preview = preview(gallery, 0);
        preview.findViewById(R.id.today_tv).performClick();
        Host.back(preview, gallery);
        // The today choice stores position 11 in the session.
        assertEquals(11, app.getSessionUtility().getBackgroundPosition());
        assertEquals(SUNSET, backgroundColour(gallery));

        preview = preview(gallery, 1);
        preview.findViewById(R.id.permanent_tv).performClick();
        Host.back(preview, gallery);
        assertEquals(12, app.getSessionUtility().getBackgroundPosition());
        ArrayList<String> stored = new SQLiteHelper(app).getBackgroundImageData();
        // The permanent choice stores the previewed picture's path, which the preview received as
        // its path extra, as the newest background row.
        assertEquals(preview.getIntent().getStringExtra("path"), stored.get(stored.size() - 1));
        // The gallery is closed by its own back row, after which the dashboard must show the
        // stored picture.
        gallery.findViewById(R.id.back_ll).performClick();
        Host.back(gallery, dashboard);
        assertEquals(FOREST, backgroundColour(dashboard));

        gallery = openGallery(dashboard);
        preview = preview(gallery, 1);
        preview.findViewById(R.id.default_tv).performClick();
        Host.back(preview, gallery);
        assertEquals(0, app.getSessionUtility().getBackgroundPosition());
        // Default sets position 0, and the forest picture no longer shows behind the gallery.
        assertNotEquals(FOREST, backgroundColour(gallery));
    }
}
