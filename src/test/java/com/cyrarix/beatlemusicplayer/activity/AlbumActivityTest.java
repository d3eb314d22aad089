/*
 * Drives the albums page of the dashboard through Robolectric, using the Host helper to build the
 * device library, lay out views, wait on background work and follow each started activity. Every
 * test starts from the library Host.installDevice builds, whose albums are First Tides and City
 * Lines. Each test opens the dashboard on pager page 4, opens an album and checks one outcome:
 * playback of a chosen song, the list setting, the page after a recreate, or a song set as
 * ringtone. Playback state is read from the application singleton's play list, position and media
 * player.
 */
package com.cyrarix.beatlemusicplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.fragment.DashboardAlbumsViewpagerFragment;
import com.cyrarix.beatlemusicplayer.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    /**
     * Set by openAlbumsTab or by the rotation test; Host.follow uses it as the activity that
     * started the next screen, so it must be reassigned after a recreate.
     */
    private DashboardActivity dashboard;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from the same installed library.
        Host.installDevice(null);
    }

    private View openAlbumsTab() {
        dashboard = Host.openDashboard();
        // Page 4 of the dashboard pager is the albums page, the same index the rotation test
        // selects.
        return Host.page(dashboard, 4, DashboardAlbumsViewpagerFragment.class);
    }

    @Test
    public void anAlbumFromTheGridShowsItsSongsAndOnePlays() {
        GridView grid = openAlbumsTab().findViewById(R.id.albums_gv);
        // The grid has children only after a layout pass, so getChildAt and Host.texts below
        // depend on this call.
        Host.layout(grid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(Arrays.asList("First Tides", "City Lines"), Host.texts(grid));

        grid.getChildAt(0).performClick();
        final AlbumActivity album = Host.follow(dashboard, AlbumActivity.class);
        final RecyclerView songs = album.findViewById(R.id.songs_rv);
        // The songs are listed once the album's art has been looked up.
        Host.idleUntil(() -> songs.getAdapter().getItemCount() > 0);
        // The whole decor view is laid out, so the song-name header and the song rows both get
        // measured children.
        View screen = album.getWindow().getDecorView();
        Host.layout(screen);
        assertEquals("First Tides", ((TextView) album.findViewById(R.id.song_name_tv)).getText().toString());
        assertEquals(2, songs.getChildCount());
        // Without art of its own, the album's picture gives the screen its colours.
        Host.idleUntil(() -> album.findViewById(R.id.background_ll).getBackground() instanceof GradientDrawable);

        // Row 1 is the second of the album's two songs; the asserts below check that this song is
        // the one selected in the two-song play list.
        songs.getChildAt(1).findViewById(R.id.songs_ll).performClick();
        Host.follow(album, PlaylistActivity.class);
        BeatleMusicPlayerApplication app = BeatleMusicPlayerApplication.getInstance();
        assertEquals(2, app.playList.size());
        assertEquals(Host.texts(songs.getChildAt(1)).get(0), app.playList.get(app.playSongPosition).getTitle());
        assertTrue(app.mediaPlayer.isPlaying());
    }

    @Test
    public void withTheListSettingTheAlbumsAreAListThatOpensAnAlbum() {
        // Set before the tab opens, so the fragment reads the list setting when it builds its
        // views.
        BeatleMusicPlayerApplication.getInstance().getSessionUtility().setAlbumViewType(true);
        View albums = openAlbumsTab();
        ListView list = albums.findViewById(R.id.album_lv);
        Host.layout(list);
        assertEquals(View.GONE, albums.findViewById(R.id.albums_gv).getVisibility());
        assertEquals(Arrays.asList("First Tides", "City Lines"), Host.texts(list));

        // Row 1 is City Lines, so the album screen must title itself City Lines, not with the
        // first album.
        list.getChildAt(1).findViewById(R.id.album_ll).performClick();
        AlbumActivity album = Host.follow(dashboard, AlbumActivity.class);
        assertEquals("City Lines", ((TextView) album.findViewById(R.id.song_name_tv)).getText().toString());
    }

    @Test
    public void turningThePhoneWhileTheAlbumsAreBuiltShowsThemAgain() {
        dashboard = Host.openDashboard();
        Host.idleFor(600); // the songs tab's menu strip has opened
        // The albums tab is shown, and the phone turned before its list is built.
        ((android.support.v4.view.ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(4);
        // recreate destroys this instance and builds a new one, which leaves the dashboard field
        // pointing at the destroyed activity.
        dashboard.recreate();
        Host.idle();
        // The dashboard made again for the turned screen.
        for (android.app.Activity shown : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED)) {
            // Keeps the resumed DashboardActivity, which is the one built by the recreate.
            if (shown instanceof DashboardActivity) dashboard = (DashboardActivity) shown;
        }
        GridView grid = Host.page(dashboard, 4, DashboardAlbumsViewpagerFragment.class).findViewById(R.id.albums_gv);
        Host.layout(grid);
        assertEquals(Arrays.asList("First Tides", "City Lines"), Host.texts(grid));
    }

    @Test
    public void settingAnAlbumsSongAsRingtoneMakesItTheDevicesRingtone() {
        GridView grid = openAlbumsTab().findViewById(R.id.albums_gv);
        Host.layout(grid);
        grid.getChildAt(0).performClick();
        AlbumActivity album = Host.follow(dashboard, AlbumActivity.class);
        RecyclerView songs = album.findViewById(R.id.songs_rv);
        Host.idleUntil(() -> songs.getAdapter().getItemCount() > 0);
        Host.layout(album.getWindow().getDecorView());
        Host.tapWord(songs.getChildAt(0), "Options");
        // Row 2 of the song's options list is the ringtone entry, as in the other ringtone tests.
        Host.tapRow((ListView) album.findViewById(R.id.select_option_lv), 2, R.id.navigation_list_item_ll);

        // The library song's own row is the ringtone.
        assertEquals(album.albumsSongsList.get(0).getPath(), Host.ringtoneSong(album));
    }
}
