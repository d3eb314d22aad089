/*
 * Pauses the application's shared media player when phone-state or outgoing-call broadcasts
 * arrive. The constructor creates an OutgoingReceiver. start() registers it on the supplied
 * context for both actions, and stop() unregisters it. Calls must therefore be paired: calling
 * stop() without a prior start() on the same instance makes unregisterReceiver throw
 * IllegalArgumentException. The inner receiver writes the dialled number and the outgoing flag
 * into this enclosing instance's fields.
 */
package com.cyrarix.beatlemusicplayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;

public class CallHelper {

    String TAG = "Call Service";
    String incomingNo;
    private TelephonyManager tm;
    /**
     * Static, so the ringing status is shared by every CallHelper instance rather than held per
     * object.
     */
    private static int callStatus = 0;
    private static boolean is_Ringing = false;
    private CallStateListener callStateListener;
    private OutgoingReceiver outgoingReceiver;
    private Context ctx;
    private String phoneNumber;
    /**
     * Set to true when an outgoing-call broadcast arrives; no code here sets it back to false.
     */
    public boolean outgoing;

    public CallHelper(Context context) {

        this.ctx = context;
        outgoingReceiver = new OutgoingReceiver();

    }

    public void start() {

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PHONE_STATE");
        filter.addAction("android.intent.action.NEW_OUTGOING_CALL");


        // The receiver is registered on the context passed to the constructor, so stop() must be
        // called on that same instance.
        ctx.registerReceiver(outgoingReceiver, filter);
    }

    public void stop() {
        // the telephony listener is never registered by start()
        if (tm != null) {
            tm.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
        ctx.unregisterReceiver(outgoingReceiver);
    }

    public class OutgoingReceiver extends BroadcastReceiver {
        Context context;
        boolean skip = false;

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only the outgoing-call action records the number; a phone-state broadcast skips this
            // block and goes straight to pausing.
            if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {

                phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
                outgoing = true;
               Log.d(TAG, "Out going no" + phoneNumber);
            }

            String state = intent.getExtras().getString(
                    TelephonyManager.EXTRA_STATE);
            // The null check covers a player that has not been created yet. Pausing only when
            // isPlaying() is true leaves a player that is already paused or stopped untouched.
            if (BeatleMusicPlayerApplication.getInstance().mediaPlayer != null) {
                if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying()) {
                    BeatleMusicPlayerApplication.getInstance().mediaPlayer.pause();
                }
            }
        }
    }

    /**
     * Pauses playback on every call-state change, including IDLE, before the switch runs. Only
     * RINGING updates callStatus and stores the caller's number.
     */
    private class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            if(BeatleMusicPlayerApplication.getInstance().mediaPlayer !=null) {
                if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying()) {
                    // Pause music
                    BeatleMusicPlayerApplication.getInstance().mediaPlayer.pause();
                }


            }
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    callStatus = TelephonyManager.CALL_STATE_RINGING;
                    incomingNo = incomingNumber;

                    break;

                // IDLE falls through to the OFFHOOK break, so both states leave callStatus and
                // incomingNo unchanged.
                case TelephonyManager.CALL_STATE_IDLE:

                case TelephonyManager.CALL_STATE_OFFHOOK:
                    break;
            }

        }
    }
}
