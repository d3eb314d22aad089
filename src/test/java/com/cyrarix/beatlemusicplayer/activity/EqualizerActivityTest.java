/*
 * Tests the equalizer screen opened from the player's equalizer row while the first song plays and
 * the app's services run. The screen's range labels, preset list and band seek bars act on the
 * effects reached through SongService's static equalizer, bass boost and virtualizer. The chosen
 * preset and the custom band values are written to the session settings, which the test reads
 * back. Volume keys and the power row are checked at the end.
 */
package com.cyrarix.beatlemusicplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.service.SongService;
import com.cyrarix.beatlemusicplayer.start.Host;
import com.cyrarix.beatlemusicplayer.utility.SessionUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EqualizerActivityTest {

    private EqualizerActivity equalizer;

    @Before
    public void setUp() throws Exception {
        Host.installDevice(null);
        PlaylistActivity player = Host.playSong(Host.openDashboard(), 0);
        // Runs the services the player started, so the effects read through SongService are in
        // place before the equalizer screen opens.
        Host.startServices();
        player.findViewById(R.id.equilizer_ll).performClick();
        equalizer = Host.follow(player, EqualizerActivity.class);
    }

    private String text(int id) {
        return ((TextView) equalizer.findViewById(id)).getText().toString();
    }

    @Test
    public void pickingAPresetAndMovingABandSetsTheSoundAndKeepsTheCustomPreset() {
        // The range labels show the band limits in decibels; the lowest level of -15 dB is -1500
        // millibels in the band values below.
        assertEquals("-15 dB", text(R.id.lowerEqualizerBandLevel_tv));
        assertEquals("+15 dB", text(R.id.upperEqualizerBandLevel_tv));
        assertEquals("14.0KHz", text(R.id.centerFreq5_tv));

        Host.tap(equalizer.findViewById(R.id.preset_name_window_ll));
        ViewGroup presets = equalizer.findViewById(R.id.preset_name_listview);
        Host.layout(presets);
        // Clicks the Dolby name wherever it sits among the laid-out preset rows.
        for (int i = 0; i < presets.getChildCount(); i++) {
            TextView name = presets.getChildAt(i).findViewById(R.id.preset_name_tv);
            if (name.getText().toString().equals("Dolby")) {
                name.performClick();
            }
        }
        // Dolby: 2800 2400 2000 2400 2800 above the lowest level, bass 600, virtualizer 600.
        assertEquals("Dolby", text(R.id.preset_name_window_tv));
        // Band 0 at 2800 above -1500 gives 1300, and band 2 at 2000 above it gives 500.
        assertEquals(1300, SongService.equalizer.getBandLevel((short) 0));
        assertEquals(500, SongService.equalizer.getBandLevel((short) 2));
        assertEquals(600, SongService.bassBoost.getRoundedStrength());
        assertEquals(600, SongService.virtualizer.getRoundedStrength());

        SeekBar band3 = equalizer.findViewById(R.id.seekbar3);
        // The listener is called around setProgress, so the change arrives as a drag with a start
        // and a stop.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(band3).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(band3);
        band3.setProgress(2500);
        drag.onStopTrackingTouch(band3);
        assertEquals("Custom Beatle Beat", text(R.id.preset_name_window_tv));
        // Seek bar 3 drives band index 2: progress 2500 minus 1500 gives 1000, while band 0 keeps
        // Dolby's 1300.
        assertEquals(1000, SongService.equalizer.getBandLevel((short) 2));
        assertEquals(1300, SongService.equalizer.getBandLevel((short) 0));
        SessionUtility session = BeatleMusicPlayerApplication.getInstance().getSessionUtility();
        // After a band moves, the session stores preset position 22 with the band's raw progress,
        // and the bass strength set by Dolby is kept.
        assertEquals(22, session.getCurrentPresetPosition());
        assertEquals(2500, session.getCustomPresetIndex2());
        assertEquals(600, session.getCustomBass());

        AudioManager audio = (AudioManager) equalizer.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // A volume-up key sent to the screen raises the music stream by one step.
        equalizer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Tapping the power row dims it to alpha 0.3.
        equalizer.findViewById(R.id.equalizer_power_ll).performClick();
        assertEquals(0.3f, equalizer.findViewById(R.id.equalizer_power_ll).getAlpha(), 0.01f);
    }
}
