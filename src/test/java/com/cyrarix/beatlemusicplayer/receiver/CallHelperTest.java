/*
 * Checks that a ringing phone pauses playback. The Host helpers set up the device and start song 0
 * from the dashboard, and the test checks that the application's shared media player is playing.
 * It then sends the system's phone-state broadcast with the ringing state and expects that same
 * player to have stopped.
 */
package com.cyrarix.beatlemusicplayer.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.telephony.TelephonyManager;

import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallHelperTest {

    @Test
    public void anIncomingCallPausesThePlayingSong() throws Exception {
        Host.installDevice(null);
        Host.playSong(Host.openDashboard(), 0);
        assertTrue(BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying());

        // The phone rings: the system tells every listener of the phone state.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        // Under Robolectric, sendBroadcast does not reach receivers within the call, so the test
        // idles before it reads the player again.
        Host.idle();
        assertFalse(BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying());
    }
}
