/*
 * Drives the dashboard's songs tab (pager page 2) through the Host helper. setUp keeps the page
 * view and its laid-out RecyclerView, and the helpers read rows, tap the menu strip and options
 * entries, and wait for the search filter. Tests cover playback from a row and the current-song
 * bar, search, sorting that restarts the dashboard and keeps its choice, and deleting a song. They
 * also cover setting a ringtone, and rebuilding the tab after paging away or turning the phone.
 * When the dashboard is restarted, tests reassign dashboard, page and songsRV so later helper
 * calls use the new views.
 */
package com.cyrarix.beatlemusicplayer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardSongsViewpagerFragmentTest {

    DashboardActivity dashboard;
    View page;
    RecyclerView songsRV;

    @Before
    public void setUp() throws Exception {
        Host.installDevice(null);
        dashboard = Host.openDashboard();
        page = songsPage(dashboard);
        songsRV = page.findViewById(R.id.songs_rv);
    }

    /** The songs tab's view, its rows laid out as on a phone's screen. */
    static View songsPage(DashboardActivity dashboard) {
        // Lays out the rows so getChildAt returns views; the page is looked up again after every
        // restart.
        View view = Host.page(dashboard, 2, DashboardSongsViewpagerFragment.class);
        Host.layout(view.findViewById(R.id.songs_rv));
        return view;
    }

    /**
     * Returns the texts of visible child i in order, for example title, artist, duration and
     * Options.
     */
    List<String> row(int i) {
        return Host.texts(songsRV.getChildAt(i));
    }

    /** The player is left with Back: the dashboard comes to the front again. */
    void backToDashboard(PlaylistActivity player) {
        player.onBackPressed();
        Host.back(player, dashboard);
        // Lets 200 ms of delayed work run so the current-song bar reflects the player before
        // assertions.
        Host.idleFor(200);
    }

    @Test
    public void tappingASongRowPlaysItAndTheCurrentSongBarPausesIt() {
        // All three songs fit on screen as children.
        assertEquals(3, songsRV.getChildCount());
        assertEquals(Arrays.asList("Night_Drive.wav", "Kestrel", "0:00:05", "Options"), row(1));

        songsRV.getChildAt(1).findViewById(R.id.songs_ll).performClick();
        PlaylistActivity player = Host.follow(dashboard, PlaylistActivity.class);
        MediaPlayer mediaPlayer = BeatleMusicPlayerApplication.getInstance().mediaPlayer;
        assertTrue(mediaPlayer.isPlaying());
        // 5000 ms matches Night Drive's "0:00:05" row.
        assertEquals(5000, mediaPlayer.getDuration());

        backToDashboard(player);
        View bar = dashboard.findViewById(R.id.current_played_ll);
        assertTrue(Host.texts(bar).contains("Night_Drive.wav"));
        // While the song plays, the bar shows the pause icon.
        assertEquals(R.drawable.ic_pause_icon, shownIcon());

        ((View) Host.withText(bar, "Play").getParent()).performClick();
        Host.idleFor(200);
        assertFalse(mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_icon, shownIcon());
    }

    @Test
    public void typingInSearchShowsTheMatchingSongsAndTappingOnePlaysIt() {
        tapMenu("Search");
        assertEquals(View.VISIBLE, page.findViewById(R.id.search_parent_ll).getVisibility());
        ((EditText) page.findViewById(R.id.search_song_et)).setText("SONG");
        filtered();
        assertEquals(1, songsRV.getChildCount());
        assertEquals("River_Song.wav", row(0).get(0));

        songsRV.getChildAt(0).findViewById(R.id.songs_ll).performClick();
        Host.follow(dashboard, PlaylistActivity.class);
        // 4000 ms is River Song's length, confirming the filtered row played that song.
        assertEquals(4000, BeatleMusicPlayerApplication.getInstance().mediaPlayer.getDuration());
    }

    @Test
    public void sortingByDurationDescendingReloadsTheListLongestFirstAndIsKept() {
        tapMenu("Sort");
        assertEquals(View.VISIBLE, page.findViewById(R.id.sort_show_ll).getVisibility());
        // The defaults are title and ascending.
        assertTrue(((RadioButton) page.findViewById(R.id.sort_by_title_rb)).isChecked());
        assertTrue(((RadioButton) page.findViewById(R.id.sort_by_asc_rb)).isChecked());

        page.findViewById(R.id.sort_by_duration_rb).performClick();
        page.findViewById(R.id.sort_by_desc_rb).performClick();
        ((View) Host.withText(page, "Done").getParent()).performClick();
        // Done finishes the dashboard, and the sorted list appears in the one it starts.
        assertTrue(dashboard.isFinishing());
        dashboard = Host.follow(dashboard, DashboardActivity.class);
        page = songsPage(dashboard);
        songsRV = page.findViewById(R.id.songs_rv);
        // Durations of 5 s, 4 s and 3 s give this longest-first order.
        assertEquals(Arrays.asList("Night_Drive.wav", "River_Song.wav", "Morning_Light.wav"),
                Arrays.asList(row(0).get(0), row(1).get(0), row(2).get(0)));

        tapMenu("Sort");
        // The duration and descending choice survives the restart.
        assertTrue(((RadioButton) page.findViewById(R.id.sort_by_duration_rb)).isChecked());
        assertTrue(((RadioButton) page.findViewById(R.id.sort_by_desc_rb)).isChecked());

        // Close puts the panel away; Menu shows the strip again, which the panel had closed.
        Host.tapWord(page, "Close");
        assertEquals(View.GONE, page.findViewById(R.id.sort_show_ll).getVisibility());
        Host.tapWord(page, "Menu");
        assertEquals(View.VISIBLE, page.findViewById(R.id.menu_rv).getVisibility());
    }

    @Test
    public void deletingASongThroughItsOptionsRemovesTheFileAndItsRow() {
        File file = new File(BeatleMusicPlayerApplication.getInstance().songList.get(1).getPath());
        Host.tapWord(songsRV.getChildAt(1), "Options");
        // Entry 4 is Delete; songList.get(1) is Night Drive, the song on row 1.
        tapOption(4);

        assertFalse(file.exists());
        assertEquals("Song deleted", ShadowToast.getTextOfLatestToast());
        dashboard = Host.follow(dashboard, DashboardActivity.class);
        // The counter shows the two songs that remain.
        assertEquals(" - 2", ((TextView) dashboard.findViewById(R.id.song_counter_tv)).getText().toString());
        songsRV = songsPage(dashboard).findViewById(R.id.songs_rv);
        assertEquals(Arrays.asList("Morning_Light.wav", "River_Song.wav"), Arrays.asList(row(0).get(0), row(1).get(0)));
    }

    @Test
    public void settingASongAsRingtoneMakesItTheDevicesRingtone() {
        String path = BeatleMusicPlayerApplication.getInstance().songList.get(0).getPath();
        Host.tapWord(songsRV.getChildAt(0), "Options");
        // Entry 2 of this tab's options sets the ringtone, unlike entry 1 on the genres, files and
        // playlists tabs.
        tapOption(2);

        // The library song's own row is the ringtone.
        assertEquals(path, Host.ringtoneSong(dashboard));
    }

    @Test
    public void afterPagingAwayFromTheOpenAddToPlaylistWindowATappedSongStillPlays() {
        Host.tapWord(songsRV.getChildAt(0), "Options");
        // Entry 1 opens the add-to-playlist window.
        tapOption(1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.playlist_window).getVisibility());

        // Two tabs away (where the pager settles after its scroll) and back: the tab's view is
        // built again, its windows closed.
        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(4, false);
        Host.idle();
        page = songsPage(dashboard);
        assertEquals(View.GONE, page.findViewById(R.id.playlist_window).getVisibility());
        songsRV = page.findViewById(R.id.songs_rv);
        songsRV.getChildAt(1).findViewById(R.id.songs_ll).performClick();
        Host.follow(dashboard, PlaylistActivity.class);
        assertTrue(BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying());
    }

    @Test
    public void turningThePhoneBeforeTheMenuStripOpensStillOpensIt() {
        // Turned within the half second after the tab is built, before its menu strip opens.
        dashboard.recreate();
        // 600 ms covers the half second after which the strip opens.
        Host.idleFor(600);
        // recreate makes a new activity instance, so the resumed DashboardActivity is taken from
        // the lifecycle registry.
        for (android.app.Activity shown : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED)) {
            if (shown instanceof DashboardActivity) dashboard = (DashboardActivity) shown;
        }
        assertEquals(View.VISIBLE, songsPage(dashboard).findViewById(R.id.menu_rv).getVisibility());
    }

    /** Taps the song options window's entry i. */
    void tapOption(int i) {
        // Requires the options window to be open already.
        assertEquals(View.VISIBLE, page.findViewById(R.id.select_option_window).getVisibility());
        Host.tapRow((ListView) page.findViewById(R.id.select_option_lv), i, R.id.navigation_list_item_ll);
    }

    /** Taps the menu strip's icon by its word (the strip opens by itself once the tab is shown). */
    void tapMenu(String word) {
        // Waits for the strip to open, lays it out, and waits again for the chosen panel to show.
        Host.idleFor(600);
        RecyclerView menuRV = page.findViewById(R.id.menu_rv);
        Host.layout(menuRV);
        ((View) Host.withText(menuRV, word).getParent()).performClick();
        Host.idleFor(600);
    }

    /** The list filter's worker thread has done its part, its result is shown. */
    void filtered() {
        // The filter works on a background looper. Each non-main looper is idled first, then the
        // main one so the result is posted, and then the rows are laid out again.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        Host.idle();
        songsPage(dashboard);
    }

    int shownIcon() {
        ImageView icon = dashboard.findViewById(R.id.play_pouse_iv);
        // getCreatedFromResId gives the drawable's resource id, so the shown icon can be compared
        // with R.drawable values.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
