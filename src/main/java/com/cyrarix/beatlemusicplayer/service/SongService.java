package com.cyrarix.beatlemusicplayer.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.model.EqualizerModel;
import com.cyrarix.beatlemusicplayer.model.SongsModel;
import com.cyrarix.beatlemusicplayer.receiver.NotificationBroadcast;
import com.cyrarix.beatlemusicplayer.utility.NotificationUtils;

/**
 * Holds the sound effects on the shared player's audio session and shows the playback
 * notification. Every start (NotificationUtils.startService) refreshes that one notification for
 * the current song; its buttons are broadcasts that NotificationBroadcast acts on.
 */
public class SongService extends Service {

    private static final String TAG = "SongService";
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "playback";

    private static final String ACTION_PLAY = "com.cyrarix.beatlemusicplayer.play";
    private static final String ACTION_PAUSE = "com.cyrarix.beatlemusicplayer.pause";
    private static final String ACTION_NEXT = "com.cyrarix.beatlemusicplayer.next";
    private static final String ACTION_PREVIOUS = "com.cyrarix.beatlemusicplayer.previous";
    private static final String ACTION_DELETE = "com.cyrarix.beatlemusicplayer.delete";
    private static final String ACTION_ALBUM_ART = "com.cyrarix.beatlemusicplayer.albumArt";

    /**
     * Made for the player's audio session when the service starts and equalizer is null
     * (PlaylistActivity sets it to null when it replaces the player).
     */
    public static Equalizer equalizer;
    public static BassBoost bassBoost;
    public static Virtualizer virtualizer;
    /**
     * The equalizer's band level range in millibels. A preset's band values are offsets from the
     * lower level, as the equalizer screen's seek bars are.
     */
    public static short lowerEqualizerBandLevel, upperEqualizerBandLevel;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BeatleMusicPlayerApplication app = BeatleMusicPlayerApplication.getInstance();

        if (equalizer == null && app.mediaPlayer != null) {
            setupEffects(app.mediaPlayer.getAudioSessionId());
        }

        // Nothing is queued (an empty library): there is no song to show.
        if (app.playList == null || app.playSongPosition < 0 || app.playSongPosition >= app.playList.size()) {
            stopSelf();
            return START_NOT_STICKY;
        }

        SongsModel song = app.playList.get(app.playSongPosition);
        boolean playing = app.mediaPlayer != null && app.mediaPlayer.isPlaying();
        startForeground(NOTIFICATION_ID, buildNotification(song, playing));
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Closing the notification or exiting pauses the song; the effects stay on the player,
        // and the dashboard's play resumes it.
        BeatleMusicPlayerApplication app = BeatleMusicPlayerApplication.getInstance();
        if (app.mediaPlayer != null && app.mediaPlayer.isPlaying()) {
            app.mediaPlayer.pause();
        }
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Applies the session's current preset: the five band levels, bass and virtualizer strength.
     */
    public static void setupEqualizaeFxAndUI() {
        BeatleMusicPlayerApplication app = BeatleMusicPlayerApplication.getInstance();
        EqualizerModel preset = app.presetNameList.get(app.getSessionUtility().getCurrentPresetPosition());

        equalizer.setBandLevel((short) 0, bandLevel(preset.getSeekbar0Progress()));
        equalizer.setBandLevel((short) 1, bandLevel(preset.getSeekbar1Progress()));
        equalizer.setBandLevel((short) 2, bandLevel(preset.getSeekbar2Progress()));
        equalizer.setBandLevel((short) 3, bandLevel(preset.getSeekbar3Progress()));
        equalizer.setBandLevel((short) 4, bandLevel(preset.getSeekbar4Progress()));
        bassBoost.setStrength((short) preset.getBaseStrengt());
        virtualizer.setStrength((short) preset.getVirtualizerStrengt());
    }

    /**
     * A seek bar value (offset from the lower level) as a band level, kept within the range the
     * seek bar itself allows (0 to upper - lower).
     */
    private static short bandLevel(int progress) {
        int level = progress + lowerEqualizerBandLevel;
        if (level > upperEqualizerBandLevel) {
            level = upperEqualizerBandLevel;
        } else if (level < lowerEqualizerBandLevel) {
            level = lowerEqualizerBandLevel;
        }
        return (short) level;
    }

    private static void setupEffects(int audioSessionId) {
        // Effects of a replaced player are tied to its released session.
        if (bassBoost != null) {
            bassBoost.release();
            bassBoost = null;
        }
        if (virtualizer != null) {
            virtualizer.release();
            virtualizer = null;
        }
        try {
            equalizer = new Equalizer(0, audioSessionId);
            equalizer.setEnabled(true);
            bassBoost = new BassBoost(0, audioSessionId);
            bassBoost.setEnabled(true);
            virtualizer = new Virtualizer(0, audioSessionId);
            virtualizer.setEnabled(true);

            lowerEqualizerBandLevel = equalizer.getBandLevelRange()[0];
            upperEqualizerBandLevel = equalizer.getBandLevelRange()[1];
            setupEqualizaeFxAndUI();
        } catch (RuntimeException e) {
            // The device has no such effect: playback and the notification go on without it.
            Log.e(TAG, "Audio effects unavailable", e);
        }
    }

    private Notification buildNotification(SongsModel song, boolean playing) {
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_layout);
        views.setTextViewText(R.id.notification_title_tv, song.getTitle());
        views.setTextViewText(R.id.notification_artist_tv, song.getArtist());

        Bitmap albumArt = NotificationUtils.getAlbumart(this, Long.valueOf(song.getAlbum_id()));
        if (albumArt != null) {
            // A full-size picture may be too large to send to the notification.
            int size = getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
            views.setImageViewBitmap(R.id.notification_album_art_iv, Bitmap.createScaledBitmap(albumArt, size, size, true));
        } else {
            // The dashboard shows the same picture for a song without art.
            views.setImageViewResource(R.id.notification_album_art_iv, R.drawable.back10);
        }

        views.setImageViewResource(R.id.notification_previous_iv, R.drawable.ic_previous_icon);
        views.setImageViewResource(R.id.notification_play_pause_iv, playing ? R.drawable.ic_pause_icon : R.drawable.ic_play_icon);
        views.setImageViewResource(R.id.notification_next_iv, R.drawable.ic_next_icon);
        views.setImageViewResource(R.id.notification_close_iv, R.drawable.ic_close_icon);

        views.setOnClickPendingIntent(R.id.notification_previous_iv, broadcast(ACTION_PREVIOUS));
        views.setOnClickPendingIntent(R.id.notification_play_pause_iv, broadcast(playing ? ACTION_PAUSE : ACTION_PLAY));
        views.setOnClickPendingIntent(R.id.notification_next_iv, broadcast(ACTION_NEXT));
        views.setOnClickPendingIntent(R.id.notification_close_iv, broadcast(ACTION_DELETE));
        views.setOnClickPendingIntent(R.id.notification_album_art_iv, broadcast(ACTION_ALBUM_ART));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }

        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(song.getTitle())
                .setContentText(song.getArtist())
                .setCustomContentView(views)
                // Tapping the notification opens the app as the album art does.
                .setContentIntent(broadcast(ACTION_ALBUM_ART))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .build();
    }

    private PendingIntent broadcast(String action) {
        Intent intent = new Intent(this, NotificationBroadcast.class);
        intent.setAction(action);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(this, 0, intent, flags);
    }
}
