/*
 * Checks the sleep timer, which stops the app's shared MediaPlayer once the device's time of day
 * reaches the set hour, minute and second. setUp starts song 0 and backs out to the dashboard with
 * the song still playing. Each test moves the clock with setClock, idles the looper briefly and
 * reads music.isPlaying(). tearDown puts back the time zone saved at construction, because
 * setClock changes the JVM-wide default.
 */
package com.cyrarix.beatlemusicplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.widget.EditText;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {

    private final TimeZone zone = TimeZone.getDefault();
    private DashboardActivity dashboard;
    private MediaPlayer music;

    @Before
    public void setUp() throws Exception {
        Host.setDurations(Host.installDevice(null), 180000);
        dashboard = Host.openDashboard();
        Host.playSong(dashboard, 0).onBackPressed();
        music = BeatleMusicPlayerApplication.getInstance().mediaPlayer;
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * The device's clock shows hour:minute:second now. The app reads the time of day from the
     * JVM's clock, which a host can't set, so the device's time zone is moved instead; the clock
     * runs on from there in real time.
     */
    private static void setClock(int hour, int minute, int second) {
        long day = 24 * 60 * 60 * 1000L;
        // Target time in ms of day minus the current UTC ms of day, wrapped into 0..day; e.g.
        // target 22:59:50 (82,790,000) at 01:00:00 UTC (3,600,000) gives 79,190,000.
        long offset = Math.floorMod(((hour * 60L + minute) * 60 + second) * 1000 - System.currentTimeMillis() % day, day);
        // Offsets above half a day are folded to negative, keeping them within ±12 h and inside
        // int range; 79,190,000 becomes −7,210,000, and 01:00:00 UTC minus 2 h 0 min 10 s reads
        // 22:59:50.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "Host"));
    }

    @Test
    public void aTimerSetFromTheMenuStopsTheSongAtItsTime() {
        // Ten seconds before the timer's 23:00:00.
        setClock(22, 59, 50);
        Host.tapNavigation(dashboard, 3);
        SettingActivity settings = Host.follow(dashboard, SettingActivity.class);
        ((EditText) settings.findViewById(R.id.sleep_hours_et)).setText("23");
        ((EditText) settings.findViewById(R.id.sleep_min_et)).setText("0");
        ((EditText) settings.findViewById(R.id.sleep_seconds_et)).setText("0");
        settings.findViewById(R.id.sleep_start_tv).performClick();
        assertEquals("Sleep timer started", ShadowToast.getTextOfLatestToast());
        // Right after starting, the song still plays, since 23:00:00 has not come yet.
        Host.idleFor(200);
        assertTrue(music.isPlaying());

        // Once the clock reads exactly the set time, the next looper pass stops the song and shows
        // the completion toast.
        setClock(23, 0, 0);
        Host.idleFor(200);
        assertFalse(music.isPlaying());
        assertEquals("Sleep timer completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTimerSetBeforeMidnightForAfterItWaitsForItsTime() {
        // Only the minute field is filled with 15; at 23:30 the timer must not fire, and it must
        // fire once the clock wraps past midnight to 00:15:00.
        setClock(23, 30, 0);
        Host.tapNavigation(dashboard, 3);
        SettingActivity settings = Host.follow(dashboard, SettingActivity.class);
        ((EditText) settings.findViewById(R.id.sleep_min_et)).setText("15");
        settings.findViewById(R.id.sleep_start_tv).performClick();
        Host.idleFor(200);
        assertTrue(music.isPlaying());

        setClock(0, 15, 0);
        Host.idleFor(200);
        assertFalse(music.isPlaying());
    }

    @Test
    public void closingTheDashboardEndsItsLoop() {
        // The dashboard's periodic runnable is read from its private UpdateSongTime field, so the
        // handler can be asked about that exact object.
        Runnable loop = ReflectionHelpers.getField(dashboard, "UpdateSongTime");
        dashboard.onBackPressed();
        Host.close(dashboard);
        Host.idleFor(200);
        // After the dashboard closes, its handler must hold no pending post of the runnable,
        // meaning the loop no longer reschedules itself.
        assertFalse(dashboard.songHandler.hasCallbacks(loop));
    }

    @Test
    public void theTimerWaitsForItsTimeAndStopsOnceItHasPassedWhilePaused() {
        BeatleMusicPlayerApplication app = BeatleMusicPlayerApplication.getInstance();
        // The timer is set straight on the application object, skipping the settings screen.
        app.setSleepTimer(true);
        app.setSleepTimerHours(22);
        app.setSleepTimerMin(45);
        app.setSleepTimerSec(40);
        // Five seconds before 22:45:40, so the song keeps playing.
        setClock(22, 45, 35);
        Host.idleFor(200);
        assertTrue(music.isPlaying());

        // Paused over the set time (the timer is looked at only while a song plays), resumed later.
        music.pause();
        // The clock jumps about 25 minutes past the set time while paused; the timer must still
        // stop the song once it plays again.
        setClock(23, 10, 5);
        music.start();
        Host.idleFor(200);
        assertFalse(music.isPlaying());
    }
}
