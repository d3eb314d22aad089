/*
 * Drives the player's ringtone cutter end to end under Robolectric. setUp installs a device, opens
 * the dashboard and starts song 0. cut() fills the cutter's start and end fields through the
 * options menu. The tests then advance the main looper and check whether the app's static
 * microphone recorder exists and what state it is in. A null recorder means no cut is in progress,
 * so recorder() tells both tests when the window between start and end has been reached or left.
 */
package com.cyrarix.beatlemusicplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.start.Host;
import com.cyrarix.beatlemusicplayer.utility.AudioVideoRecording;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RingtoneCutterTest {

    private PlaylistActivity player;

    @Before
    public void setUp() throws Exception {
        Host.setDurations(Host.installDevice(null), 180000);
        player = Host.playSong(Host.openDashboard(), 0);
    }

    /** Opens the cutter from the player's options, types the start and end (m:s), taps Start. */
    private void cut(String startMin, String startSec, String endMin, String endSec) {
        Host.tapWord(player.findViewById(R.id.parent_rl), "Options");
        // Row 0 of the options list is the one that opens the cutter, as the two assertions that
        // follow check.
        Host.tapRow((ListView) player.findViewById(R.id.select_option_lv), 0, R.id.navigation_list_item_ll);
        assertEquals(View.VISIBLE, player.findViewById(R.id.ringtone_cutter_window).getVisibility());
        assertEquals("Ringtone cutter", ((TextView) player.findViewById(R.id.popup_ringtone_cutter_text)).getText().toString());
        ((EditText) player.findViewById(R.id.ring_cutter_start_min_et)).setText(startMin);
        ((EditText) player.findViewById(R.id.ring_cutter_start_sec_et)).setText(startSec);
        ((EditText) player.findViewById(R.id.ring_cutter_end_min_et)).setText(endMin);
        ((EditText) player.findViewById(R.id.ring_cutter_end_sec_et)).setText(endSec);
        // Lets queued main-looper work run after the fields are filled and before Start is tapped.
        Host.idle();
        Host.tap(player.findViewById(R.id.ring_cutter_start_tv));
    }

    /** The recorder at work on the microphone, or null. */
    private static MediaRecorder recorder() {
        // Reads the private static field by name through reflection, so renaming mediaRecorder in
        // AudioVideoRecording breaks this helper; Robolectric's helper throws if no such field
        // exists.
        return ReflectionHelpers.getStaticField(AudioVideoRecording.class, "mediaRecorder");
    }

    @Test
    public void cuttingSecondsTenToTwelveRecordsThatPartOfThePlayingSong() {
        // The song has played for about two seconds while the cutter was opened and filled in.
        cut("", "10", "", "12");
        // About 2 s already played plus 6 s idled puts the song near 8 s, still before the 10 s
        // start, so nothing records yet.
        Host.idleFor(6000);
        assertNull(recorder());

        // Two more seconds reach about 10 s, the cut's start, where recording from the microphone
        // has begun.
        Host.idleFor(2000);
        ShadowMediaRecorder microphone = shadowOf(recorder());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, microphone.getState());
        assertEquals(MediaRecorder.AudioSource.MIC, microphone.getAudioSource());
        String file = new File(microphone.getOutputPath()).getName();
        assertTrue(file, file.startsWith("Morning_Light_") && file.endsWith(".m4a"));
        assertEquals("Ringtone cutter started", ShadowToast.getTextOfLatestToast());

        // Near 12 s, the end of the cut, the same recorder has been released and the completion
        // toast shown.
        Host.idleFor(2000);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, microphone.getState());
        assertEquals("Ringtone cutter completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCutFollowsTheSongsPositionAcrossMinutesAndSeeks() {
        // Start 0:50 is 50 s and end 1:10 is 70 s, so the cut spans a minute boundary.
        cut("0", "50", "1", "10");
        int[][] seeks = {
                // position (s) the user drags to, recording afterwards (1) or not (0)
                {49, 0}, {50, 1}, {65, 1}, {125, 0},
        };
        SeekBar seekbar = player.findViewById(R.id.seekbar);
        // setProgress from code does not call onStopTrackingTouch, so the listener is fetched from
        // the shadow and called by hand, as if a user had released the thumb.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekbar).getOnSeekBarChangeListener();
        for (int[] seek : seeks) {
            // Progress is set in milliseconds here, so 50 s becomes 50000.
            seekbar.setProgress(seek[0] * 1000);
            drag.onStopTrackingTouch(seekbar);
            Host.idleFor(200);
            // 49 lies before the 50 s start, 50 and 65 fall inside 50–70, and 125 is past 70, so
            // the recorder must be gone again after the last seek.
            assertEquals("at " + seek[0] + " s", seek[1] == 1, recorder() != null);
        }
    }
}
