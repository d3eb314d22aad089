/*
 * Tests SQLiteHelper against the application's database. setUp inserts three songs backed by real
 * empty files, inserted in the order charlie, alpha, bravo. Each test reads them back through
 * getAllSongs with a sort or list code, or through the playlist and play-count methods. Sizes,
 * durations and dates are chosen so that each gives an order other than alphabetical. titles pairs
 * app.setAllSongs with getAllSongs for the same code, as the play-count test does by hand.
 */
package com.cyrarix.beatlemusicplayer.db;

import static org.junit.Assert.assertEquals;

import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.constant.LLConstant;
import com.cyrarix.beatlemusicplayer.model.AddPlaylistModel;
import com.cyrarix.beatlemusicplayer.model.SongsModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SQLiteHelperTest {

    /**
     * Each test gets a fresh folder for its song files, deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BeatleMusicPlayerApplication app;
    private SQLiteHelper db;
    private SongsModel alpha, bravo, charlie;

    @Before
    public void setUp() throws IOException {
        app = BeatleMusicPlayerApplication.getInstance();
        // A new helper over the application context; songs inserted here are read back through
        // this same helper.
        db = new SQLiteHelper(app);
        // title, size, duration (ms), date added
        alpha = song("Alpha", 3000, 200000, 20);
        bravo = song("Bravo", 1000, 300000, 30);
        charlie = song("Charlie", 2000, 100000, 10);
        db.insertAllSongs(charlie);
        db.insertAllSongs(alpha);
        db.insertAllSongs(bravo);
    }

    /**
     * Creates a real file named after the title because the helper leaves out songs whose file is
     * missing. The first constructor argument is the playlist name, empty for the library, and the
     * title is passed again as the last argument.
     */
    private SongsModel song(String title, long size, long duration, long date) throws IOException {
        File file = folder.newFile(title + ".mp3");
        return new SongsModel("", title, file.getPath(), String.valueOf(size), "Artist", "Album", "1",
                String.valueOf(duration), String.valueOf(date), "1", 0, 0, title);
    }

    private List<String> titles(int sortBy) {
        app.setAllSongs(sortBy);
        return names(db.getAllSongs(sortBy));
    }

    @Test
    public void songsComeBackInEachSortCodesOrder() {
        assertEquals(List.of("Alpha", "Bravo", "Charlie"), titles(LLConstant.ALL_SONG_SORT_BY_TITLE_ASC));
        assertEquals(List.of("Charlie", "Bravo", "Alpha"), titles(LLConstant.ALL_SONG_SORT_BY_TITLE_DESC));
        // Sizes 1000, 2000 and 3000 belong to Bravo, Charlie and Alpha. Durations 100000, 200000,
        // 300000 and dates 10, 20, 30 both give Charlie, Alpha, Bravo.
        assertEquals(List.of("Bravo", "Charlie", "Alpha"), titles(LLConstant.ALL_SONG_SORT_BY_SIZE_ASC));
        assertEquals(List.of("Alpha", "Charlie", "Bravo"), titles(LLConstant.ALL_SONG_SORT_BY_SIZE_DESC));
        assertEquals(List.of("Charlie", "Alpha", "Bravo"), titles(LLConstant.ALL_SONG_SORT_BY_DURATION_ASC));
        assertEquals(List.of("Bravo", "Alpha", "Charlie"), titles(LLConstant.ALL_SONG_SORT_BY_DURATION_DESC));
        assertEquals(List.of("Charlie", "Alpha", "Bravo"), titles(LLConstant.ALL_SONG_SORT_BY_DATE_ADDED_ASC));
        assertEquals(List.of("Bravo", "Alpha", "Charlie"), titles(LLConstant.ALL_SONG_SORT_BY_DATE_ADDED_DESC));
    }

    @Test
    public void songsWhoseFileIsGoneAreLeftOut() {
        // Deleting Bravo's file drops it from the list, although the test removes no database row.
        new File(bravo.getPath()).delete();
        assertEquals(List.of("Alpha", "Charlie"), titles(LLConstant.ALL_SONG_SORT_BY_TITLE_ASC));
    }

    @Test
    public void aPlaylistKeepsItsOwnSongs() {
        AddPlaylistModel playlist = new AddPlaylistModel();
        playlist.setName("Road");
        db.insertAddPlaylistItem(playlist);
        // The second insert with the same name adds no row, so the playlist list holds one entry.
        db.insertAddPlaylistItem(playlist);
        assertEquals(1, db.getAddPlaylistItemList().size());

        db.insertAddPlaylistSongData(new SongsModel("Road", alpha.getTitle(), alpha.getPath(), alpha.getSize(),
                alpha.getArtist(), alpha.getAlbum(), alpha.getAlbum_id(), alpha.getDuration(), alpha.getDate(),
                alpha.getTrack(), 0, 0, alpha.getId()));
        db.insertAddPlaylistSongData(new SongsModel("Other", bravo.getTitle(), bravo.getPath(), bravo.getSize(),
                bravo.getArtist(), bravo.getAlbum(), bravo.getAlbum_id(), bravo.getDuration(), bravo.getDate(),
                bravo.getTrack(), 0, 0, bravo.getId()));

        // The lowercase lookup "road" still finds Road's song, and Bravo, filed under Other, is
        // not returned.
        List<SongsModel> road = db.getAddPlaylistSongData("road");
        assertEquals(1, road.size());
        assertEquals(alpha.getPath(), road.get(0).getPath());
        // Lowercase "alpha" matches Alpha in Road; Bravo gives 0 because it sits only in Other.
        assertEquals(1, db.checkDuplicatePlaylistSongData("Road", "alpha").size());
        assertEquals(0, db.checkDuplicatePlaylistSongData("Road", "Bravo").size());
    }

    @Test
    public void removingASongFromOnePlaylistKeepsItInTheOthers() {
        for (String playlist : new String[]{"Road", "Other"}) {
            db.insertAddPlaylistSongData(new SongsModel(playlist, alpha.getTitle(), alpha.getPath(), alpha.getSize(),
                    alpha.getArtist(), alpha.getAlbum(), alpha.getAlbum_id(), alpha.getDuration(), alpha.getDate(),
                    alpha.getTrack(), 0, 0, alpha.getId()));
        }
        // The row fetched from Road identifies that playlist's copy, so deleting it leaves Other's
        // copy of the same song in place.
        db.deleteAddPlaylistSongData(db.getAddPlaylistSongData("Road").get(0));
        assertEquals(0, db.getAddPlaylistSongData("Road").size());
        assertEquals(1, db.getAddPlaylistSongData("Other").size());
    }

    @Test
    public void playCountsOrderMostPlayedAndRecentlyPlayed() {
        // Counts are 6, 9 and 5; the test expects only Bravo and Alpha in the most-played list,
        // highest count first, with Charlie left out.
        alpha.setPlayCount(6);
        db.updateMostPlayedSongAlternate(alpha);
        bravo.setPlayCount(9);
        db.updateMostPlayedSongAlternate(bravo);
        charlie.setPlayCount(5);
        db.updateMostPlayedSongAlternate(charlie);
        // Charlie gets 2 and Alpha 10, and Bravo is never marked played; the recently-played list
        // must read Alpha then Charlie, higher value first, without Bravo.
        db.updateRecentlyPlayedSongAlternate(charlie, 2);
        db.updateRecentlyPlayedSongAlternate(alpha, 10);

        app.setAllSongs(LLConstant.ALL_SONG_SORT_BY_TITLE_ASC);
        assertEquals(List.of("Bravo", "Alpha"), names(db.getAllSongs(LLConstant.MOST_PLAYED)));
        assertEquals(List.of("Alpha", "Charlie"), names(db.getAllSongs(LLConstant.RECENTLY_PLAYED)));
        // Recently added follows date added, newest first: 30, 20, 10.
        assertEquals(List.of("Bravo", "Alpha", "Charlie"), names(db.getAllSongs(LLConstant.RECENTLY_ADDED)));
    }

    /**
     * Keeps the list's order, so the assertions compare order and not just membership.
     */
    private static List<String> names(List<SongsModel> songs) {
        List<String> names = new ArrayList<>();
        for (SongsModel model : songs) {
            names.add(model.getTitle());
        }
        return names;
    }
}
