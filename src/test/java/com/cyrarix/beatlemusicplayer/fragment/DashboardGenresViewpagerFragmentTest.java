/*
 * Drives the dashboard's genres tab (pager page 6) under Robolectric through the Host helper. Each
 * test installs the device's songs, opens the dashboard and looks up the genres list by id. It
 * then taps a genre and checks the song panel that opens on the same page. From that panel the
 * tests start playback or use the Options window to set a ringtone. Two tests change the device
 * before tapping: one makes a song unreadable and one removes a song's media store row, to check
 * the tab still works.
 */
package com.cyrarix.beatlemusicplayer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.activity.DashboardActivity;
import com.cyrarix.beatlemusicplayer.activity.PlaylistActivity;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.start.Host;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DashboardGenresViewpagerFragmentTest {

    @Test
    public void tappingAGenreListsItsSongsAndTappingOnePlaysIt() throws Exception {
        // The returned song list is not needed here, but the genres and titles asserted below come
        // from the songs this call puts on the device.
        Host.installDevice(null);
        DashboardActivity dashboard = Host.openDashboard();

        // the genres the songs' tags name, each once
        View genres = Host.page(dashboard, 6, DashboardGenresViewpagerFragment.class).findViewById(R.id.genres_rv);
        // A List comparison checks order and length, so each genre must appear exactly once and in
        // this order.
        assertEquals(Arrays.asList("Pop", "Rock", "Folk"), Host.texts(genres));

        Host.tapWord(genres, "Folk");
        // The panel is found through the genres list's parent, so it must sit in the same parent
        // layout as genres_rv.
        View panel = ((View) genres.getParent()).findViewById(R.id.recently_added_playlist_window);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The panel reads, in order: Back, the genre heading, then the one Folk song's title,
        // artist, duration as h:mm:ss, and Options.
        assertEquals(Arrays.asList("Back", "Folk", "River_Song.wav", "The Lanterns", "0:00:04", "Options"), Host.texts(panel));

        ((View) Host.withText(panel, "River_Song.wav").getParent()).performClick();
        PlaylistActivity player = Host.follow(dashboard, PlaylistActivity.class);
        // Playback is checked on the application's shared MediaPlayer, because the activity
        // exposes no player state.
        assertTrue(BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying());
        assertEquals("River_Song.wav", ((TextView) player.findViewById(R.id.song_name_tv)).getText().toString());
    }

    @Test
    public void aSongThatCannotBeReadLeavesTheOtherGenresAndTheirSongs() throws Exception {
        List<Host.Song> songs = Host.installDevice(null);
        // Morning Light's file is damaged: the device's reader fails on it.
        Files.write(new File(songs.get(0).path).toPath(), new byte[16]);
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(songs.get(0).path), new RuntimeException("setDataSource failed: status = 0x80000000"));
        DashboardActivity dashboard = Host.openDashboard();

        View genres = Host.page(dashboard, 6, DashboardGenresViewpagerFragment.class).findViewById(R.id.genres_rv);
        // Pop disappears because its only song, Morning Light, could not be read. Rock and Folk
        // keep their relative order.
        assertEquals(Arrays.asList("Rock", "Folk"), Host.texts(genres));
        Host.tapWord(genres, "Folk");
        View panel = ((View) genres.getParent()).findViewById(R.id.recently_added_playlist_window);
        // Only membership is checked here, so the Folk panel may list other texts around the song.
        assertTrue(Host.texts(panel).contains("River_Song.wav"));
    }

    @Test
    public void tappingAnotherGenreBeforeTheFirstIsListedShowsOnlyTheOthersSongs() throws Exception {
        Host.installDevice(null);
        DashboardActivity dashboard = Host.openDashboard();
        View genres = Host.page(dashboard, 6, DashboardGenresViewpagerFragment.class).findViewById(R.id.genres_rv);
        View panel = ((View) genres.getParent()).findViewById(R.id.recently_added_playlist_window);

        // Folk, Back and Pop, tapped before Folk's songs are found.
        ((View) Host.withText(genres, "Folk").getParent()).performClick();
        ((View) Host.withText(panel, "Back").getParent()).performClick();
        ((View) Host.withText(genres, "Pop").getParent()).performClick();
        // The three clicks above run with no idling between them, so Folk's lookup is still
        // pending when Pop is chosen. After this idle the panel must hold only Pop's song, not a
        // late Folk result.
        Host.idle();
        // Morning_Light.wav lasts 3 s, which shows as "0:00:03"; River_Song.wav's row must not be
        // here.
        assertEquals(Arrays.asList("Back", "Pop", "Morning_Light.wav", "The Lanterns", "0:00:03", "Options"), Host.texts(panel));
    }

    @Test
    public void settingAGenresSongAsRingtoneMakesItTheDevicesRingtone() throws Exception {
        List<Host.Song> songs = Host.installDevice(null);
        DashboardActivity dashboard = Host.openDashboard();
        View page = Host.page(dashboard, 6, DashboardGenresViewpagerFragment.class);
        Host.tapWord(page.findViewById(R.id.genres_rv), "Folk");
        Host.tapWord(page.findViewById(R.id.songs_rv), "Options");
        // Entry 1 of the options list is the set-as-ringtone entry; tapRow takes the row's
        // clickable layout id.
        Host.tapRow((ListView) page.findViewById(R.id.select_option_lv), 1, R.id.navigation_list_item_ll);

        // The library song's own row is the ringtone.
        assertEquals(songs.get(1).path, Host.ringtoneSong(dashboard));
    }

    @Test
    public void aGenresSongWithoutAMediaStoreRowGetsARingtoneRowWithItsOwnTypeAndLength() throws Exception {
        List<Host.Song> songs = Host.installDevice(null);
        DashboardActivity dashboard = Host.openDashboard();
        // The file stays, but its media store row is gone, so set as ringtone makes a new row.
        dashboard.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.MediaColumns.DATA + "=?", new String[]{songs.get(1).path});
        View page = Host.page(dashboard, 6, DashboardGenresViewpagerFragment.class);
        Host.tapWord(page.findViewById(R.id.genres_rv), "Folk");
        Host.tapWord(page.findViewById(R.id.songs_rv), "Options");
        Host.tapRow((ListView) page.findViewById(R.id.select_option_lv), 1, R.id.navigation_list_item_ll);

        // The default ringtone URI is queried back, and try-with-resources closes the cursor even
        // when an assertion fails.
        try (Cursor row = dashboard.getContentResolver().query(RingtoneManager.getActualDefaultRingtoneUri(
                dashboard, RingtoneManager.TYPE_RINGTONE), null, null, null, null)) {
            // A false result would mean the ringtone URI points at no row at all.
            assertTrue(row.moveToFirst());
            assertEquals(songs.get(1).path, row.getString(row.getColumnIndex(MediaStore.MediaColumns.DATA)));
            // The row must carry the WAV MIME type, matching the .wav file.
            assertEquals("audio/x-wav", row.getString(row.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)));
            // Duration must equal the length the device setup recorded for the song, in
            // milliseconds.
            assertEquals(songs.get(1).durationMs, row.getLong(row.getColumnIndex(MediaStore.Audio.Media.DURATION)));
            // Size is compared with the file's actual length on disk, not with a stored value.
            assertEquals(new File(songs.get(1).path).length(), row.getLong(row.getColumnIndex(MediaStore.MediaColumns.SIZE)));
        }
    }
}
