package com.cyrarix.beatlemusicplayer.service;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.cyrarix.beatlemusicplayer.listener.AccelerometerListener;

/**
 * Watches the accelerometer for one listener at a time and reports each reading and each shake.
 * isSupported(Context) must be called first: it takes the sensor service that startListening uses.
 */
public class AccelerometerManager {

    /**
     * A shake is a reading whose total acceleration passes this many times the earth's gravity
     * (a phone lying still reads 1).
     */
    private static final float SHAKE_THRESHOLD = 2.5f;
    /**
     * Shakes closer together than this count once, so one shake of the hand skips one song.
     */
    private static final long MIN_TIME_BETWEEN_SHAKES_MS = 1000;

    private static SensorManager sensorManager;
    private static AccelerometerListener listener;
    private static boolean running = false;
    private static long lastShakeTime = 0;

    private static final SensorEventListener sensorEventListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (listener == null) {
                return;
            }
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            listener.onAccelerationChanged(x, y, z);

            float force = (float) Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
            if (force > SHAKE_THRESHOLD) {
                long now = SystemClock.elapsedRealtime();
                if (lastShakeTime == 0 || now - lastShakeTime >= MIN_TIME_BETWEEN_SHAKES_MS) {
                    lastShakeTime = now;
                    listener.onShake(force);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // Only the readings themselves are used; a change of accuracy changes nothing here.
        }
    };

    /**
     * True when the device has an accelerometer.
     */
    public static boolean isSupported(Context c) {
        sensorManager = (SensorManager) c.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        return sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }

    public static boolean isListening() {
        return running;
    }

    /**
     * Starts sending readings and shakes to accelerometerListener, in place of any earlier
     * listener.
     */
    public static void startListening(AccelerometerListener accelerometerListener) {
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            return;
        }
        if (running) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        listener = accelerometerListener;
        lastShakeTime = 0;
        running = sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public static void stopListening() {
        running = false;
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        listener = null;
    }
}
