package com.cyrarix.beatlemusicplayer.listener;

/**
 * Receives three float axis values when acceleration changes, and a force value on shake.
 */
public interface AccelerometerListener {

    public void onAccelerationChanged(float x, float y, float z);



    public void onShake(float force);


}
