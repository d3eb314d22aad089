/*
 * Checks the artist screens opened from the dashboard's artists page at pager page 3. Setup copies
 * the third installed file eight times into the media store as one-song albums of the artist
 * Kestrel, so Kestrel has nine songs and more albums than the strip shows at once. The tests open
 * an artist and tap an album in the horizontal strip to filter that artist's songs. They then play
 * a song, set one as ringtone, or check that strip rows reused while scrolling still choose the
 * right album.
 */
package com.cyrarix.beatlemusicplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.graphics.drawable.GradientDrawable;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.fragment.DashboardArtistsViewpagerFragment;
import com.cyrarix.beatlemusicplayer.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArtistActivityTest {

    private DashboardActivity dashboard;

    @Before
    public void setUp() throws Exception {
        // installDevice returns the installed songs, and entry 2 is Night Drive; the copies go
        // into the same folder.
        File nightDrive = new File(Host.installDevice(null).get(2).path);
        // Kestrel also has eight albums of one song each (copies of Night Drive), more than the
        // album strip shows at once.
        for (int i = 1; i <= 8; i++) {
            // Names run from Night_Drive_1.wav to Night_Drive_8.wav; Files.copy throws if a target
            // name already exists.
            File copy = new File(nightDrive.getParent(), "Night_Drive_" + i + ".wav");
            Files.copy(nightDrive.toPath(), copy.toPath());
            ContentValues row = new ContentValues();
            row.put(MediaStore.Audio.Media.DATA, copy.getPath());
            row.put(MediaStore.Audio.Media.DISPLAY_NAME, copy.getName());
            row.put(MediaStore.Audio.Media.ARTIST, "Kestrel");
            row.put(MediaStore.Audio.Media.ALBUM, "Album " + i);
            // Album ids 11 to 18 give each copy an album of its own.
            row.put(MediaStore.Audio.Media.ALBUM_ID, 10 + i);
            // Marked as music, so a music query lists these rows with the installed songs.
            row.put(MediaStore.Audio.Media.IS_MUSIC, 1);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        }
        // Opened after the inserts, so the dashboard's queries see the eight new rows.
        dashboard = Host.openDashboard();
    }

    @Test
    public void anArtistsAlbumColoursTheScreenAndTheirSongPlays() {
        RecyclerView artists = Host.page(dashboard, 3, DashboardArtistsViewpagerFragment.class).findViewById(R.id.artists_rv);
        Host.layout(artists);
        // Two artists are listed: The Lanterns first, then Kestrel.
        assertEquals(Arrays.asList("The Lanterns", "Kestrel"), Host.texts(artists));

        artists.getChildAt(0).performClick();
        ArtistActivity artist = Host.follow(dashboard, ArtistActivity.class);
        View screen = artist.getWindow().getDecorView();
        Host.layout(screen);
        List<String> texts = Host.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("The Lanterns", "All Songs", "First Tides", "Morning_Light.wav", "River_Song.wav")));
        // Night_Drive.wav belongs to Kestrel, so it must not appear among The Lanterns' songs.
        assertFalse(texts.toString(), texts.contains("Night_Drive.wav"));

        // The album's art (this device has none for it: the app's stand-in picture) colours the screen.
        RecyclerView albums = artist.findViewById(R.id.artist_album_rv);
        final ImageView cover = albums.getChildAt(1).findViewById(R.id.album_thumb_iv);
        Host.idleUntil(() -> cover.getDrawable() != null);
        // Strip row 1 is First Tides; the wait above is needed because a row whose picture is
        // still loading chooses nothing.
        Host.tap(albums.getChildAt(1));
        assertTrue(artist.findViewById(R.id.background_ll).getBackground() instanceof GradientDrawable);

        RecyclerView songs = artist.findViewById(R.id.songs_rv);
        Host.layout(screen);
        // Row 1 of the two First Tides songs, so the play list holds just that album's two songs.
        songs.getChildAt(1).findViewById(R.id.songs_ll).performClick();
        Host.follow(artist, PlaylistActivity.class);
        BeatleMusicPlayerApplication app = BeatleMusicPlayerApplication.getInstance();
        assertEquals(2, app.playList.size());
        assertEquals(Host.texts(songs.getChildAt(1)).get(0), app.playList.get(app.playSongPosition).getTitle());
        assertTrue(app.mediaPlayer.isPlaying());
    }

    @Test
    public void settingAnArtistsSongAsRingtoneMakesItTheDevicesRingtone() {
        RecyclerView artists = Host.page(dashboard, 3, DashboardArtistsViewpagerFragment.class).findViewById(R.id.artists_rv);
        Host.layout(artists);
        artists.getChildAt(0).performClick();
        ArtistActivity artist = Host.follow(dashboard, ArtistActivity.class);
        Host.layout(artist.getWindow().getDecorView());
        Host.tapWord(((RecyclerView) artist.findViewById(R.id.songs_rv)).getChildAt(0), "Options");
        Host.tapRow((ListView) artist.findViewById(R.id.select_option_lv), 2, R.id.navigation_list_item_ll);

        // The library song's own row is the ringtone.
        assertEquals(artist.artistsSongsList.get(0).getPath(), Host.ringtoneSong(artist));
    }

    @Test
    public void theAlbumStripsRowsChooseTheAlbumTheyShowAfterScrolling() {
        RecyclerView artists = Host.page(dashboard, 3, DashboardArtistsViewpagerFragment.class).findViewById(R.id.artists_rv);
        Host.layout(artists);
        // Row 1 is Kestrel, who owns Night Drive and the eight copies.
        artists.getChildAt(1).performClick();
        ArtistActivity artist = Host.follow(dashboard, ArtistActivity.class);
        RecyclerView albums = artist.findViewById(R.id.artist_album_rv);
        // Waiting on strip row 2 ensures the first rows have their pictures and can be chosen.
        Host.idleUntil(() -> ((ImageView) albums.getChildAt(2).findViewById(R.id.album_thumb_iv)).getDrawable() != null);

        // Rows scrolled in (the strip's first rows, reused) choose nothing while their pictures
        // load, nor do those pictures come back to the strip's first rows when scrolled back.
        for (int i = 0; i < 10; i++) {
            // Five steps of 110 pixels forward and then five back end near the start of the strip,
            // and every visible row is clicked at each step.
            albums.scrollBy(i < 5 ? 110 : -110, 0);
            for (int j = 0; j < albums.getChildCount(); j++) {
                albums.getChildAt(j).performClick();
            }
        }
        Host.idleUntil(() -> ((ImageView) albums.getChildAt(2).findViewById(R.id.album_thumb_iv)).getDrawable() != null);
        // All nine songs are still listed, so none of the clicks made while scrolling changed the
        // choice.
        assertEquals(9, artist.artistsSongsList.size());
        // Row 1 is City Lines, which holds only the original Night Drive.
        Host.tap(albums.getChildAt(1));
        assertEquals(1, artist.artistsSongsList.size());
        assertEquals("City Lines", artist.artistsSongsList.get(0).getAlbum());
        // Row 0 lists all nine of Kestrel's songs again.
        Host.tap(albums.getChildAt(0));
        assertEquals(9, artist.artistsSongsList.size());
    }
}
