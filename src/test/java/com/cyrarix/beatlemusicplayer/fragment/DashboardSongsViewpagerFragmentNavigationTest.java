/*
 * Drives the dashboard's navigation drawer entries 8 and 9, which log out and exit. Logging out
 * finishes the dashboard, resets the session's splash-screen value to 0 and opens the splash
 * screen. Next on that screen returns to a new dashboard, where a song is played. Exit must then
 * clear the one playback notification, stop the shared player and finish the dashboard.
 */
package com.cyrarix.beatlemusicplayer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.NumberPicker;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.activity.DashboardActivity;
import com.cyrarix.beatlemusicplayer.activity.PlaylistActivity;
import com.cyrarix.beatlemusicplayer.activity.SplashScreenActivity;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardSongsViewpagerFragmentNavigationTest {

    @Test
    public void logoutGoesBackToTheLanguagePickerAndExitEndsTheNotificationAndCloses() throws Exception {
        Host.installDevice(null);
        DashboardActivity dashboard = Host.openDashboard();

        // Entry 8 is the logout entry.
        Host.tapNavigation(dashboard, 8);
        assertTrue(dashboard.isFinishing());
        // A splash-screen value of 0 in the session makes the picker appear again.
        assertEquals(0, BeatleMusicPlayerApplication.getInstance().getSessionUtility().getSplashScreen());
        SplashScreenActivity splash = Host.follow(dashboard, SplashScreenActivity.class);
        assertFalse(splash.isFinishing());
        // The number picker offers 10 displayed values.
        assertEquals(10, ((NumberPicker) splash.findViewById(R.id.number_picker_btn)).getDisplayedValues().length);

        splash.findViewById(R.id.next_tv).performClick();
        // From here on, dashboard refers to the new activity opened by Next.
        dashboard = Host.follow(splash, DashboardActivity.class);
        PlaylistActivity player = Host.playSong(dashboard, 0);
        // Services are started so the playback notification is posted, and exactly one is
        // expected.
        Host.startServices();
        NotificationManager notifications = (NotificationManager) dashboard.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // Returns from the player so the drawer can be used on the dashboard.
        player.onBackPressed();
        Host.back(player, dashboard);

        // Entry 9 is Exit; services are then stopped so their teardown runs before the checks.
        Host.tapNavigation(dashboard, 9);
        Host.stopServices();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        assertFalse(BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying());
        assertTrue(dashboard.isFinishing());
    }
}
