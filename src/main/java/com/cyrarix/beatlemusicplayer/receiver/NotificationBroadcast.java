/*
 * Turns notification button broadcasts into player actions. Play and pause call start() or pause()
 * directly on the application's shared media player, then call NotificationUtils.startService.
 * Next and previous only set playSongPositionNotification, to 1 and 0 respectively. Delete calls
 * NotificationUtils.stopService, and albumArt opens DashboardActivity. Actions are matched by
 * exact string, and an intent with no action or any other action does nothing.
 */
package com.cyrarix.beatlemusicplayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.activity.DashboardActivity;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.utility.NotificationUtils;

public class NotificationBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null) {

            if (intent.getAction().equals("com.cyrarix.beatlemusicplayer.play")) {
                // This calls start() on the shared player without a null check, so the player must
                // already exist when a play broadcast arrives.
                BeatleMusicPlayerApplication.getInstance().mediaPlayer.start();
                NotificationUtils.startService(context);


            } else if (intent.getAction().equals("com.cyrarix.beatlemusicplayer.pause")) {
               BeatleMusicPlayerApplication.getInstance().mediaPlayer.pause();
                NotificationUtils.startService(context);

            } else if (intent.getAction().equals("com.cyrarix.beatlemusicplayer.next")) {
                // Here the receiver only writes the flag value 1 (previous writes 0); it does not
                // change the track itself.
                BeatleMusicPlayerApplication.getInstance().playSongPositionNotification = 1;


            } else if (intent.getAction().equals("com.cyrarix.beatlemusicplayer.delete")) {
                NotificationUtils.stopService(context);

            } else if (intent.getAction().equals("com.cyrarix.beatlemusicplayer.previous")) {
                BeatleMusicPlayerApplication.getInstance().playSongPositionNotification = 0;

            } else if (intent.getAction().equals("com.cyrarix.beatlemusicplayer.albumArt")) {
                Intent currentTrack = new Intent(context, DashboardActivity.class);
                // A BroadcastReceiver context is not an Activity, so Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                currentTrack.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The extra key is taken from the tab_position string resource, and the value 2 is
                // passed to DashboardActivity as the tab position.
                currentTrack.putExtra(context.getString(R.string.tab_position), 2);

                context.startActivity(currentTrack);

            }

        }

    }


    /**
     * Returns the runtime class's fully qualified name, for example
     * "com.cyrarix.beatlemusicplayer.receiver.NotificationBroadcast". A subclass would return its
     * own name instead.
     */
    public String ComponentName() {

        return this.getClass().getName();
    }


}
