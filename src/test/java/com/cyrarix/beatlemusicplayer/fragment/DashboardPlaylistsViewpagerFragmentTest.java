/*
 * Drives the dashboard's playlists tab (pager page 1) and the player and playlist screens it leads
 * to. setUp backdates one song's file so that it falls out of Recently added, then opens the
 * dashboard. Tests create a playlist and add songs from the player's playlist panel. They then
 * open the playlist and search it, and play a match by its row or by its artwork. Other tests
 * check the Recently added, Recently played and Most played lists, and set a ringtone from one of
 * them.
 */
package com.cyrarix.beatlemusicplayer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.activity.AddPlaylistSongsActivity;
import com.cyrarix.beatlemusicplayer.activity.DashboardActivity;
import com.cyrarix.beatlemusicplayer.activity.PlaylistActivity;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.start.Host;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardPlaylistsViewpagerFragmentTest {

    /** Rows of the songs tab (by title). */
    private static final int NIGHT_DRIVE = 1, RIVER_SONG = 2;

    DashboardActivity dashboard;

    @Before
    public void setUp() throws Exception {
        // "Morning Light" came onto the device three days before the others
        File morningLight = new File(Host.installDevice(null).get(0).path);
        // 3 * 24 * 3600 * 1000L is 259,200,000 ms. The L makes the arithmetic long, to match
        // lastModified. Without this, Morning Light would also count as recently added.
        morningLight.setLastModified(morningLight.lastModified() - 3 * 24 * 3600 * 1000L);
        dashboard = Host.openDashboard();
    }

    @Test
    public void createAPlaylistAddASongOpenPlayAndDeleteIt() {
        View playlists = Host.page(dashboard, 1, DashboardPlaylistsViewpagerFragment.class);
        Host.tap(playlists.findViewById(R.id.create_playlist_tv));
        ((EditText) playlists.findViewById(R.id.playlist_et)).setText("Road Trip");
        Host.tap(playlists.findViewById(R.id.save_playlist_tv));
        // Each playlist row shows its name and a Delete word.
        assertEquals(Arrays.asList("Road Trip", "Delete"), Host.texts(playlists.findViewById(R.id.playlist_lv)));

        // the player adds its song to the playlist tapped in its playlist panel
        PlaylistActivity player = null;
        // Each pass plays one song and adds it to Road Trip. From the second pass on, the previous
        // player is left with Back first.
        for (int row : new int[] {NIGHT_DRIVE, RIVER_SONG}) {
            if (player != null) {
                Host.tap(player.findViewById(R.id.back_ll));
            }
            player = Host.playSong(dashboard, row);
            Host.tap(player.findViewById(R.id.add_ll));
            // Tapping the playlist's name in the player's panel adds the current song, and a toast
            // confirms it.
            Host.tap(Host.withText(player.findViewById(R.id.playlist_window), "Road Trip"));
            assertEquals("Song added to playlist", ShadowToast.getTextOfLatestToast());
        }
        // the panel's row opens the playlist too
        Host.tapWord(player.findViewById(R.id.playlist_window), "Open");
        AddPlaylistSongsActivity fromPlayer = Host.follow(player, AddPlaylistSongsActivity.class);
        assertEquals("Road Trip", ((TextView) fromPlayer.findViewById(R.id.playlist_name_tv)).getText().toString());
        // Back leaves the playlist screen and then the player, returning to the dashboard.
        Host.tap(fromPlayer.findViewById(R.id.back_ll));
        Host.back(fromPlayer, player);
        Host.tap(player.findViewById(R.id.back_ll));

        // The page view is looked up again after returning to the dashboard rather than reused.
        playlists = Host.page(dashboard, 1, DashboardPlaylistsViewpagerFragment.class);
        Host.tap(Host.withText(playlists.findViewById(R.id.playlist_lv), "Road Trip"));
        AddPlaylistSongsActivity opened = Host.follow(dashboard, AddPlaylistSongsActivity.class);
        assertEquals("Road Trip", ((TextView) opened.findViewById(R.id.playlist_name_tv)).getText().toString());
        View songs = opened.findViewById(R.id.add_playlist_songs_lv);
        // Songs are listed in the order they were added, each as title, artist and duration.
        assertEquals(Arrays.asList("Night_Drive.wav", "Kestrel", "0:00:05", "River_Song.wav", "The Lanterns", "0:00:04"), Host.texts(songs));

        // the song found by the search is the one that plays
        Host.tap(opened.findViewById(R.id.search_ll));
        ((EditText) opened.findViewById(R.id.search_song_et)).setText("river");
        // The search filter finishes later, so the test waits for a single row and lays out the
        // list before tapping.
        Host.idleUntil(() -> ((ListView) songs).getCount() == 1);
        Host.layout(songs);
        Host.tapWord(songs, "River_Song.wav");
        player = Host.follow(opened, PlaylistActivity.class);
        assertTrue(BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying());
        assertEquals("River_Song.wav", ((TextView) player.findViewById(R.id.song_name_tv)).getText().toString());

        // This uses the playlists view fetched before the search, and tapping Delete on the only
        // row empties the list.
        Host.tapWord(playlists.findViewById(R.id.playlist_lv), "Delete");
        assertEquals(Collections.emptyList(), Host.texts(playlists.findViewById(R.id.playlist_lv)));
    }

    @Test
    public void smartPlaylistsShowRecentlyAddedRecentlyPlayedAndMostPlayed() {
        View playlists = Host.page(dashboard, 1, DashboardPlaylistsViewpagerFragment.class);
        Host.tap(playlists.findViewById(R.id.recently_added_tv));
        assertEquals(View.VISIBLE, playlists.findViewById(R.id.recently_added_playlist_window).getVisibility());
        // Morning Light is absent because setUp backdated it; the newest addition, River Song,
        // comes first.
        assertEquals(Arrays.asList("River_Song.wav", "Night_Drive.wav"), titles(playlists));

        // most played needs more than five plays; the last song played comes first in recently played
        for (int i = 0; i < 6; i++) {
            Host.tap(Host.playSong(dashboard, NIGHT_DRIVE).findViewById(R.id.back_ll));
        }
        // River Song is played once, last, so it heads Recently played but stays out of Most
        // played.
        Host.tap(Host.playSong(dashboard, RIVER_SONG).findViewById(R.id.back_ll));

        playlists = Host.page(dashboard, 1, DashboardPlaylistsViewpagerFragment.class);
        Host.tap(playlists.findViewById(R.id.recently_played_tv));
        assertEquals(Arrays.asList("River_Song.wav", "Night_Drive.wav"), titles(playlists));
        Host.tap(playlists.findViewById(R.id.most_played_tv));
        // Only Night Drive passed the play-count threshold.
        assertEquals(Collections.singletonList("Night_Drive.wav"), titles(playlists));
    }

    @Test
    public void settingASmartPlaylistSongAsRingtoneMakesItTheDevicesRingtone() {
        View playlists = Host.page(dashboard, 1, DashboardPlaylistsViewpagerFragment.class);
        Host.tap(playlists.findViewById(R.id.recently_added_tv));
        // The list must be laid out before getChildAt(0); row 0 is River Song, the most recent
        // addition.
        Host.layout(playlists.findViewById(R.id.songs_rv));
        Host.tapWord(((RecyclerView) playlists.findViewById(R.id.songs_rv)).getChildAt(0), "Options");
        Host.tapRow((ListView) playlists.findViewById(R.id.select_option_lv), 1, R.id.navigation_list_item_ll);

        // The library song's own row is the ringtone.
        assertEquals("River_Song.wav", new File(Host.ringtoneSong(dashboard)).getName());
    }

    /** The song titles the smart playlist panel of the playlists tab shows. */
    private static List<String> titles(View playlists) {
        // Keeps only texts ending in ".wav", which drops artists, durations and Options words, so
        // only titles are compared.
        List<String> titles = new ArrayList<>();
        for (String text : Host.texts(playlists.findViewById(R.id.songs_rv))) {
            if (text.endsWith(".wav")) {
                titles.add(text);
            }
        }
        return titles;
    }

    @Test
    public void theArtworkOfASongFoundByTheSearchPlaysThatSong() {
        View playlists = Host.page(dashboard, 1, DashboardPlaylistsViewpagerFragment.class);
        Host.tap(playlists.findViewById(R.id.create_playlist_tv));
        ((EditText) playlists.findViewById(R.id.playlist_et)).setText("Road Trip");
        Host.tap(playlists.findViewById(R.id.save_playlist_tv));
        // Same setup as the first test, without the assertions; each pass returns to the dashboard
        // with Back.
        for (int row : new int[] {NIGHT_DRIVE, RIVER_SONG}) {
            PlaylistActivity player = Host.playSong(dashboard, row);
            Host.tap(player.findViewById(R.id.add_ll));
            Host.tap(Host.withText(player.findViewById(R.id.playlist_window), "Road Trip"));
            Host.tap(player.findViewById(R.id.back_ll));
        }
        playlists = Host.page(dashboard, 1, DashboardPlaylistsViewpagerFragment.class);
        Host.tap(Host.withText(playlists.findViewById(R.id.playlist_lv), "Road Trip"));
        AddPlaylistSongsActivity opened = Host.follow(dashboard, AddPlaylistSongsActivity.class);
        ListView songs = opened.findViewById(R.id.add_playlist_songs_lv);
        Host.tap(opened.findViewById(R.id.search_ll));
        ((EditText) opened.findViewById(R.id.search_song_et)).setText("river");
        Host.idleUntil(() -> songs.getCount() == 1);
        Host.layout(songs);
        // Taps the row's artwork image instead of the row, and the player must open on that row's
        // song.
        Host.tap(songs.getChildAt(0).findViewById(R.id.song_iv));
        PlaylistActivity player = Host.follow(opened, PlaylistActivity.class);
        assertEquals("River_Song.wav", ((TextView) player.findViewById(R.id.song_name_tv)).getText().toString());
    }
}
