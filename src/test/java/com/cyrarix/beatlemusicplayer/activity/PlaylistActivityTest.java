/*
 * Drives the player screen opened by tapping a song on the dashboard; Morning_Light, the first of
 * three songs, plays at the start of each test. Taps go through Host to the player's rows. Effects
 * are read from the application singleton's play list, position and media player, from the
 * database's playlists and recent plays, and from the notification the playback service posts. The
 * count of update loops comes from the main looper's queue. Animations are off and waits are
 * virtual milliseconds, so song lengths of three and four seconds and one-second fades decide when
 * tracks change.
 */
package com.cyrarix.beatlemusicplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.constant.LLConstant;
import com.cyrarix.beatlemusicplayer.db.SQLiteHelper;
import com.cyrarix.beatlemusicplayer.fragment.DashboardSongsViewpagerFragment;
import com.cyrarix.beatlemusicplayer.model.SongsModel;
import com.cyrarix.beatlemusicplayer.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaylistActivityTest {

    private BeatleMusicPlayerApplication app;
    private DashboardActivity dashboard;
    /**
     * Set in setUp and replaced by backAndPlay each time a song is chosen again on the dashboard.
     */
    private PlaylistActivity player;

    @Before
    public void setUp() throws Exception {
        // The device's animator duration scale is off (a developer setting): the controls' row
        // flashes would otherwise let a second of playback pass at each tap.
        ValueAnimator.setDurationScale(0);
        Host.installDevice(null);
        dashboard = Host.openDashboard();
        app = BeatleMusicPlayerApplication.getInstance();
        player = Host.playSong(dashboard, 0);
    }

    /** Back from the player to the songs tab, and the song at `row` tapped there. */
    private void backAndPlay(int row) {
        tap(R.id.back_ll);
        Host.back(player, dashboard);
        // Host.playSong returns the new player activity, which later taps and reads use.
        player = Host.playSong(dashboard, row);
    }

    private void tap(int id) {
        Host.tap(player.findViewById(id));
    }

    /** Taps the player's control that shows this word. */
    private void tap(String word) {
        Host.tapWord(player.findViewById(R.id.parent_rl), word);
    }

    /** Taps a control that changes the song, and waits out its fade (a second) and the new one's. */
    private void skip(int id) {
        tap(id);
        // 1500 ms covers the old song's one-second fade plus the start of the new one.
        Host.idleFor(1500);
    }

    private String title() {
        return ((TextView) player.findViewById(R.id.song_name_tv)).getText().toString();
    }

    /** How many 100 ms loops wait on the player's handler. */
    private int loops() {
        int loops = 0;
        // Walks the main looper's pending messages as a linked list through the hidden mMessages
        // and next fields.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            // Counts only messages aimed at the application's audio handler.
            if (m.getTarget() == app.audioHandler) loops++;
        }
        return loops;
    }

    /** A finger put down (or lifted) on the view, halfway along it. */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // One pointer at the view's centre with no meta state; equal down and event times mark a
        // fresh touch.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }

    private static int icon(View image) {
        // The resource id the drawable was created from, so the player's icons can be compared
        // with R.drawable values.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theControlsSkipListPauseAddToAPlaylistAndSeek() {
        // 0:00:03 is Morning_Light's length as the player shows it.
        assertTrue(Host.texts(player.findViewById(R.id.parent_rl)).containsAll(Arrays.asList("Morning_Light.wav", "The Lanterns", "0:00:03")));
        skip(R.id.next_ll);
        assertEquals("Night_Drive.wav", title());
        skip(R.id.previous_ll);
        assertEquals("Morning_Light.wav", title());
        // After two skips exactly one loop is queued, so each song change replaced the loop
        // instead of adding another.
        assertEquals(1, loops());

        tap("Queue");
        ListView nowPlaying = player.findViewById(R.id.now_playing_songs_lv);
        assertEquals(Arrays.asList("Morning_Light.wav", "Night_Drive.wav", "River_Song.wav"), Host.texts(nowPlaying));
        // Queue row 2 is River_Song, and tapping it plays that song.
        Host.tapRow(nowPlaying, 2, R.id.artists_ll);
        assertEquals("River_Song.wav", title());
        tap(R.id.back_now_playing_ll);

        // The song is playing, so Play pauses it and the button turns to the play icon.
        tap("Play");
        assertFalse(app.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_icon, icon(player.findViewById(R.id.play_pouse_iv)));

        tap(R.id.show_image_ll);
        assertEquals(View.VISIBLE, player.findViewById(R.id.show_image_window).getVisibility());
        tap(R.id.show_image_ll);
        assertEquals(View.GONE, player.findViewById(R.id.show_image_window).getVisibility());

        tap("Options");
        // Option row 1 opens the add-to-playlist window.
        Host.tapRow((ListView) player.findViewById(R.id.select_option_lv), 1, R.id.navigation_list_item_ll);
        assertEquals(View.VISIBLE, player.findViewById(R.id.playlist_window).getVisibility());
        tap(R.id.create_playlist_tv);
        ((TextView) player.findViewById(R.id.playlist_et)).setText("Road trip");
        tap(R.id.save_playlist_tv);
        // Choosing the new Road trip playlist adds the current song, River_Song, to it.
        Host.tapRow((ListView) player.findViewById(R.id.playlist_lv), 0, R.id.playlist_item_tv);
        assertEquals("River_Song.wav", new SQLiteHelper(player).getAddPlaylistSongData("Road trip").get(0).getTitle());
        // Delete removes the only playlist, which leaves the list empty.
        Host.tapWord(player.findViewById(R.id.playlist_lv), "Delete");
        assertEquals(Collections.emptyList(), Host.texts(player.findViewById(R.id.playlist_lv)));
        tap(R.id.playlist_back_ll);

        List<SongsModel> recent = new SQLiteHelper(player).getAllSongs(LLConstant.RECENTLY_PLAYED);
        // Most recent first: River_Song from the queue, Morning_Light from the previous skip,
        // Night_Drive from the next skip.
        assertEquals("River_Song.wav Morning_Light.wav Night_Drive.wav",
                recent.get(0).getTitle() + " " + recent.get(1).getTitle() + " " + recent.get(2).getTitle());
        // Morning_Light was played twice, once at setup and once after the previous skip.
        assertEquals(2, recent.get(1).getPlayCount());

        SeekBar seekbar = player.findViewById(R.id.seekbar);
        // The bar's range for River_Song; the repeat test likewise waits 4000 ms plus a fade for
        // this song to end.
        assertEquals(4000, seekbar.getMax());
        // The thumb, held at the middle, stays under the finger until it is lifted.
        touch(seekbar, MotionEvent.ACTION_DOWN);
        int held = seekbar.getProgress();
        Host.idleFor(300);
        assertEquals(held, seekbar.getProgress());
        touch(seekbar, MotionEvent.ACTION_UP);
        Host.idleFor(100);
        // Lifted halfway along, the thumb sits near step 2000, which the start time shows as
        // 0:00:02.
        assertEquals("0:00:02", ((TextView) player.findViewById(R.id.start_time_tv)).getText().toString());
        // Play resumes the song that was paused earlier.
        tap("Play");
        assertTrue(app.mediaPlayer.isPlaying());
    }

    @Test
    public void atTheListsEndsNextPreviousAndTheTracksEndFollowTheRepeatMode() {
        // Paused, so that no song ends between the taps (a skip starts the new song playing).
        tap("Play");
        // At position 0, previous with no repeat set stays on the first song.
        skip(R.id.previous_ll);
        assertEquals(0, app.playSongPosition);

        tap("Repeat");
        // The first Repeat tap selects repeat-one.
        assertEquals(R.drawable.ic_single_repeate_icon, icon(player.findViewById(R.id.repeate_iv)));
        skip(R.id.next_ll);
        // With repeat-one, next stays on the same song.
        assertEquals(0, app.playSongPosition);
        // Morning_Light's three seconds plus a one-second fade: the song ends, starts again and is
        // playing.
        Host.idleFor(3000 + 1000);
        assertEquals(0, app.playSongPosition);
        assertTrue(app.mediaPlayer.isPlaying());

        tap("Repeat");
        // The second tap selects repeat-all.
        assertEquals(R.drawable.ic_all_repeat_icon, icon(player.findViewById(R.id.repeate_iv)));
        skip(R.id.next_ll);
        skip(R.id.next_ll);
        assertEquals("River_Song.wav", title());
        // River_Song's four seconds plus its fade: the list wraps back to the first song.
        Host.idleFor(4000 + 1500);
        assertEquals("Morning_Light.wav", title());
        assertTrue(app.mediaPlayer.isPlaying());

        tap("Repeat");
        // The third tap turns repeat off.
        assertEquals(R.drawable.ic_no_repeate_icon, icon(player.findViewById(R.id.repeate_iv)));
        // Pauses the song that repeat-all restarted.
        tap("Play");
        skip(R.id.next_ll);
        skip(R.id.next_ll);
        skip(R.id.next_ll);
        // From Morning_Light, two nexts reach River_Song; the third, past the end, lands on
        // Morning_Light with nothing playing.
        assertEquals("Morning_Light.wav", title());
        assertFalse(app.mediaPlayer.isPlaying());

        tap("Shuffle");
        tap("Play");
        Host.idleFor(3000 + 1500);
        assertTrue(app.mediaPlayer.isPlaying());
        // Shuffle may pick any song, so the test checks only that the shown title matches the play
        // list entry at the current position.
        assertEquals(app.playList.get(app.playSongPosition).getTitle(), title());
    }

    @Test
    public void twoQuickTapsOnNextOrPreviousNearTheListsEndsStayInTheList() {
        skip(R.id.next_ll);
        tap(R.id.next_ll);
        // The second next comes inside the first one's fade; starting from position 1, the list
        // ends at 2 and not past it.
        skip(R.id.next_ll);
        assertEquals(2, app.playSongPosition);
        skip(R.id.previous_ll);
        tap(R.id.previous_ll);
        // The same with previous, starting from position 2, stops at 0.
        skip(R.id.previous_ll);
        assertEquals(0, app.playSongPosition);
        assertEquals("Morning_Light.wav", title());
    }

    @Test
    public void aTrackChangeThatRunsAfterADeleteEmptiedTheListsLeavesTheDashboardWithTheOtherSongs() {
        tap(R.id.back_ll);
        Host.back(player, dashboard);
        // Pager page 2 is the songs page.
        View songs = Host.page(dashboard, 2, DashboardSongsViewpagerFragment.class);
        RecyclerView songsRV = songs.findViewById(R.id.songs_rv);
        Host.layout(songsRV);
        // The song ends, and within the second before its track change another song is deleted.
        Host.idleUntil(() -> !app.mediaPlayer.isPlaying());
        Host.tapWord(songsRV.getChildAt(1), "Options");
        // Option row 4 deletes Night_Drive, the song in row 1.
        Host.tapRow((ListView) songs.findViewById(R.id.select_option_lv), 4, R.id.navigation_list_item_ll);
        // Lets the pending track change run after the delete.
        Host.idleFor(1500);

        // A new dashboard is opened, followed from the old one.
        DashboardActivity opened = Host.follow(dashboard, DashboardActivity.class);
        // The counter shows the two songs that are left.
        assertEquals(" - 2", ((TextView) opened.findViewById(R.id.song_counter_tv)).getText().toString());
        songsRV = Host.page(opened, 2, DashboardSongsViewpagerFragment.class).findViewById(R.id.songs_rv);
        Host.layout(songsRV);
        assertTrue(Host.texts(songsRV).containsAll(Arrays.asList("Morning_Light.wav", "River_Song.wav")));
    }

    @Test
    public void theNotificationShowsTheSongAndItsButtonsControlThePlayer() throws Exception {
        // Going back and choosing Morning_Light again gives a fresh player.
        backAndPlay(0);
        // Runs the services the player started, so the playback notification is posted.
        Host.startServices();
        View shown = notification();
        // The notification's texts: title, artist and the four button labels.
        assertEquals(Arrays.asList("Morning_Light.wav", "The Lanterns", "Prev", "Play", "Next", "Close"), Host.texts(shown));
        assertEquals(R.drawable.back10, icon(shown.findViewById(R.id.notification_album_art_iv)));
        assertEquals(R.drawable.ic_pause_icon, icon(shown.findViewById(R.id.notification_play_pause_iv)));

        shown.findViewById(R.id.notification_play_pause_iv).performClick();
        // The click takes effect only after the idle and after the services run again.
        Host.idleFor(100);
        Host.startServices();
        assertFalse(app.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_icon, icon(player.findViewById(R.id.play_pouse_iv)));
        shown = notification();
        assertEquals(R.drawable.ic_play_icon, icon(shown.findViewById(R.id.notification_play_pause_iv)));

        shown.findViewById(R.id.notification_next_iv).performClick();
        Host.idleFor(1500);
        Host.startServices();
        assertEquals("Night_Drive.wav", title());
        assertEquals("Night_Drive.wav", Host.texts(notification()).get(0));
        notification().findViewById(R.id.notification_previous_iv).performClick();
        Host.idleFor(1500);
        assertEquals("Morning_Light.wav", title());

        // The notification body opens the dashboard on its songs page, pager page 2.
        notificationManager().getNotification(1).contentIntent.send();
        Host.idle();
        DashboardActivity opened = Host.follow(player, DashboardActivity.class);
        assertEquals(2, ((ViewPager) opened.findViewById(R.id.viewpager)).getCurrentItem());

        Host.startServices();
        assertTrue(app.mediaPlayer.isPlaying());
        // Close stops the services, so the notification is removed and the song is paused.
        Host.tap(notification().findViewById(R.id.notification_close_iv));
        Host.stopServices();
        assertEquals(0, notificationManager().size());
        // the song is paused, so no next song brings the notification back
        assertFalse(app.mediaPlayer.isPlaying());
        // Six seconds is longer than Morning_Light's three, yet a paused song brings no track
        // change and no new notification.
        Host.idleFor(6000);
        Host.startServices();
        assertEquals(0, notificationManager().size());
        // The dashboard's own play row starts playback again.
        Host.tap(opened.findViewById(R.id.play_pouse_ll));
        assertTrue(app.mediaPlayer.isPlaying());
    }

    private ShadowNotificationManager notificationManager() {
        return shadowOf((NotificationManager) player.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The playback notification as the status bar shows it. */
    private View notification() {
        // Notification id 1 is the one the playback service posts.
        Notification notification = notificationManager().getNotification(1);
        Context systemUi = player.getApplicationContext();
        // Inflates the notification's RemoteViews into a real view tree, so its texts can be read
        // and its buttons clicked.
        return notification.contentView.apply(systemUi, new FrameLayout(systemUi));
    }

    @Test
    public void shakingThePhoneWithShakeOnSkipsToTheNextSong() {
        // Turns shake-to-skip on.
        tap(R.id.shake_device_ll);
        shake();
        assertEquals("Night_Drive.wav", title());

        // A new player from row 1 keeps shake on, and a shake moves from Night_Drive to
        // River_Song.
        backAndPlay(1);
        shake();
        assertEquals("River_Song.wav", title());

        // Closed, the player takes no more shakes.
        tap(R.id.back_ll);
        Host.back(player, dashboard);
        shake();
        // The position stays at 2 once the player is closed.
        assertEquals(2, app.playSongPosition);
    }

    @Test
    public void settingTheSongAsRingtoneMakesItTheDevicesRingtone() {
        tap("Options");
        // Option row 2 sets the ringtone.
        Host.tapRow((ListView) player.findViewById(R.id.select_option_lv), 2, R.id.navigation_list_item_ll);

        // The library song's own row is the ringtone.
        assertEquals(app.playList.get(0).getPath(), Host.ringtoneSong(player));
    }

    private void shake() {
        SensorManager sensors = (SensorManager) player.getSystemService(Context.SENSOR_SERVICE);
        float g = SensorManager.GRAVITY_EARTH;
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{3 * g, 0, g}).build());
        // Waits out the skip's one-second fade.
        Host.idleFor(1500);
    }
}
