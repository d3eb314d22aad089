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
import java.nio.ByteOrder;
import java.util.Optional;

public class DeviceEffects {

    /** A phone's five-band equalizer: -1500..1500 mB, centres 60 Hz to 14 kHz (in mHz). */
    @Implements(Equalizer.class)
    public static class DeviceEqualizer extends ShadowEqualizer {
        private static final int[] CENTER_FREQ = {60000, 230000, 910000, 3600000, 14000000};

        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            if (parameter.equals(ints(Equalizer.PARAM_LEVEL_RANGE))) {
                return Optional.of(shorts((short) -1500, (short) 1500));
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

    /** Values as AudioEffect packs them: in the platform's byte order. */
    private static ByteBuffer ints(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(4 * values.length).order(ByteOrder.nativeOrder());
        for (int value : values) {
            buffer.putInt(value);
        }
        buffer.rewind();
        return buffer;
    }

    private static ByteBuffer shorts(short... values) {
        ByteBuffer buffer = ByteBuffer.allocate(2 * values.length).order(ByteOrder.nativeOrder());
        for (short value : values) {
            buffer.putShort(value);
        }
        buffer.rewind();
        return buffer;
    }
}
