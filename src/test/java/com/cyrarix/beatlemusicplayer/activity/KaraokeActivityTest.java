/*
 * Checks the karaoke screen from start to end: search, picking a song to sing, playing it,
 * switching on the karaoke sound and recording the voice. The screen's song list, play control and
 * equalizer act on the application's media player. Recording goes through a MediaRecorder held in
 * a static field of AudioVideoRecording, which the test reads by reflection to check the
 * recorder's shadow state.
 */
package com.cyrarix.beatlemusicplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaRecorder;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.start.Host;
import com.cyrarix.beatlemusicplayer.utility.AudioVideoRecording;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class KaraokeActivityTest {

    @Test
    public void singingASongPlaysItWithTheKaraokeSoundAndRecordsTheVoice() throws Exception {
        Host.installDevice(null);
        Host.openDashboard();
        // Nothing in the app names karaoke: it is started as the system starts a registered activity.
        KaraokeActivity karaoke = Robolectric.buildActivity(KaraokeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KaraokeActivity.class)).setup().get();
        Host.tapWord(karaoke.findViewById(R.id.beatle_ll), "Search");
        assertEquals(View.VISIBLE, karaoke.findViewById(R.id.show_search_ll).getVisibility());
        RecyclerView songs = karaoke.findViewById(R.id.karaoke_songs_rv);
        Host.layout(songs);
        final View sing = songs.getChildAt(0).findViewById(R.id.sing_song_tv);
        // Sing shows once the row's picture is loaded, on the picture loader's own threads.
        Host.idleUntil(() -> sing.getVisibility() == View.VISIBLE);
        // Chooses the first row, Morning Light, as the song to sing.
        sing.performClick();
        Host.tap(karaoke.findViewById(R.id.play_pause_karaoke_ll));
        assertTrue(BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying());

        karaoke.findViewById(R.id.start_karaoke_ll).performClick();
        Host.idleFor(100);
        // The karaoke preset's first band (1378) above the lowest level (-1500 mB).
        assertEquals(-122, karaoke.equalizer.getBandLevel((short) 0));

        Host.tap(karaoke.findViewById(R.id.start_recording_ll));
        // The recorder is read after the tap, since starting a recording is what fills the static
        // field.
        ShadowMediaRecorder microphone = shadowOf((MediaRecorder) ReflectionHelpers.getStaticField(AudioVideoRecording.class, "mediaRecorder"));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, microphone.getState());
        assertEquals(MediaRecorder.AudioSource.MIC, microphone.getAudioSource());
        String file = new File(microphone.getOutputPath()).getName();
        // The recording's file name begins with the song's name and ends in the .m4a extension.
        assertTrue(file, file.startsWith("Morning_Light_") && file.endsWith(".m4a"));

        Host.tap(karaoke.findViewById(R.id.start_recording_ll));
        // A second tap stops the recording and releases the recorder.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, microphone.getState());

        // Leaving by the back row while recording finishes the recording too.
        Host.tap(karaoke.findViewById(R.id.start_recording_ll));
        // Read again, so the check below applies to the recorder that the third tap's recording
        // uses.
        microphone = shadowOf((MediaRecorder) ReflectionHelpers.getStaticField(AudioVideoRecording.class, "mediaRecorder"));
        Host.tap(karaoke.findViewById(R.id.back_ll));
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, microphone.getState());
    }
}
