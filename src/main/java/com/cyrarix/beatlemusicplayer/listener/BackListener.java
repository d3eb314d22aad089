/*
 * A single no-argument callback that signals a back action.
 */
package com.cyrarix.beatlemusicplayer.listener;

public interface BackListener {
    public void backListener();
}
