/*
 * Drives the dashboard's file browser tab (pager page 5), whose folder list, file list and path
 * label setUp looks up before each test. Tests walk the folder tree by tapping the first folder
 * row repeatedly, from the storage root down to the songs' folder. One test also goes up a level
 * and back down, then plays a file from the list. The other opens a file's Options and sets its
 * song as the ringtone.
 */
package com.cyrarix.beatlemusicplayer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.activity.DashboardActivity;
import com.cyrarix.beatlemusicplayer.activity.PlaylistActivity;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DashboardMyFilesViewpagerFragmentTest {

    /**
     * These fields are reassigned by setUp before each test, so no view is carried between tests.
     */
    private DashboardActivity dashboard;
    private ListView folders, files;
    private TextView path;
    private View page;

    @Before
    public void setUp() throws Exception {
        Host.installDevice(null);
        dashboard = Host.openDashboard();
        page = Host.page(dashboard, 5, DashboardMyFilesViewpagerFragment.class);
        folders = page.findViewById(R.id.folder_lv);
        files = page.findViewById(R.id.files_lv);
        path = page.findViewById(R.id.files_path_tv);
    }

    /**
     * Lays out the whole window before tapping. Without a layout pass the list has no child views
     * and getChildAt returns null; row is a visible child position, not an adapter index.
     */
    private void tap(ListView list, int row, int id) {
        Host.layout(dashboard.getWindow().getDecorView());
        Host.tap(list.getChildAt(row).findViewById(id));
    }

    @Test
    public void goingDownToTheSongsFolderAndUpAndDownAgainPlaysItsSongs() {
        // From the storage root, only the folders on the way to the songs are shown: the host's
        // temporary folder, its external storage, then Music.
        assertEquals(System.getenv("ANDROID_STORAGE") + "/", path.getText().toString());
        // Only one folder is offered at the root, so row 0 is always the folder on the songs'
        // path.
        assertEquals(1, folders.getAdapter().getCount());
        // Three taps on row 0 descend three levels: temporary folder, external storage, then
        // Music.
        tap(folders, 0, R.id.folder_ll);
        tap(folders, 0, R.id.folder_ll);
        tap(folders, 0, R.id.folder_ll);
        // The songs' folder is derived from the first library song's path, not hard-coded.
        String music = new File(BeatleMusicPlayerApplication.getInstance().songList.get(0).getPath()).getParent();
        assertEquals(music + "/", path.getText().toString());
        // All three songs are files in that folder.
        assertEquals(3, files.getAdapter().getCount());

        // The back control is looked up on the activity, not on the page view.
        Host.tap(dashboard.findViewById(R.id.backDir_ll));
        assertEquals(new File(music).getParent() + "/", path.getText().toString());
        // The parent folder holds only the Music folder, so its file list is empty.
        assertEquals(0, files.getAdapter().getCount());
        tap(folders, 0, R.id.folder_ll);
        assertEquals(music + "/", path.getText().toString());

        // Row 2 is the third file; the tap plays it.
        tap(files, 2, R.id.songs_ll);
        Host.follow(dashboard, PlaylistActivity.class);
        BeatleMusicPlayerApplication app = BeatleMusicPlayerApplication.getInstance();
        // The play list is built from the folder's three files.
        assertEquals(3, app.playList.size());
        // The first text of the tapped row must be the title of the song now playing.
        assertEquals(Host.texts(files.getChildAt(2)).get(0), app.playList.get(app.playSongPosition).getTitle());
        assertTrue(app.mediaPlayer.isPlaying());
    }

    @Test
    public void settingAFilesSongAsRingtoneMakesItTheDevicesRingtone() {
        tap(folders, 0, R.id.folder_ll);
        tap(folders, 0, R.id.folder_ll);
        tap(folders, 0, R.id.folder_ll);
        // Opens the Options window for file row 0; the next line taps entry 1, the ringtone entry.
        tap(files, 0, R.id.select_option_ll);
        Host.tapRow((ListView) page.findViewById(R.id.select_option_lv), 1, R.id.navigation_list_item_ll);

        // The library song's own row is the ringtone.
        assertEquals(Host.texts(files.getChildAt(0)).get(0), new File(Host.ringtoneSong(dashboard)).getName());
    }
}
