package com.cyrarix.beatlemusicplayer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.activity.DashboardActivity;
import com.cyrarix.beatlemusicplayer.activity.PlaylistActivity;
import com.cyrarix.beatlemusicplayer.activity.SplashScreenActivity;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DashboardMyFilesViewpagerFragmentTest {

    private DashboardActivity dashboard;
    private ListView folders, files;
    private TextView path;

    @Before
    public void setUp() throws Exception {
        Host.installDevice(null);
        SplashScreenActivity splash = Host.launch().get();
        Host.answerPermissions(splash, true);
        splash.findViewById(R.id.next_tv).performClick();
        dashboard = Host.follow(splash, DashboardActivity.class);
        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(5);
        Host.idle();
        folders = dashboard.findViewById(R.id.folder_lv);
        files = dashboard.findViewById(R.id.files_lv);
        path = dashboard.findViewById(R.id.files_path_tv);
    }

    private void tap(ListView list, int row, int id) {
        View screen = dashboard.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        list.getChildAt(row).findViewById(id).performClick();
        Host.idle();
    }

    @Test
    public void goingDownToTheSongsFolderAndUpAndDownAgainPlaysItsSongs() {
        // From the storage root, only the folders on the way to the songs are shown: the host's
        // temporary folder, its external storage, then Music.
        assertEquals(System.getenv("ANDROID_STORAGE") + "/", path.getText().toString());
        assertEquals(1, folders.getAdapter().getCount());
        tap(folders, 0, R.id.folder_ll);
        tap(folders, 0, R.id.folder_ll);
        tap(folders, 0, R.id.folder_ll);
        String music = new File(BeatleMusicPlayerApplication.getInstance().songList.get(0).getPath()).getParent();
        assertEquals(music + "/", path.getText().toString());
        assertEquals(3, files.getAdapter().getCount());

        dashboard.findViewById(R.id.backDir_ll).performClick();
        Host.idle();
        assertEquals(new File(music).getParent() + "/", path.getText().toString());
        assertEquals(0, files.getAdapter().getCount());
        tap(folders, 0, R.id.folder_ll);
        assertEquals(music + "/", path.getText().toString());

        tap(files, 2, R.id.songs_ll);
        Host.follow(dashboard, PlaylistActivity.class);
        BeatleMusicPlayerApplication app = BeatleMusicPlayerApplication.getInstance();
        assertEquals(3, app.playList.size());
        assertEquals(Host.texts(files.getChildAt(2)).get(0), app.playList.get(app.playSongPosition).getTitle());
        assertTrue(app.mediaPlayer.isPlaying());
    }
}
