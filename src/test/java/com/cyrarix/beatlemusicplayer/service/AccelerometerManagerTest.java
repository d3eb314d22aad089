/*
 * Drives AccelerometerManager with fake accelerometer readings and counts the shakes it reports. A
 * shadow accelerometer is registered with the SensorManager, and a listener that counts readings
 * and shakes is started. Four events are pushed through the shadow, and the system clock is moved
 * forward once, between the first pair of hard readings and the last. The counters are fields
 * because the anonymous listener writes to them.
 */
package com.cyrarix.beatlemusicplayer.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.cyrarix.beatlemusicplayer.listener.AccelerometerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccelerometerManagerTest {

    private int shakes;
    private int readings;

    @Test
    public void aShakePastTheThresholdCountsOnceWithinTheGap() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Without this the shadow SensorManager has no accelerometer, so the manager would find
        // none to listen to.
        shadowOf(sensorManager).addSensor(accelerometer);

        AccelerometerManager.isSupported(context);
        AccelerometerManager.startListening(new AccelerometerListener() {
            @Override
            public void onAccelerationChanged(float x, float y, float z) {
                readings++;
            }

            @Override
            public void onShake(float force) {
                shakes++;
            }
        });

        float still = SensorManager.GRAVITY_EARTH;
        float hard = 3 * SensorManager.GRAVITY_EARTH;
        send(sensorManager, accelerometer, 0, 0, still);
        assertEquals(0, shakes);
        send(sensorManager, accelerometer, hard, 0, still);
        // This second hard reading comes with no clock movement, so it falls inside the gap after
        // the first and the count stays at 1.
        send(sensorManager, accelerometer, 0, hard, still);
        assertEquals(1, shakes);

        // The shadow clock moves only when told to; two seconds is what the test relies on to
        // clear the manager's gap between shakes.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        send(sensorManager, accelerometer, hard, hard, still);
        assertEquals(2, shakes);
        // Every event counts as a reading, shake or not, so four sends give 4.
        assertEquals(4, readings);
        AccelerometerManager.stopListening();
    }

    private static void send(SensorManager sensorManager, Sensor sensor, float x, float y, float z) {
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{x, y, z}).build());
    }
}
