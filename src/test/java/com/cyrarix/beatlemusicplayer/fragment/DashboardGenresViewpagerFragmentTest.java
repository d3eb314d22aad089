package com.cyrarix.beatlemusicplayer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.activity.DashboardActivity;
import com.cyrarix.beatlemusicplayer.activity.PlaylistActivity;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.start.Host;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardGenresViewpagerFragmentTest {

    @Test
    public void tappingAGenreListsItsSongsAndTappingOnePlaysIt() throws Exception {
        Host.installDevice(null);
        DashboardActivity dashboard = Host.openDashboard();

        // the genres the songs' tags name, each once
        View genres = Host.page(dashboard, 6, DashboardGenresViewpagerFragment.class).findViewById(R.id.genres_rv);
        assertEquals(Arrays.asList("Pop", "Rock", "Folk"), Host.texts(genres));

        Host.tapWord(genres, "Folk");
        View panel = ((View) genres.getParent()).findViewById(R.id.recently_added_playlist_window);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(Arrays.asList("Back", "Folk", "River_Song.wav", "The Lanterns", "0:00:04", "Options"), Host.texts(panel));

        ((View) Host.withText(panel, "River_Song.wav").getParent()).performClick();
        PlaylistActivity player = Host.follow(dashboard, PlaylistActivity.class);
        assertTrue(BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying());
        assertEquals("River_Song.wav", ((TextView) player.findViewById(R.id.song_name_tv)).getText().toString());
    }
}
