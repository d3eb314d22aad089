/*
 * The device's sound effects. Robolectric's effects answer 0 for whatever they were not told, so
 * its equalizer has a band level range of 0..0 and its bass boost and virtualizer take no
 * strength; a phone's equalizer has five bands from -15 to +15 dB, and its bass boost and
 * virtualizer take a strength. Listed as shadows in robolectric.properties.
 */
package com.cyrarix.beatlemusicplayer.start;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.util.Optional;

public class DeviceEffects {

    /** A phone's five-band equalizer: -1500..1500 mB, centres 60 Hz to 14 kHz (in mHz). */
    @Implements(Equalizer.class)
    public static class DeviceEqualizer extends ShadowEqualizer {
        private static final int[] CENTER_FREQ = {60000, 230000, 910000, 3600000, 14000000};

        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            if (parameter.equals(ints(Equalizer.PARAM_LEVEL_RANGE))) {
                return Optional.of(ByteBuffer.wrap(AudioEffect.concatArrays(AudioEffect.shortToByteArray((short) -1500), AudioEffect.shortToByteArray((short) 1500))));
            }
            for (int band = 0; band < CENTER_FREQ.length; band++) {
                if (parameter.equals(ints(Equalizer.PARAM_CENTER_FREQ, band))) {
                    return Optional.of(ints(CENTER_FREQ[band]));
                }
            }
            return super.getDefaultParameter(parameter);
        }
    }

    /** Bass boost and virtualizer (the same parameter number for both) take a strength. */
    @Implements(AudioEffect.class)
    public static class DeviceStrengthEffect extends ShadowAudioEffect {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            if (parameter.equals(ints(BassBoost.PARAM_STRENGTH_SUPPORTED))) {
                return Optional.of(ints(1));
            }
            return super.getDefaultParameter(parameter);
        }
    }

    /** Parameters and values packed as AudioEffect packs them (its own helpers). */
    private static ByteBuffer ints(int... values) {
        byte[][] parts = new byte[values.length][];
        for (int i = 0; i < values.length; i++) {
            parts[i] = AudioEffect.intToByteArray(values[i]);
        }
        return ByteBuffer.wrap(AudioEffect.concatArrays(parts));
    }
}
