/*
 * A single callback that reports which preset position was chosen.
 */
package com.cyrarix.beatlemusicplayer.listener;

public interface EqualizerListener {

    public void presetListener(int pos);
}
