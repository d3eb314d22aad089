/*
 * Runs the full-screen player for the track at the application's shared playlist position, using
 * the one MediaPlayer held by BeatleMusicPlayerApplication. Title, artist, size, album art and the
 * seek bar are filled in by playMusic, and a 100 ms Runnable on the application's audio handler
 * keeps them current. That Runnable also carries out next/previous requests left by the
 * notification. Sliding panels are opened and closed through boolean flags: an options menu, a
 * ringtone cutter, saved playlists, a now-playing list and an image window. Most buttons first
 * close the options and image panels and do nothing while the ringtone cutter or playlist panel is
 * open. Track changes fade the info views out, wait one second, then call playMusic, which reads
 * the shared position, shuffle and repeat values also used by other screens.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.SendFilesPackage.wifi.WiFiDirectActivity;
import com.cyrarix.beatlemusicplayer.adapter.AddPlaylistAdapter;
import com.cyrarix.beatlemusicplayer.adapter.NowPlayingPlaylistAdapter;
import com.cyrarix.beatlemusicplayer.adapter.SongsMenuPlayListAdapter;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.config.ApplicationConfiguration;
import com.cyrarix.beatlemusicplayer.db.SQLiteHelper;
import com.cyrarix.beatlemusicplayer.listener.AccelerometerListener;
import com.cyrarix.beatlemusicplayer.listener.AddPlaylistListener;
import com.cyrarix.beatlemusicplayer.listener.NowPlayingListener;
import com.cyrarix.beatlemusicplayer.listener.SongsMenuPlaylistListener;
import com.cyrarix.beatlemusicplayer.model.AddPlaylistModel;
import com.cyrarix.beatlemusicplayer.model.SongsModel;
import com.cyrarix.beatlemusicplayer.receiver.CallHelper;
import com.cyrarix.beatlemusicplayer.service.AccelerometerManager;
import com.cyrarix.beatlemusicplayer.service.SongService;
import com.cyrarix.beatlemusicplayer.utility.BackgroundUtility;
import com.cyrarix.beatlemusicplayer.utility.FileSizeFormater;
import com.cyrarix.beatlemusicplayer.utility.NotificationUtils;
import com.cyrarix.beatlemusicplayer.utility.SlidingPanelUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Receives callbacks from four sources. Option rows call selectItem, saved-playlist rows call
 * deleteAddPlaylistItem, clickPlaylistTitle and openPlaylist, now-playing rows call nowPlaying,
 * and the accelerometer calls onShake and onAccelerationChanged.
 */
public class PlaylistActivity extends BaseActivity implements SongsMenuPlaylistListener, AddPlaylistListener, NowPlayingListener, AccelerometerListener {

    /**
     * Panel with the saved playlists and the create/save controls; it is shown while playlistFlag
     * is false, and every guarded button is ignored during that time.
     */
    @BindView(R.id.playlist_window)
    SlidingPanelUtility playlistWindow;
    @BindView(R.id.shake_device_ll)
    LinearLayout shakeDeviceLL;
    @BindView(R.id.repeate_ll)
    LinearLayout repeateLL;
    @BindView(R.id.shuffle_ll)
    LinearLayout shuffleLL;
    @BindView(R.id.enter_playlist_ll)
    LinearLayout enterPlaylistLL;
    @BindView(R.id.add_ll)
    LinearLayout addLL;
    @BindView(R.id.playlist_ll)
    LinearLayout playlistLL;
    @BindView(R.id.equilizer_ll)
    LinearLayout equilizerLL;
    @BindView(R.id.send_song_ll)
    LinearLayout sendSongLL;
    @BindView(R.id.menu_ll)
    LinearLayout menuLL;
    /**
     * Rows of the options panel, filled by setDataOnLanguage; a tap reports the row index to
     * selectItem, so the order of each language array fixes what each index does.
     */
    @BindView(R.id.select_option_lv)
    ListView selectOptionLV;
    /**
     * Bar holding the main buttons; showMenuList reveals it with a staggered animation and menu()
     * hides it again.
     */
    @BindView(R.id.select_option_ll)
    LinearLayout selectOptionLL;
    @BindView(R.id.play_pouse_iv)
    ImageView playPauseIV;
    @BindView(R.id.shuffle_iv)
    ImageView shuffleIV;
    @BindView(R.id.repeate_iv)
    ImageView repeateIV;
    @BindView(R.id.shake_device_iv)
    ImageView shakeDeviceIV;
    @BindView(R.id.song_thumb_iv)
    ImageView songThumbIV;
    /**
     * Range runs from 0 to the track duration in milliseconds, as set in playMusic, so progress is
     * directly a playback position.
     */
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.start_time_tv)
    TextView startTimeTV;
    @BindView(R.id.end_time_tv)
    TextView endTimeTV;
    @BindView(R.id.song_name_tv)
    TextView songNameTV;
    @BindView(R.id.song_artist_tv)
    TextView songArtistTV;
    @BindView(R.id.song_size_tv)
    TextView songSizeTV;
    /**
     * Options panel toggled by settingOption; shown while selectOptionFlag is false, and
     * hideSelectOption closes it before most other actions.
     */
    @BindView(R.id.select_option_window)
    SlidingPanelUtility selectOptionWindowSPU;
    @BindView(R.id.playlist_text)
    TextView playlistText;
    @BindView(R.id.popup_ringtone_cutter_text)
    TextView popupRngtoneCutterText;
    @BindView(R.id.popup_start_time_text)
    TextView popupStartTimeText;
    @BindView(R.id.popup_start_time_hours_text)
    TextView popupStartTimeHoursText;
    @BindView(R.id.popup_start_time_minutes_text)
    TextView popupStartTimeMinutesText;
    @BindView(R.id.popup_start_time_seconds_text)
    TextView popupStartTimeSecondsText;
    @BindView(R.id.popup_end_time_text)
    TextView popupEndTimeText;
    @BindView(R.id.popup_end_time_hours_text)
    TextView popupEndTimeHoursText;
    @BindView(R.id.popup_end_time_minutes_text)
    TextView popupEndTimeMinutesText;
    @BindView(R.id.popup_end_time_seconds_text)
    TextView popupEndTimeSecondsText;
    @BindView(R.id.ring_cutter_reset_tv)
    TextView ringCutterResetTV;
    @BindView(R.id.ring_cutter_start_tv)
    TextView ringCutterStartTV;
    @BindView(R.id.create_playlist_tv)
    TextView createPlaylistTV;
    @BindView(R.id.save_playlist_tv)
    TextView savePlaylistTV;
    @BindView(R.id.beatle_played_tv)
    TextView beatlePlayedTV;

    /**
     * Rebuilt each time getPlaylist runs, over addPlaylistModelList.
     */
    AddPlaylistAdapter addPlaylistAdapter;
    /**
     * Created fresh each time the now-playing overlay opens, over the application's live playList.
     */
    NowPlayingPlaylistAdapter nowPlayingPlaylistAdapter;
    /**
     * Shared by every panel: the show/hide animations are reused for the options, image, playlist
     * and ringtone cutter windows.
     */
    Animation animFadein, animFadeout, selectOptionAnimShow, selectOptionAnimHide;
    /**
     * Both come from the launching intent and default to 0 when absent. With flag 1, playMusic
     * loads and prepares the track at playSongPosition. With any other value it keeps the running
     * player and starts it only when playStatus is 0. The first playMusic call then forces both to
     * 1, so every later call reloads the track.
     */
    int flag = 1, playStatus = 1;
    /**
     * True means closed or hidden for all but menuList. selectOptionFlag tracks the options panel,
     * ringtoneCutterFlag the cutter, playlistFlag the playlist panel, createPlaylistFlag the name
     * entry row and showImageFlag the image window. menuList is true while the button bar is
     * hidden and is set false once showMenuList has revealed it.
     */
    boolean selectOptionFlag = true, menuList = true, ringtoneCutterFlag = true, playlistFlag = true, createPlaylistFlag = true, showImageFlag = true;
    @BindView(R.id.background_ll)
    LinearLayout backgroundLL;
    @BindView(R.id.ring_cutter_start_hours_et)
    EditText ringCutterStartHoursET;
    @BindView(R.id.ring_cutter_start_min_et)
    EditText ringCutterStartMinET;
    @BindView(R.id.ring_cutter_start_sec_et)
    EditText ringCutterStartSecET;
    @BindView(R.id.ring_cutter_end_hours_et)
    EditText ringCutterEndHoursET;
    @BindView(R.id.ring_cutter_end_min_et)
    EditText ringCutterEndMinET;
    @BindView(R.id.ring_cutter_end_sec_et)
    EditText ringCutterEndSecET;
    /**
     * Hours, minutes and seconds entry panel for the cut range; open while ringtoneCutterFlag is
     * false.
     */
    @BindView(R.id.ringtone_cutter_window)
    SlidingPanelUtility ringtoneCutterWindow;
    @BindView(R.id.playlist_et)
    EditText playlistET;
    /**
     * Overlay listing the current playlist; playlist() shows it and backNowPlaying hides it, with
     * no flag of its own.
     */
    @BindView(R.id.now_plaing_ll)
    LinearLayout nowPlaingLL;
    @BindView(R.id.now_playing_songs_lv)
    ListView nowPlayingSongsLV;
    @BindView(R.id.now_playing_text)
    TextView nowPlayingText;
    @BindView(R.id.playlist_lv)
    ListView addPlaylistLV;
    /**
     * Backing list for AddPlaylistAdapter; getPlaylist clears and refills it from the database, so
     * it always mirrors the stored playlists after a change.
     */
    List<AddPlaylistModel> addPlaylistModelList = new ArrayList<>();
    @BindView(R.id.change_background_img)
    LinearLayout changeBackground;
    SongsMenuPlayListAdapter songsMenuPlayListAdapter;
    /**
     * Created and started once per screen in onCreate.
     */
    private CallHelper callHelper;
    /**
     * The player screen the shakes go to (the last one to start listening), so that a screen
     * closing behind a newer one leaves the newer one's shakes on.
     */
    static PlaylistActivity shakeListener;
    /**
     * Banner that stays hidden until onAdLoaded makes it visible; onPause, onResume and onDestroy
     * forward the lifecycle to it.
     */
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.show_image_window)
    SlidingPanelUtility showImageWindow;

    /**
     * Order matters here. Views are bound before any use, the player is replaced (when flag is 1)
     * before listeners are attached, and the listeners are attached before playMusic starts
     * playback, so the completion and prepared callbacks land on the instance that actually plays.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist);

        // Fills every @BindView field and wires the @OnClick and @OnTouch methods; any view access
        // before this would find null fields.
        ButterKnife.bind(this);

        callHelper = new CallHelper(PlaylistActivity.this);
        // The helper is given this screen and started at once, before playback begins.
        callHelper.start();

        // admob banner ad manage
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        // Only onAdLoaded does anything: the banner is made visible when an ad arrives, and a
        // failed load leaves it as the layout set it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        adView.loadAd(adRequest);

        // A missing extra yields 0 for both, which selects the resume path in playMusic rather
        // than a reload.
        flag = getIntent().getIntExtra("flag", 0);
        playStatus = getIntent().getIntExtra("playStatus", 0);

        // Marks on the application that the player screen has been opened.
        BeatleMusicPlayerApplication.getInstance().firstTimeOpen = 1;

        animFadein = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        animFadeout = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        selectOptionAnimShow = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menu_anim_show);
        selectOptionAnimHide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menu_anim_hide);

        // Builds the options list in the saved language before the panel can be opened.
        setDataOnLanguage(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());

        // Reveals the button bar 50 ms later, via a posted Runnable.
        showMenuList();

        // Tints both the track and the thumb sky blue with SRC_IN, which keeps each drawable's
        // shape and replaces its colour.
        seekbar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorSkyBlue), PorterDuff.Mode.SRC_IN);
        seekbar.getThumb().setColorFilter(getResources().getColor(R.color.colorSkyBlue), PorterDuff.Mode.SRC_IN);

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Seeking happens only on release, with the progress value used as a millisecond
            // position. For example, letting go at progress 90000 seeks to 90 s. While the
            // ringtone cutter or playlist panel is open the seek is skipped, though the panels
            // closed by the first two calls still close.
            public void onStopTrackingTouch(SeekBar seekBar) {
                hideSelectOption();
                hideImage();
                if (ringtoneCutterFlag && playlistFlag) {
                    BeatleMusicPlayerApplication.getInstance().startTime = seekbar.getProgress();
                    BeatleMusicPlayerApplication.getInstance().mediaPlayer.seekTo((int) BeatleMusicPlayerApplication.getInstance().startTime);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

        // A fresh start: the old player is released and replaced by a new MediaPlayer, and the
        // static equalizer reference is cleared along with it. The listeners below are set after
        // this so they attach to the new instance.
        if (flag == 1) {
            SongService.equalizer = null;
            BeatleMusicPlayerApplication.getInstance().mediaPlayer.release();
            BeatleMusicPlayerApplication.getInstance().mediaPlayer = null;
            BeatleMusicPlayerApplication.getInstance().mediaPlayer = new MediaPlayer();
        }

        // When a track ends, next() picks the following track according to the repeat and shuffle
        // settings after its one-second fade. If the cutter or playlist panel is open at that
        // moment, next() does nothing and playback stays stopped.
        BeatleMusicPlayerApplication.getInstance().mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                next();
                playPauseStatus();
            }
        });

        // Keeps the play/pause icon and notification in step whenever the player finishes
        // preparing.
        BeatleMusicPlayerApplication.getInstance().mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                playPauseStatus();
            }
        });

        // Loads or resumes playback according to flag and playStatus.
        playMusic();

        // One-shot request from the application: the cutter opens on arrival and the flag is
        // cleared, so later openings of this screen do not open it again.
        if (BeatleMusicPlayerApplication.getInstance().isRingtoneCutterFlag()) {
            showRingtoneCutter();
            BeatleMusicPlayerApplication.getInstance().setRingtoneCutterFlag(false);
        }
    }

    /**
     * Chooses the options array for a language index from 0 to 9; any other value passes null to
     * the adapter. The arrays' row order must match the index switch in selectItem: 0 cutter, 1
     * playlists, 2 ringtone, 3 share, 4 delete, 5 send.
     */
    private void setDataOnLanguage(int language) {
        String[] optionList = null;
        switch (language) {
            case 0:
                optionList = ApplicationConfiguration.selectOptionPlayListEnglish;
                break;
            case 1:
                optionList = ApplicationConfiguration.selectOptionPlayListSpanish;
                break;
            case 2:
                optionList = ApplicationConfiguration.selectOptionPlayListArabic;
                break;
            case 3:
                optionList = ApplicationConfiguration.selectOptionPlayListFrench;
                break;
            case 4:
                optionList = ApplicationConfiguration.selectOptionPlayListBengali;
                break;
            case 5:
                optionList = ApplicationConfiguration.selectOptionPlayListRussian;
                break;
            case 6:
                optionList = ApplicationConfiguration.selectOptionPlayListGerman;
                break;
            case 7:
                optionList = ApplicationConfiguration.selectOptionPlayListJapanese;
                break;
            case 8:
                optionList = ApplicationConfiguration.selectOptionPlayListPunjabi;
                break;
            case 9:
                optionList = ApplicationConfiguration.selectOptionPlayListTelugu;
                break;
        }
        // The adapter is given this screen as listener so row taps reach selectItem; a new adapter
        // replaces any earlier one.
        songsMenuPlayListAdapter = new SongsMenuPlayListAdapter(getApplicationContext(), optionList, PlaylistActivity.this);
        selectOptionLV.setAdapter(songsMenuPlayListAdapter);
        songsMenuPlayListAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ring_cutter_reset_tv)
    void ringCutterResetTV() {
        ringCutterStartHoursET.setText("");
        ringCutterStartMinET.setText("");
        ringCutterStartSecET.setText("");
        ringCutterEndHoursET.setText("");
        ringCutterEndMinET.setText("");
        ringCutterEndSecET.setText("");
    }

    @OnClick(R.id.ring_cutter_start_tv)
    void ringCutterCutTV() {
        // Rejects a range with no end at all before parsing anything.
        if (ringCutterEndHoursET.getText().toString().length() == 0 && ringCutterEndMinET.getText().toString().length() == 0 && ringCutterEndSecET.getText().toString().length() == 0) {
            showToast("Please set end time first");
            return;
        }
        int startHours = 0, startMin = 0, startSec = 0, endHours = 0, endMin = 0, endSec = 0;
        if (ringCutterStartHoursET.getText().toString().length() != 0) {
            startHours = Integer.valueOf(ringCutterStartHoursET.getText().toString());
        }
        if (ringCutterStartMinET.getText().toString().length() != 0) {
            startMin = Integer.valueOf(ringCutterStartMinET.getText().toString());
        }
        if (ringCutterStartSecET.getText().toString().length() != 0) {
            startSec = Integer.valueOf(ringCutterStartSecET.getText().toString());
        }

        if (ringCutterEndHoursET.getText().toString().length() != 0) {
            endHours = Integer.valueOf(ringCutterEndHoursET.getText().toString());
        }
        if (ringCutterEndMinET.getText().toString().length() != 0) {
            endMin = Integer.valueOf(ringCutterEndMinET.getText().toString());
        }
        if (ringCutterEndSecET.getText().toString().length() != 0) {
            endSec = Integer.valueOf(ringCutterEndSecET.getText().toString());
        }
        // Catches an end given explicitly as zero, such as "0", "0", "0", which passes the
        // emptiness check above.
        if (endHours == 0 && endMin == 0 && endSec == 0) {
            showToast("End time should be greater than zero");
            return;
        }
        // The values and the record flag are left on the application object; no audio is cut in
        // this method.
        BeatleMusicPlayerApplication.getInstance().setRingtoneCutterRecordFlag(true);
        BeatleMusicPlayerApplication.getInstance().setStartTimeHours(startHours);
        BeatleMusicPlayerApplication.getInstance().setStartTimeMin(startMin);
        BeatleMusicPlayerApplication.getInstance().setStartTimeSec(startSec);
        BeatleMusicPlayerApplication.getInstance().setEndTimeHours(endHours);
        BeatleMusicPlayerApplication.getInstance().setEndTimeMin(endMin);
        BeatleMusicPlayerApplication.getInstance().setEndTimeSec(endSec);
        hideRingtoneCutter();
    }

    /**
     * Counts one play of the current track. Its play count is raised on the shared model and
     * written to the database. The session's recently-played counter is then raised and stored
     * with the song, so the newest play carries the highest number: a counter at 7 becomes 8, and
     * the song is saved with 8. playMusic calls this only on a real reload, so resuming a paused
     * track is not counted.
     */
    private void addMostPlayedSong() {
        SongsModel songModel = BeatleMusicPlayerApplication.getInstance().playList.get(BeatleMusicPlayerApplication.getInstance().playSongPosition);
        int count = songModel.getPlayCount();
        songModel.setPlayCount(count + 1);
        new SQLiteHelper(PlaylistActivity.this).updateMostPlayedSongAlternate(songModel);
        int num = BeatleMusicPlayerApplication.getInstance().getSessionUtility().getResentlyPlayed();
        num++;
        BeatleMusicPlayerApplication.getInstance().getSessionUtility().setResentlyPlayed(num);
        new SQLiteHelper(PlaylistActivity.this).updateRecentlyPlayedSongAlternate(songModel, BeatleMusicPlayerApplication.getInstance().getSessionUtility().getResentlyPlayed());
    }

    /**
     * Polling loop that reposts itself every 100 ms on the application's audio handler. It
     * refreshes the play/pause icon, acts on skip requests the notification leaves in
     * playSongPositionNotification (1 for next, 0 for previous), and moves the clock and seek bar
     * forward.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            // Once the player is null the Runnable neither updates nor reposts, so the loop stops
            // by itself.
            if (BeatleMusicPlayerApplication.getInstance().mediaPlayer != null) {
                playPauseStatusFromNotification();

                // The request is reset to -1 before acting, so each request moves the track once
                // even though the loop runs ten times a second.
                if (BeatleMusicPlayerApplication.getInstance().playSongPositionNotification == 1) {
                    BeatleMusicPlayerApplication.getInstance().playSongPositionNotification = -1;
                    next();
                }

                if (BeatleMusicPlayerApplication.getInstance().playSongPositionNotification == 0) {
                    BeatleMusicPlayerApplication.getInstance().playSongPositionNotification = -1;
                    previous();
                }

                // Stored on the application as well as shown, so other code sees the same
                // position.
                BeatleMusicPlayerApplication.getInstance().startTime = BeatleMusicPlayerApplication.getInstance().mediaPlayer.getCurrentPosition();
                startTimeTV.setText(FileSizeFormater.getTimeString(BeatleMusicPlayerApplication.getInstance().startTime));
                // The seek bar is left alone while the user holds its thumb, so the thumb stays
                // under the finger. Only onStopTrackingTouch performs a seek.
                if (!seekbar.isPressed())
                    seekbar.setProgress((int) BeatleMusicPlayerApplication.getInstance().startTime);
                // The formatted clock text is shared through the application too.
                BeatleMusicPlayerApplication.getInstance().setSongStartTime(startTimeTV.getText().toString());
                BeatleMusicPlayerApplication.getInstance().audioHandler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Plays the track at playSongPosition and refreshes every info view. When flag is 1 the player
     * is reset, given the track path and prepared synchronously; otherwise the running player is
     * kept, started only if playStatus is 0, and both fields are set to 1 so later calls reload.
     * Any exception, such as a bad path or index, lands in the catch and shows a toast.
     */
    public void playMusic() {
        try {
            if (flag == 1) {
                // Counted before loading, so a track whose file then fails to load still has its
                // play recorded.
                addMostPlayedSong();
                // reset() returns the player to the idle state, the only state in which
                // setDataSource is accepted, whatever it was playing before.
                BeatleMusicPlayerApplication.getInstance().mediaPlayer.reset();
                BeatleMusicPlayerApplication.getInstance().mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                BeatleMusicPlayerApplication.getInstance().mediaPlayer.setDataSource(BeatleMusicPlayerApplication.getInstance().playList.get(BeatleMusicPlayerApplication.getInstance().playSongPosition).getPath());
                // prepare() blocks until the file is ready, so start() and the duration read below
                // act on a loaded track.
                BeatleMusicPlayerApplication.getInstance().mediaPlayer.prepare();
                BeatleMusicPlayerApplication.getInstance().mediaPlayer.start();
            } else {
                if (playStatus == 0) {
                    BeatleMusicPlayerApplication.getInstance().mediaPlayer.start();
                }
                flag = 1;
                playStatus = 1;
            }
            songNameTV.setText(BeatleMusicPlayerApplication.getInstance().playList.get(BeatleMusicPlayerApplication.getInstance().playSongPosition).getTitle());
            songNameTV.startAnimation(animFadein);
            songArtistTV.setText(BeatleMusicPlayerApplication.getInstance().playList.get(BeatleMusicPlayerApplication.getInstance().playSongPosition).getArtist());
            songArtistTV.startAnimation(animFadein);
            songSizeTV.setText(BeatleMusicPlayerApplication.getInstance().playList.get(BeatleMusicPlayerApplication.getInstance().playSongPosition).getSize());
            songSizeTV.startAnimation(animFadein);

            // for getting song image
            if (BeatleMusicPlayerApplication.getInstance().playList.get(BeatleMusicPlayerApplication.getInstance().playSongPosition).getAlbum_id().length() > 0) {
                Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
                Uri trackArtworkPath = ContentUris.withAppendedId(sArtworkUri, Long.valueOf(BeatleMusicPlayerApplication.getInstance().playList.get(BeatleMusicPlayerApplication.getInstance().playSongPosition).getAlbum_id()));
                // Loaded asynchronously; on failure the placeholder drawable is shown, and the
                // fade-in runs in both cases.
                Picasso.with(PlaylistActivity.this).load(trackArtworkPath).into(songThumbIV, new Callback() {
                    @Override
                    public void onSuccess() {
                        songThumbIV.startAnimation(animFadein);
                    }

                    @Override
                    public void onError() {
                        songThumbIV.setImageResource(R.drawable.back10);
                        songThumbIV.startAnimation(animFadein);
                    }
                });
            }

            // Position and duration are both in milliseconds and also stored on the application;
            // the duration becomes the seek bar's maximum.
            BeatleMusicPlayerApplication.getInstance().startTime = BeatleMusicPlayerApplication.getInstance().mediaPlayer.getCurrentPosition();
            BeatleMusicPlayerApplication.getInstance().endTime = BeatleMusicPlayerApplication.getInstance().mediaPlayer.getDuration();
            seekbar.setProgress((int) BeatleMusicPlayerApplication.getInstance().startTime);
            seekbar.setMax((int) BeatleMusicPlayerApplication.getInstance().endTime);
            startTimeTV.setText(FileSizeFormater.getTimeString(BeatleMusicPlayerApplication.getInstance().startTime));
            startTimeTV.startAnimation(animFadein);
            endTimeTV.setText(FileSizeFormater.getTimeString(BeatleMusicPlayerApplication.getInstance().endTime));
            endTimeTV.startAnimation(animFadein);

            // Starts the 100 ms polling loop in UpdateSongTime, which keeps the position views in
            // step with playback. A loop this screen already runs is taken off first, so each
            // track change keeps one loop going, not one more.
            if (BeatleMusicPlayerApplication.getInstance().mediaPlayer != null) {
                // Removing first means repeated track changes never stack extra loops on the
                // handler.
                BeatleMusicPlayerApplication.getInstance().audioHandler.removeCallbacks(UpdateSongTime);
                BeatleMusicPlayerApplication.getInstance().audioHandler.postDelayed(UpdateSongTime, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("Song not played");
        }
    }

    /**
     * Sets the icon from the player's live state and restarts the notification service so its
     * controls reflect the same state. It is called after user actions, track preparation and
     * onResume.
     */
    private void playPauseStatus() {
        if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying()) {
            playPauseIV.setImageResource(R.drawable.ic_pause_icon);
        } else {
            playPauseIV.setImageResource(R.drawable.ic_play_icon);
        }

        // for starting notification
        NotificationUtils.startService(PlaylistActivity.this);
    }

    /**
     * Icon-only version used by the 100 ms loop, so the notification service is not started ten
     * times a second.
     */
    public void playPauseStatusFromNotification() {
        if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying()) {
            playPauseIV.setImageResource(R.drawable.ic_pause_icon);
        } else {
            playPauseIV.setImageResource(R.drawable.ic_play_icon);
        }
    }

    @OnClick(R.id.add_ll)
    protected void add() {
        hideSelectOption();
        hideImage();
        if (ringtoneCutterFlag && playlistFlag) {
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0);
            colorAnimation.setDuration(1000); // milliseconds
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    addLL.setBackgroundColor((int) animator.getAnimatedValue());
                }

            });
            colorAnimation.start();

            // The outer test already requires playlistFlag, so reaching here always opens the
            // panel and loads the list.
            if (playlistFlag) {
                playlistWindow.setVisibility(View.VISIBLE);
                playlistWindow.startAnimation(selectOptionAnimShow);
                playlistFlag = false;
                getPlaylist();
            }
        }
    }

    @OnClick(R.id.shake_device_ll)
    void shakeDevice() {
        hideSelectOption();
        hideImage();
        if (ringtoneCutterFlag && playlistFlag) {
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0);
            colorAnimation.setDuration(1000); // milliseconds
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    shakeDeviceLL.setBackgroundColor((int) animator.getAnimatedValue());
                }

            });
            colorAnimation.start();

            if (BeatleMusicPlayerApplication.getInstance().isShakeDeviceFlag()) {
                shakeDeviceDeactive();
                BeatleMusicPlayerApplication.getInstance().setShakeDeviceFlag(false);
                shakeDeviceIV.setColorFilter(ContextCompat.getColor(this, R.color.colorSkyBlue));
                // show toast
                showToast("Shake device deactivated");
            } else {
                // active shake device
                shakeDeviceActive();
                BeatleMusicPlayerApplication.getInstance().setShakeDeviceFlag(true);
                shakeDeviceIV.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite));
                // show toast
                showToast("Shake device activated");
            }
        }
    }

    @OnClick(R.id.send_song_ll)
    void sendSong() {
        hideSelectOption();
        hideImage();
        if (ringtoneCutterFlag && playlistFlag) {
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0);
            colorAnimation.setDuration(1000); // milliseconds
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    sendSongLL.setBackgroundColor((int) animator.getAnimatedValue());
                }

            });
            colorAnimation.start();
            // for send song to others via wifi direct
            sendSongActivity();
        }
    }

    /**
     * Closes this screen after starting the transfer screen; the player belongs to the
     * application, and nothing here stops it.
     */
    private void sendSongActivity() {
        hideSelectOption();
        startActivity(new Intent(this, WiFiDirectActivity.class));
        finish();
    }

    @OnClick(R.id.playlist_ll)
    protected void playlist() {
        hideSelectOption();
        hideImage();
        if (ringtoneCutterFlag && playlistFlag) {
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0);
            colorAnimation.setDuration(1000); // milliseconds
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    playlistLL.setBackgroundColor((int) animator.getAnimatedValue());
                }

            });
            colorAnimation.start();

            nowPlaingLL.setVisibility(View.VISIBLE);
            nowPlayingPlaylistAdapter = new NowPlayingPlaylistAdapter(PlaylistActivity.this, BeatleMusicPlayerApplication.getInstance().playList, PlaylistActivity.this);
            nowPlayingSongsLV.setAdapter(nowPlayingPlaylistAdapter);
            nowPlayingPlaylistAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.equilizer_ll)
    protected void equilizer() {
        hideSelectOption();
        hideImage();
        if (ringtoneCutterFlag && playlistFlag) {
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0);
            colorAnimation.setDuration(1000); // milliseconds
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    equilizerLL.setBackgroundColor((int) animator.getAnimatedValue());
                }

            });
            colorAnimation.start();

            if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying()) {
                startActivity(new Intent(PlaylistActivity.this, EqualizerActivity.class));
            } else {
                showToast("Please play music first");
            }
        }
    }

    @OnClick(R.id.shuffle_ll)
    protected void shuffle() {
        hideSelectOption();
        hideImage();
        if (ringtoneCutterFlag && playlistFlag) {
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0);
            colorAnimation.setDuration(1000); // milliseconds
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    shuffleLL.setBackgroundColor((int) animator.getAnimatedValue());
                }

            });
            colorAnimation.start();

            if (BeatleMusicPlayerApplication.getInstance().playList.size() > 1) {
                if (BeatleMusicPlayerApplication.getInstance().isShuffleFlag()) {
                    shuffleIV.setColorFilter(ContextCompat.getColor(this, R.color.colorSkyBlue));
                    BeatleMusicPlayerApplication.getInstance().setShuffleFlag(false);
                } else {
                    shuffleIV.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite));
                    BeatleMusicPlayerApplication.getInstance().setShuffleFlag(true);
                }
            } else {
                showToast("Play more than one song first");
            }
        }
    }

    @OnClick(R.id.repeate_ll)
    protected void noRepeate() {
        hideSelectOption();
        hideImage();
        if (ringtoneCutterFlag && playlistFlag) {
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0);
            colorAnimation.setDuration(1000); // milliseconds
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    repeateLL.setBackgroundColor((int) animator.getAnimatedValue());
                }

            });
            colorAnimation.start();

            if (BeatleMusicPlayerApplication.getInstance().getRepeateCount() == 0) {
                repeateIV.setImageResource(R.drawable.ic_single_repeate_icon);
                BeatleMusicPlayerApplication.getInstance().setRepeateCount(1);
            } else if (BeatleMusicPlayerApplication.getInstance().getRepeateCount() == 1) {
                repeateIV.setImageResource(R.drawable.ic_all_repeat_icon);
                BeatleMusicPlayerApplication.getInstance().setRepeateCount(2);
            } else if (BeatleMusicPlayerApplication.getInstance().getRepeateCount() == 2) {
                repeateIV.setImageResource(R.drawable.ic_no_repeate_icon);
                BeatleMusicPlayerApplication.getInstance().setRepeateCount(0);
            }
        }
    }

    @OnClick(2131231153)
    protected void showImageLL() {
        hideSelectOption();
        if (ringtoneCutterFlag && playlistFlag) {
            if (showImageFlag) {
                showImageWindow.setVisibility(View.VISIBLE);
                showImageWindow.startAnimation(selectOptionAnimShow);
                showImageFlag = false;
            } else {
                showImageWindow.startAnimation(selectOptionAnimHide);
                showImageWindow.setVisibility(View.GONE);
                showImageFlag = true;
            }
        }
    }

    /**
     * Closes the image window only when it is open, so calling it freely from other handlers costs
     * nothing.
     */
    private void hideImage() {
        if (!showImageFlag) {
            showImageWindow.startAnimation(selectOptionAnimHide);
            showImageWindow.setVisibility(View.GONE);
            showImageFlag = true;
        }
    }

    @OnClick(2131231095)
    void ringtoneCutterFileFolder() {
    }

    @OnClick(R.id.setting_file_ll)
    protected void settingOption() {
        hideImage();
        if (ringtoneCutterFlag && playlistFlag) {
            if (selectOptionFlag) {
                LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(PlaylistActivity.this, R.anim.navigation_anim_show), 0.5f);
                selectOptionLV.setLayoutAnimation(controller);
                selectOptionLV.startLayoutAnimation();
                selectOptionWindowSPU.setVisibility(View.VISIBLE);
                selectOptionWindowSPU.startAnimation(selectOptionAnimShow);
                selectOptionFlag = false;
            } else {
                selectOptionWindowSPU.setVisibility(View.GONE);
                selectOptionWindowSPU.startAnimation(selectOptionAnimHide);
                selectOptionFlag = true;
            }
        }
    }

    @OnClick(R.id.menu_ll)
    protected void menu() {
        hideSelectOption();
        hideImage();
        if (ringtoneCutterFlag && playlistFlag) {
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0);
            colorAnimation.setDuration(1000); // milliseconds
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    menuLL.setBackgroundColor((int) animator.getAnimatedValue());
                }

            });

            colorAnimation.start();

            if (menuList) {
                showMenuList();
            } else {
                menuList = true;
                selectOptionLL.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Reveals the bar after 50 ms with rows staggered by 0.8 of the animation length. menuList is
     * cleared only inside the posted Runnable, so a second tap within those 50 ms posts another
     * reveal.
     */
    private void showMenuList() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(PlaylistActivity.this, R.anim.menu_anim_show), 0.8f);
                selectOptionLL.setLayoutAnimation(controller);
                selectOptionLL.startLayoutAnimation();
                selectOptionLL.setVisibility(View.VISIBLE);
                menuList = false;
            }
        }, 50);
    }

    @OnClick(R.id.play_pause_ll)
    protected void playPause() {
        hideSelectOption();
        hideImage();
        if (ringtoneCutterFlag && playlistFlag) {
            if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying()) {
                BeatleMusicPlayerApplication.getInstance().mediaPlayer.pause();
            } else {
                BeatleMusicPlayerApplication.getInstance().mediaPlayer.start();
            }
            playPauseStatus();
        }
    }

    /**
     * Steps back one track after the fade-out. There is no wrap, so index 0 does nothing, and a
     * second tap within the fade from index 1 stays on index 0.
     */
    @OnClick(R.id.previous_ll)
    protected void previous() {
        hideSelectOption();
        hideImage();
        if (ringtoneCutterFlag && playlistFlag) {
            if (BeatleMusicPlayerApplication.getInstance().playSongPosition > 0) {
                // The info views start fading now while the old track keeps playing; the switch
                // happens one second later on the main thread.
                fadeOut();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BeatleMusicPlayerApplication.getInstance().playSongPosition = Math.max(BeatleMusicPlayerApplication.getInstance().playSongPosition - 1, 0);
                        playMusic();
                    }
                }, 1000);
            }
        }
    }

    @OnClick(R.id.next_ll)
    protected void next() {
        hideSelectOption();
        hideImage();
        if (ringtoneCutterFlag && playlistFlag) {
            // Decides between the normal step and the end-of-list branch; the branch is chosen at
            // tap time, not when the delayed Runnable runs.
            if (BeatleMusicPlayerApplication.getInstance().playSongPosition < BeatleMusicPlayerApplication.getInstance().playList.size() - 1) {
                fadeOut();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (BeatleMusicPlayerApplication.getInstance().getRepeateCount() != 1) {
                            if (BeatleMusicPlayerApplication.getInstance().isShuffleFlag()) {
                                int MIN = 0;
                                int MAX = BeatleMusicPlayerApplication.getInstance().playList.size();
                                // random index in [MIN, MAX)
                                int position = new Random().nextInt(MAX - MIN) + MIN;
                                BeatleMusicPlayerApplication.getInstance().playSongPosition = position;
                            } else {
                                // A second tap within the fade from the last-but-one track stays
                                // on the last one, and a list emptied meanwhile leaves index 0.
                                BeatleMusicPlayerApplication.getInstance().playSongPosition = Math.max(Math.min(BeatleMusicPlayerApplication.getInstance().playSongPosition + 1, BeatleMusicPlayerApplication.getInstance().playList.size() - 1), 0);
                            }
                        }
                        // Reloads, because flag is already 1 after the first playMusic; the same
                        // index therefore restarts the same track from the start.
                        playMusic();
                    }
                }, 1000);
            } else {
                fadeOut();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (BeatleMusicPlayerApplication.getInstance().getRepeateCount() == 1) {
                            playMusic();
                        } else {
                            BeatleMusicPlayerApplication.getInstance().playSongPosition = 0;
                            playMusic();

                            if (BeatleMusicPlayerApplication.getInstance().getRepeateCount() == 0) {
                                // The track was just started, so this toggle pauses it, leaving
                                // the first track loaded and paused with the icon updated.
                                playPause();
                            }
                        }
                    }
                }, 1000);
            }
        }
    }

    /**
     * Starts the fade-out on every info view; playMusic fades them back in once the new track is
     * loaded.
     */
    private void fadeOut() {
        songNameTV.startAnimation(animFadeout);
        songArtistTV.startAnimation(animFadeout);
        songSizeTV.startAnimation(animFadeout);
        songThumbIV.startAnimation(animFadeout);
        startTimeTV.startAnimation(animFadeout);
        endTimeTV.startAnimation(animFadeout);
    }

    @OnClick(R.id.back_button_ll)
    protected void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onShake(float force) {
        if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying()) {
            // Within the list, next() handles the step and wrapping; an index at or past the size
            // is reset to 0 with no track change.
            if (BeatleMusicPlayerApplication.getInstance().playSongPosition < BeatleMusicPlayerApplication.getInstance().playList.size()) {
                next();
                playPauseStatus();
            } else {
                BeatleMusicPlayerApplication.getInstance().playSongPosition = 0;
            }
        }
    }

    @Override
    public void onAccelerationChanged(float x, float y, float z) {
    }

    /**
     * Starts listening only when the device has an accelerometer and the application says
     * listening has not started, then records this screen in shakeListener so onDestroy knows
     * which screen owns the shakes.
     */
    private void shakeDeviceActive() {
        if (AccelerometerManager.isSupported(this)) {
            if (!BeatleMusicPlayerApplication.getInstance().isAccelerometerStart()) {
                // start motion detection
                BeatleMusicPlayerApplication.getInstance().setAccelerometerStart(true);
                AccelerometerManager.startListening(this);
                shakeListener = this;
            }
        }
    }

    /**
     * Stops listening and clears the application's started flag, so a later shakeDeviceActive can
     * start again.
     */
    private void shakeDeviceDeactive() {
        if (AccelerometerManager.isListening()) {
            // stop motion detection
            BeatleMusicPlayerApplication.getInstance().setAccelerometerStart(false);
            AccelerometerManager.stopListening();
        }
    }

    @Override
    public void selectItem(int position) {
        switch (position) {
            case 0:
                hideSelectOption();
                if (ringtoneCutterFlag) {
                    ringtoneCutterWindow.setVisibility(View.VISIBLE);
                    ringtoneCutterWindow.startAnimation(selectOptionAnimShow);
                    ringtoneCutterFlag = false;
                    showKeyboard();
                }
                break;
            case 1:
                hideSelectOption();
                openPlaylist();
                break;
            case 2:
                // On Android 6.0 and later, setting the ringtone needs the write-settings
                // permission. Without it the system page for this package opens, and the user must
                // choose the option again after granting it.
                hideSelectOption();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Marshmallow and above need the write settings permission
                    boolean settingsCanWrite = Settings.System.canWrite(this);
                    if (settingsCanWrite) {
                        setRingtone();
                    } else {
                        // If do not have then open settings menu
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    // versions before Marshmallow
                    setRingtone();
                }
                break;
            case 3:
                hideSelectOption();
                // for share file
                shareFile();
                break;
            case 4:
                hideSelectOption();
                deleteFile();
                break;
            case 5:
                sendSongActivity();
                break;
        }
    }

    private void shareFile() {
        File file = new File(BeatleMusicPlayerApplication.getInstance().playList.get(BeatleMusicPlayerApplication.getInstance().playSongPosition).getPath());

        Uri uri = Uri.parse("file://" + file.getAbsolutePath());

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("audio/*");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String string = getString(R.string.shareBody) + "\n" + getString(R.string.shareLink);
        share.putExtra(Intent.EXTRA_TEXT, string);
        startActivity(Intent.createChooser(share, "Share audio File"));
    }

    /**
     * Deletes the current track's file. If the file exists and cannot be deleted, a toast is shown
     * and nothing else changes. If it was deleted, or was already gone, playback stops, the
     * position returns to 0, the shared list is reset, and the dashboard opens at tab index 2
     * while this screen closes.
     */
    private void deleteFile() {
        File file = new File(BeatleMusicPlayerApplication.getInstance().playList.get(BeatleMusicPlayerApplication.getInstance().playSongPosition).getPath());
        if (file.exists()) {
            if (!file.delete()) {
                showToast("Song not deleted");
                return;
            }
            showToast("Song deleted");
        }
        if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying()) {
            BeatleMusicPlayerApplication.getInstance().mediaPlayer.stop();
        }
        // The position is reset before the list is rebuilt, so it cannot point past the end of a
        // shorter list.
        BeatleMusicPlayerApplication.getInstance().playSongPosition = 0;
        BeatleMusicPlayerApplication.getInstance().resetSongList();
        Intent intent = new Intent(PlaylistActivity.this, DashboardActivity.class);
        intent.putExtra(getString(R.string.tab_position), 2);
        startActivity(intent);
        finish();
    }

    /**
     * Adds a MediaStore row for the current track, flagged as a ringtone only, or marks the file's
     * existing row. It then makes that row the default ringtone.
     */
    private void setRingtone() {
        // Builds the MediaStore row from the file path, size, and the title and artist of the
        // current track.
        File songFile = new File(BeatleMusicPlayerApplication.getInstance().playList.get(BeatleMusicPlayerApplication.getInstance().playSongPosition).getPath());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, songFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, BeatleMusicPlayerApplication.getInstance().playList.get(BeatleMusicPlayerApplication.getInstance().playSongPosition).getTitle());
        values.put(MediaStore.MediaColumns.SIZE, songFile.length());
        values.put(MediaStore.Audio.Media.ARTIST, BeatleMusicPlayerApplication.getInstance().playList.get(BeatleMusicPlayerApplication.getInstance().playSongPosition).getArtist());
        putTypeAndDuration(values, songFile.getAbsolutePath());
        // Flags the row as a ringtone and clears the notification, alarm and music flags, so other
        // audio pickers do not list it under those.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        // Chooses the internal or external audio table that matches the file's location.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(songFile.getAbsolutePath());
        Uri newUri = this.getContentResolver().insert(uri, values);
        if (newUri == null) {
            // The file already has its row (a path has one row): that row is marked and used.
            newUri = markExistingRowAsRingtone(uri, songFile.getAbsolutePath());
        }
        // Reached only when both the insert and the fallback return null; the default ringtone is
        // then left as it was.
        if (newUri == null) {
            showToast("Ringtone not set");
            return;
        }
        // Needs the write-settings permission that selectItem checks on Android 6.0 and later.
        RingtoneManager.setActualDefaultRingtoneUri(PlaylistActivity.this, RingtoneManager.TYPE_RINGTONE, newUri);
        showToast("Ringtone set successfully");
    }

    @OnTouch(R.id.parent_rl)
    boolean parentRL() {
        hideSelectOption();
        hideImage();
        return false;
    }

    /**
     * Closes the cutter and the keyboard only when the cutter is open, so repeated calls do
     * nothing.
     */
    private void hideRingtoneCutter() {
        if (!ringtoneCutterFlag) {
            ringtoneCutterWindow.setVisibility(View.GONE);
            ringtoneCutterWindow.startAnimation(selectOptionAnimHide);
            ringtoneCutterFlag = true;
            hideKeyboard();
        }
    }

    /**
     * Opens the cutter with the keyboard; an already open cutter is left alone.
     */
    private void showRingtoneCutter() {
        if (ringtoneCutterFlag) {
            ringtoneCutterWindow.setVisibility(View.VISIBLE);
            ringtoneCutterWindow.startAnimation(selectOptionAnimShow);
            ringtoneCutterFlag = false;
            showKeyboard();
        }
    }

    /**
     * Closes the options panel only if it is open; most handlers call this first so any action
     * dismisses the menu.
     */
    private void hideSelectOption() {
        if (!selectOptionFlag) {
            selectOptionWindowSPU.setVisibility(View.GONE);
            selectOptionWindowSPU.startAnimation(selectOptionAnimHide);
            selectOptionFlag = true;
        }
    }

    @OnClick(2131231094)
    void backRingtoneCutter() {
        hideRingtoneCutter();
    }

    @OnClick(2131231035)
    void backPlaylist() {
        hidePlaylist();
        hideEterPlaylist();
    }

    /**
     * Closing the panel sets playlistFlag back to true, which re-enables every guarded button.
     */
    private void hidePlaylist() {
        if (!playlistFlag) {
            playlistWindow.setVisibility(View.GONE);
            playlistWindow.startAnimation(selectOptionAnimHide);
            playlistFlag = true;
            hideKeyboard();
        }
    }

    /**
     * Opens the playlist panel from the options menu; unlike add(), it has no button flash and no
     * check of the cutter flag.
     */
    private void openPlaylist() {
        if (playlistFlag) {
            playlistWindow.setVisibility(View.VISIBLE);
            playlistWindow.startAnimation(selectOptionAnimShow);
            playlistFlag = false;
            getPlaylist();
        }
    }

    @OnClick(R.id.create_playlist_tv)
    void createPlaylist() {
        if (createPlaylistFlag) {
            enterPlaylistLL.setVisibility(View.VISIBLE);
            savePlaylistTV.setVisibility(View.VISIBLE);
            createPlaylistFlag = false;
            showKeyboard();
        } else {
            hideEterPlaylist();
        }
    }

    /**
     * Clears the typed name as well as hiding the row, so reopening starts empty.
     */
    private void hideEterPlaylist(){
        if (!createPlaylistFlag) {
            playlistET.setText("");
            enterPlaylistLL.setVisibility(View.GONE);
            savePlaylistTV.setVisibility(View.GONE);
            createPlaylistFlag = true;
            hideKeyboard();
        }
    }
    @OnClick(R.id.save_playlist_tv)
    void savePlaylist() {
        if (playlistET.getText().toString().trim().length() > 0) {
            AddPlaylistModel addPlaylistModel = new AddPlaylistModel();
            addPlaylistModel.setName(playlistET.getText().toString().trim());
            playlistET.setText("");
            new SQLiteHelper(PlaylistActivity.this).insertAddPlaylistItem(addPlaylistModel);
            getPlaylist();
        } else {
            playlistET.requestFocus();
            playlistET.setError("");
        }
    }

    /**
     * Reloads every saved playlist from the database into the shared list and attaches a new
     * adapter with this screen as listener, so row actions come back here.
     */
    private void getPlaylist() {
        addPlaylistModelList.clear();
        SQLiteHelper database = new SQLiteHelper(PlaylistActivity.this);
        addPlaylistModelList.addAll(database.getAddPlaylistItemList());
        addPlaylistAdapter = new AddPlaylistAdapter(PlaylistActivity.this, addPlaylistModelList, PlaylistActivity.this);
        addPlaylistLV.setAdapter(addPlaylistAdapter);
        addPlaylistAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteAddPlaylistItem(AddPlaylistModel addPlaylistModel) {
        // for delete song from add playlist
        new SQLiteHelper(PlaylistActivity.this).deleteAddPlaylistItem(addPlaylistModel);
        // Reloads so the deleted playlist disappears from the panel at once.
        getPlaylist();
    }

    @Override
    public void clickPlaylistTitle(AddPlaylistModel addPlaylistModel) {

        SongsModel songModel = BeatleMusicPlayerApplication.getInstance().playList.get(BeatleMusicPlayerApplication.getInstance().playSongPosition);

        // to check duplicate song in playlist
        if (isDuplicateSong(addPlaylistModel.getName(), songModel.getTitle())) {
            showToast("Song already added to playlist");
        } else {
            // for add song to add playlist
            SongsModel model = new SongsModel(addPlaylistModel.getName(), songModel.getTitle(), songModel.getPath(), songModel.getSize(), songModel.getArtist(), songModel.getAlbum(), songModel.getAlbum_id(), songModel.getDuration(), songModel.getDate(), songModel.getTrack(), 0, 0, songModel.getId());
            new SQLiteHelper(PlaylistActivity.this).insertAddPlaylistSongData(model);
            showToast("Song added to playlist");
        }
    }

    /**
     * True only when the query returns a non-null, non-empty list; the query runs a second time to
     * read the size.
     */
    private boolean isDuplicateSong(String playListName, String songName) {
        SQLiteHelper database = new SQLiteHelper(PlaylistActivity.this);
        if (database.checkDuplicatePlaylistSongData(playListName, songName) != null && database.checkDuplicatePlaylistSongData(playListName, songName).size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void openPlaylist(AddPlaylistModel addPlaylistModel) {
        // for open add playlist
        Intent playlistIntent = new Intent(PlaylistActivity.this, AddPlaylistSongsActivity.class);
        playlistIntent.putExtra(getString(R.string.playlist_name), addPlaylistModel.getName());
        startActivity(playlistIntent);
    }

    private void showKeyboard() {
        // To show keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard, so if it is already showing, this call hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Any view's window token identifies the same window, so this end-hours field serves for
        // every panel.
        imm.hideSoftInputFromWindow(ringCutterEndHoursET.getWindowToken(), 0);
    }

    @OnClick(R.id.back_now_playing)
    void backNowPlaying() {
        nowPlaingLL.setVisibility(View.GONE);
    }

    @Override
    public void nowPlaying(int songPosition) {
        BeatleMusicPlayerApplication.getInstance().playSongPosition = songPosition;
        playMusic();
    }

    /**
     * Language 0 gets the larger sizes and any other index the smaller set, given in
     * scale-independent pixels by setTextSize(float). The label texts are then read from the
     * application's current language strings, so this is rerun in every onResume.
     */
    public void setTextSize(int language) {
        if (language == 0) {
            nowPlayingText.setTextSize(23);
            beatlePlayedTV.setTextSize(23);
            playlistText.setTextSize(20);
            popupRngtoneCutterText.setTextSize(20);
            popupStartTimeText.setTextSize(15);
            popupStartTimeHoursText.setTextSize(15);
            popupStartTimeMinutesText.setTextSize(15);
            popupStartTimeSecondsText.setTextSize(15);

            popupEndTimeText.setTextSize(15);
            popupEndTimeHoursText.setTextSize(15);
            popupEndTimeMinutesText.setTextSize(15);
            popupEndTimeSecondsText.setTextSize(15);
            ringCutterResetTV.setTextSize(15);
            ringCutterStartTV.setTextSize(15);
            createPlaylistTV.setTextSize(13);
            savePlaylistTV.setTextSize(13);
            playlistET.setTextSize(13);
        } else {
            nowPlayingText.setTextSize(20);
            beatlePlayedTV.setTextSize(20);
            playlistText.setTextSize(16);
            popupRngtoneCutterText.setTextSize(16);
            popupStartTimeText.setTextSize(11);
            popupStartTimeHoursText.setTextSize(10);
            popupStartTimeMinutesText.setTextSize(10);
            popupStartTimeSecondsText.setTextSize(10);
            popupEndTimeText.setTextSize(11);
            popupEndTimeHoursText.setTextSize(10);
            popupEndTimeMinutesText.setTextSize(10);
            popupEndTimeSecondsText.setTextSize(10);
            ringCutterResetTV.setTextSize(11);
            ringCutterStartTV.setTextSize(11);
            createPlaylistTV.setTextSize(10);
            savePlaylistTV.setTextSize(10);
            playlistET.setTextSize(10);
        }
        nowPlayingText.setText(BeatleMusicPlayerApplication.getInstance().getNowPlaying());
        beatlePlayedTV.setText(BeatleMusicPlayerApplication.getInstance().getBeatlePlayed());
        popupRngtoneCutterText.setText(BeatleMusicPlayerApplication.getInstance().getRingtoneCutter());
        popupStartTimeText.setText(BeatleMusicPlayerApplication.getInstance().getStartTimeText());
        popupStartTimeHoursText.setText(BeatleMusicPlayerApplication.getInstance().getHours());
        popupStartTimeMinutesText.setText(BeatleMusicPlayerApplication.getInstance().getMinutes());
        popupStartTimeSecondsText.setText(BeatleMusicPlayerApplication.getInstance().getSeconds());
        popupEndTimeText.setText(BeatleMusicPlayerApplication.getInstance().getEndTimeText());
        popupEndTimeHoursText.setText(BeatleMusicPlayerApplication.getInstance().getHours());
        popupEndTimeMinutesText.setText(BeatleMusicPlayerApplication.getInstance().getMinutes());
        popupEndTimeSecondsText.setText(BeatleMusicPlayerApplication.getInstance().getSeconds());
        ringCutterResetTV.setText(BeatleMusicPlayerApplication.getInstance().getReset());
        ringCutterStartTV.setText(BeatleMusicPlayerApplication.getInstance().getStart());
        playlistText.setText(BeatleMusicPlayerApplication.getInstance().getPlaylist());
        createPlaylistTV.setText(BeatleMusicPlayerApplication.getInstance().getCreatePlaylist());
        savePlaylistTV.setText(BeatleMusicPlayerApplication.getInstance().getSavePlaylist());
        playlistET.setHint(BeatleMusicPlayerApplication.getInstance().getEnterPlaylistName());
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Shakes stop with the screen they go to; a newer player screen keeps its own.
        if (shakeListener == this){
            shakeListener = null;
            AccelerometerManager.stopListening();
        }
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reapplies the full-screen setting and background each time, so changes made on other
        // screens show on return.
        BackgroundUtility.isFullScreen(PlaylistActivity.this, BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFullScreen());
        changeBackground.setBackground(BackgroundUtility.getBackground(this));
        backgroundLL.setBackground(BackgroundUtility.getBackground(this));
        // Refreshes the icon, since the notification may have changed the playing state while this
        // screen was hidden.
        playPauseStatus();
        // The screen in front takes over the 100 ms loop (and the notification's skips) from any
        // earlier player screen, whose loop would otherwise go on updating views no one sees.
        BeatleMusicPlayerApplication.getInstance().audioHandler.removeCallbacksAndMessages(null);
        BeatleMusicPlayerApplication.getInstance().audioHandler.postDelayed(UpdateSongTime, 100);

        // When shake is enabled, listening restarts on resume and this screen claims
        // shakeListener, so its onShake receives the shakes.
        if (BeatleMusicPlayerApplication.getInstance().isShakeDeviceFlag()) {
            AccelerometerManager.startListening(this);
            shakeListener = this;
            shakeDeviceIV.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite));
        } else {
            shakeDeviceIV.setColorFilter(ContextCompat.getColor(this, R.color.colorSkyBlue));
        }

        // Redraws the shuffle and repeat icons from the shared settings, which other screens may
        // have changed.
        if (BeatleMusicPlayerApplication.getInstance().isShuffleFlag()) {
            shuffleIV.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite));
        } else {
            shuffleIV.setColorFilter(ContextCompat.getColor(this, R.color.colorSkyBlue));
        }

        if (BeatleMusicPlayerApplication.getInstance().getRepeateCount() == 0) {
            repeateIV.setImageResource(R.drawable.ic_no_repeate_icon);
        } else if (BeatleMusicPlayerApplication.getInstance().getRepeateCount() == 1) {
            repeateIV.setImageResource(R.drawable.ic_single_repeate_icon);
        } else if (BeatleMusicPlayerApplication.getInstance().getRepeateCount() == 2) {
            repeateIV.setImageResource(R.drawable.ic_all_repeat_icon);
        }
        // Applies sizes and label texts for the saved language.
        setTextSize(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
        // Resumes the banner once the screen is back in front.
        if (adView != null) {
            adView.resume();
        }
    }
}
