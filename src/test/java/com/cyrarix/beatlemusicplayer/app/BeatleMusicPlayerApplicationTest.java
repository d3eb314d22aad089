/*
 * Checks the application singleton's preset list and language labels. The first test writes custom
 * equalizer values into the session and calls initList, which rebuilds the presets so that the
 * last one carries those values. The second test switches languages by index and reads labels
 * back.
 */
package com.cyrarix.beatlemusicplayer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.cyrarix.beatlemusicplayer.model.EqualizerModel;
import com.cyrarix.beatlemusicplayer.utility.SessionUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeatleMusicPlayerApplicationTest {

    @Test
    public void startsWithTheBuiltInPresetsAndTheCustomOneReadBackFromTheSession() {
        BeatleMusicPlayerApplication app = BeatleMusicPlayerApplication.getInstance();
        // 22 built-in presets plus the custom one make 23.
        assertEquals(23, app.presetNameList.size());
        assertEquals("Beatle Music Beat", app.presetNameList.get(0).getPresetName());

        SessionUtility session = app.getSessionUtility();
        session.setCustomPresetIndex0(1100);
        session.setCustomPresetIndex4(2900);
        session.setCustomBass(700);
        session.setCustomVirtualizer(300);
        // Rebuilds the preset list after the session writes, so the custom entry is read afresh
        // from the session.
        app.initList();

        // Index 22 is the last entry, the custom preset.
        EqualizerModel custom = app.presetNameList.get(22);
        assertEquals("Custom Beatle Beat", custom.getPresetName());
        assertEquals(1100, custom.getSeekbar0Progress());
        assertEquals(2900, custom.getSeekbar4Progress());
        assertEquals(700, custom.getBaseStrengt());
        assertEquals(300, custom.getVirtualizerStrengt());
    }

    @Test
    public void switchingTheLanguageChangesTheLabels() {
        BeatleMusicPlayerApplication app = BeatleMusicPlayerApplication.getInstance();
        app.setDataOnLanguage(0);
        assertEquals("Next", app.getNext());
        assertEquals("Songs", app.getSongs());

        // Index 3 is French.
        app.setDataOnLanguage(3);
        assertEquals("Suivant", app.getNext());
        assertEquals("Chansons", app.getSongs());
        assertEquals("réinitialiser", app.getReset());

        // A peer's two states read differently in Telugu too.
        app.setDataOnLanguage(9);
        assertNotEquals(app.getAvailable(), app.getUnavailable());
    }
}
