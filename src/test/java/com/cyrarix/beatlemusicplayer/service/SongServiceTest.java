/*
 * Starts SongService with the session's preset position set to 3. It then checks that the preset
 * stored at that index in the application's list reached the service's static equalizer, bass
 * boost and virtualizer.
 */
package com.cyrarix.beatlemusicplayer.service;

import static org.junit.Assert.assertEquals;

import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.model.EqualizerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SongServiceTest {

    @Test
    public void theSessionsPresetIsAppliedToTheBandsBassAndVirtualizer() {
        BeatleMusicPlayerApplication app = BeatleMusicPlayerApplication.getInstance();
        int dolby = 3;
        app.getSessionUtility().setCurrentPresetPosition(dolby);
        // The effects are static fields that outlive one service, so a value left from earlier is
        // cleared first.
        SongService.equalizer = null;

        Robolectric.buildService(SongService.class).create().startCommand(0, 1);

        EqualizerModel preset = app.presetNameList.get(dolby);
        short lower = SongService.lowerEqualizerBandLevel;
        assertEquals(-1500, lower);
        int[] bands = {preset.getSeekbar0Progress(), preset.getSeekbar1Progress(), preset.getSeekbar2Progress(),
                preset.getSeekbar3Progress(), preset.getSeekbar4Progress()};
        for (short band = 0; band < 5; band++) {
            // Each band level is the preset's progress shifted by the lowest level, -1500, and
            // capped at the top level. For example, progress 2000 gives 500, and progress 4000
            // gives 2500, or 1500 if the top were 1500.
            int expected = Math.min(bands[band] + lower, SongService.upperEqualizerBandLevel);
            assertEquals(expected, SongService.equalizer.getBandLevel(band));
        }
        assertEquals(preset.getBaseStrengt(), SongService.bassBoost.getRoundedStrength());
        assertEquals(preset.getVirtualizerStrengt(), SongService.virtualizer.getRoundedStrength());
    }
}
