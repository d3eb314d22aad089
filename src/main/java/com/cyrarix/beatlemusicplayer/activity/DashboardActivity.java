/*
 * Runs the main dashboard screen of a music player. On creation a background task fills the shared
 * song list, first scanning the media store into SQLite when that list is empty and then reading
 * it back. It then builds a seven-page pager with tabs and a two-label header that names the
 * current page and the next one. The shared application object holds the song list, the play list,
 * the media player and the sleep-timer and ringtone-cutter settings that these methods read and
 * write. A runnable posted every 100 ms on the main-thread handler drives the sleep timer, the
 * ringtone recording window and the play/pause icon. Static views and the static songDetailsUpdate
 * let the current song's details be refreshed without an instance, but only after onCreate has
 * assigned those views.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.adapter.ViewPagerAdapter;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.db.SQLiteHelper;
import com.cyrarix.beatlemusicplayer.fragment.DashboardAlbumsViewpagerFragment;
import com.cyrarix.beatlemusicplayer.fragment.DashboardArtistsViewpagerFragment;
import com.cyrarix.beatlemusicplayer.fragment.DashboardGenresViewpagerFragment;
import com.cyrarix.beatlemusicplayer.fragment.DashboardMyFilesViewpagerFragment;
import com.cyrarix.beatlemusicplayer.fragment.DashboardPlaylistsViewpagerFragment;
import com.cyrarix.beatlemusicplayer.fragment.DashboardSongsViewpagerFragment;
import com.cyrarix.beatlemusicplayer.fragment.DashboardTrackViewpagerFragment;
import com.cyrarix.beatlemusicplayer.model.SongsModel;
import com.cyrarix.beatlemusicplayer.utility.AudioVideoRecording;
import com.cyrarix.beatlemusicplayer.utility.BackgroundUtility;
import com.cyrarix.beatlemusicplayer.utility.DateUtility;
import com.cyrarix.beatlemusicplayer.utility.NotificationUtils;
import com.cyrarix.beatlemusicplayer.utility.ZoomOutPageTransformer;

import java.io.File;

/**
 * Receives tab changes through onTabSelected, and the songs page's ringtoneCutter callback, which
 * is handled the same way as a tap on the current song.
 */
public class DashboardActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, DashboardSongsViewpagerFragment.DashboardSongListener {

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * The two header labels: tab1 names the selected page and tab2 the next one, except on the
     * last page, where tab2 is the selected one (see selectedTab).
     */
    @BindView(R.id.tab1)
    TextView tab1TV;
    @BindView(R.id.tab2)
    TextView tab2TV;

    /**
     * Static so that the static songDetailsUpdate and facebook can set the artwork; each onCreate
     * points it at the newest dashboard's view.
     */
    static ImageView userProfileIV;

    @BindView(R.id.total_songs_text)
    TextView totalSongTV;
    @BindView(R.id.song_counter_tv)
    TextView songCounterTV;

    /**
     * Static for songDetailsUpdate, which writes them; they stay null until the first onCreate
     * assigns them.
     */
    static TextView songSizeTV;
    static TextView songArtistTV;
    static TextView songTitleTV;
    @BindView(R.id.play_pouse_iv)
    ImageView playPauseIV;

    /**
     * Page to open, read from the launching intent; indexes follow setupViewPager's order, from 0
     * (Track) to 6 (Genres).
     */
    int tabPosition;
    /**
     * Page selected at the last selectedTab call, compared with the new page to choose the
     * direction of the header animation.
     */
    int oldTabPosition;

    /**
     * Created with the activity, so it posts UpdateSongTime onto the main thread, where the views
     * can be touched.
     */
    Handler songHandler = new Handler();
    /**
     * Stays 1 while playing or before firstTimeOpen rises above 0; UpdateSongTime sets it to 0
     * when playback is stopped after that. currentPlayed reads 0 as resume the current play list,
     * and 1 with nothing playing as start the full library from song 0.
     */
    int playStatus = 1;
    /**
     * Time of day (in seconds) at which UpdateSongTime first saw the sleep timer on, or -1 while it
     * is off. The timer's time is counted on from it, into the next day when it is earlier: 00:15
     * set at 23:30 is 45 minutes on.
     */
    int sleepTimerSetTime = -1;
    /**
     * Set once the dashboard is destroyed: UpdateSongTime then goes on only while a sleep timer or
     * ringtone cut still waits on it.
     */
    boolean destroyed = false;

    @BindView(R.id.tab_ll)
    LinearLayout tabLL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(DashboardActivity.this);
        userProfileIV = findViewById(R.id.user_profile_iv);
        songSizeTV = findViewById(R.id.song_size_tv);
        songArtistTV = findViewById(R.id.song_artist_tv);
        songTitleTV = findViewById(R.id.song_title_tv);
        // Records the session language as the selected one, so the onResume that follows finds the
        // two equal and does not start a second load.
        BeatleMusicPlayerApplication.getInstance().setSelectedLang(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
        // Falls back to page 0 when the intent carries no such extra.
        tabPosition = getIntent().getIntExtra(getString(R.string.tab_position), 0);

        // Loading runs off the main thread; the pager, tabs and polling are set up only when it
        // completes, so they do not exist before onPostExecute.
        new GetMusicAsyncTask().execute();
    }

    private class GetMusicAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Scans only when the shared list is empty. audioMusic writes rows to SQLite and
            // leaves songList untouched; onPostExecute reads them back on the main thread.
            if (BeatleMusicPlayerApplication.getInstance().songList.size() == 0)
                audioMusic();
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dismissProgress();
            // If the list is still empty here, it is filled from the database; when it was already
            // filled, no database read happens.
            if (BeatleMusicPlayerApplication.getInstance().songList.size() == 0) {
                SQLiteHelper sqLiteHelper = new SQLiteHelper(DashboardActivity.this);
                BeatleMusicPlayerApplication.getInstance().songList.addAll(sqLiteHelper.getAllSongs(BeatleMusicPlayerApplication.getInstance().getAllSongs()));
            }
            // Needs songList filled, so it comes after the load; with an empty library it returns
            // without touching the views.
            songDetailsUpdate();

            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
            // The adapter must be set before setupWithViewPager, which builds one tab for each
            // adapter page from its title.
            setupViewPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);

            // Keeps one page on each side of the visible one alive.
            viewPager.setOffscreenPageLimit(1);
            // The tab listener is added only afterwards, so selectedTab is called directly here
            // for the starting page.
            viewPager.setCurrentItem(tabPosition);

            selectedTab(tabPosition);

            tabLayout.addOnTabSelectedListener(DashboardActivity.this);

            // Shows the count as " - N", e.g. " - 120" for 120 songs.
            songCounterTV.setText(" - " + BeatleMusicPlayerApplication.getInstance().songList.size());
            // Starts the 100 ms polling loop; UpdateSongTime then re-posts itself.
            songHandler.postDelayed(UpdateSongTime, 100);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("Please Wait", "Loading songs");
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * This page order fixes the indexes 0 to 6 that selectedTab, tab1, tab2 and the intent's tab
     * position rely on; adding or moving a page means updating all of them.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(DashboardTrackViewpagerFragment.newInstance(getString(R.string.track)), getString(R.string.track));
        adapter.addFragment(DashboardPlaylistsViewpagerFragment.newInstance(getString(R.string.playlists)), getString(R.string.playlists));
        adapter.addFragment(DashboardSongsViewpagerFragment.newInstance(getString(R.string.songs)), getString(R.string.songs));
        adapter.addFragment(DashboardArtistsViewpagerFragment.newInstance(getString(R.string.artists)), getString(R.string.artists));
        adapter.addFragment(DashboardAlbumsViewpagerFragment.newInstance(getString(R.string.albums)), getString(R.string.albums));
        adapter.addFragment(DashboardMyFilesViewpagerFragment.newInstance(getString(R.string.files)), getString(R.string.files));
        adapter.addFragment(DashboardGenresViewpagerFragment.newInstance(getString(R.string.genres)), getString(R.string.genres));
        viewPager.setAdapter(adapter);
    }

    /**
     * Gives tabs 0 to 6 custom text views with the same titles, in setupViewPager's order; the
     * tabs must already exist, since getTabAt returns null for a missing index.
     */
    private void setupTabIcons() {
        TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabOne.setText(getString(R.string.track));
        tabLayout.getTabAt(0).setCustomView(tabOne);

        TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabTwo.setText(getString(R.string.playlists));
        tabLayout.getTabAt(1).setCustomView(tabTwo);

        TextView tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabThree.setText(getString(R.string.songs));
        tabLayout.getTabAt(2).setCustomView(tabThree);

        TextView tabFour = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabFour.setText(getString(R.string.artists));
        tabLayout.getTabAt(3).setCustomView(tabFour);

        TextView tabFive = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabFive.setText(getString(R.string.albums));
        tabLayout.getTabAt(4).setCustomView(tabFive);

        TextView tabSix = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabSix.setText(getString(R.string.files));
        tabLayout.getTabAt(5).setCustomView(tabSix);

        TextView tabSeven = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabSeven.setText(getString(R.string.genres));
        tabLayout.getTabAt(6).setCustomView(tabSeven);
    }

    /**
     * Language 0 gets 20 sp header text and any other value 15 sp; the total-songs label text is
     * also refreshed from the application.
     */
    public void setTextSize(int language) {
        if (language == 0) {
            totalSongTV.setTextSize(20);
            songCounterTV.setTextSize(20);
            tab1TV.setTextSize(20);
            tab2TV.setTextSize(20);
        } else {
            totalSongTV.setTextSize(15);
            songCounterTV.setTextSize(15);
            tab1TV.setTextSize(15);
            tab2TV.setTextSize(15);
        }
        totalSongTV.setText(BeatleMusicPlayerApplication.getInstance().getTotalSongs());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectedTab(tab.getPosition());
    }

    /**
     * For pages 0 to 5 the header shows the page's name in sky blue and the next page's name in
     * white. Page 6 has no next page, so it shows Files and Genres like page 5, but with Genres
     * highlighted; any other position leaves the labels as they were.
     */
    private void selectedTab(int position) {
        if (position == 0) {
            tab1TV.setText(BeatleMusicPlayerApplication.getInstance().getTrack());
            tab2TV.setText(BeatleMusicPlayerApplication.getInstance().getPlaylists());
            tab1TV.setTextColor(getResources().getColor(R.color.colorSkyBlue));
            tab2TV.setTextColor(getResources().getColor(R.color.colorWhite));
        } else if (position == 1) {
            tab1TV.setText(BeatleMusicPlayerApplication.getInstance().getPlaylists());
            tab2TV.setText(BeatleMusicPlayerApplication.getInstance().getSongs());
            tab1TV.setTextColor(getResources().getColor(R.color.colorSkyBlue));
            tab2TV.setTextColor(getResources().getColor(R.color.colorWhite));
        } else if (position == 2) {
            tab1TV.setText(BeatleMusicPlayerApplication.getInstance().getSongs());
            tab2TV.setText(BeatleMusicPlayerApplication.getInstance().getArtists());
            tab1TV.setTextColor(getResources().getColor(R.color.colorSkyBlue));
            tab2TV.setTextColor(getResources().getColor(R.color.colorWhite));
        } else if (position == 3) {
            tab1TV.setText(BeatleMusicPlayerApplication.getInstance().getArtists());
            tab2TV.setText(BeatleMusicPlayerApplication.getInstance().getAlbums());
            tab1TV.setTextColor(getResources().getColor(R.color.colorSkyBlue));
            tab2TV.setTextColor(getResources().getColor(R.color.colorWhite));
        } else if (position == 4) {
            tab1TV.setText(BeatleMusicPlayerApplication.getInstance().getAlbums());
            tab2TV.setText(BeatleMusicPlayerApplication.getInstance().getFiles());
            tab1TV.setTextColor(getResources().getColor(R.color.colorSkyBlue));
            tab2TV.setTextColor(getResources().getColor(R.color.colorWhite));
        } else if (position == 5) {
            tab1TV.setText(BeatleMusicPlayerApplication.getInstance().getFiles());
            tab2TV.setText(BeatleMusicPlayerApplication.getInstance().getGenres());
            tab1TV.setTextColor(getResources().getColor(R.color.colorSkyBlue));
            tab2TV.setTextColor(getResources().getColor(R.color.colorWhite));
        } else if (position == 6) {
            tab1TV.setText(BeatleMusicPlayerApplication.getInstance().getFiles());
            tab2TV.setText(BeatleMusicPlayerApplication.getInstance().getGenres());
            tab1TV.setTextColor(getResources().getColor(R.color.colorWhite));
            tab2TV.setTextColor(getResources().getColor(R.color.colorSkyBlue));
        }

        // Uses the tab layout's selected position, not the argument, so the tab must be selected
        // first. Going from page 2 to 3 runs right-to-left; going from 3 to 2, or the first call
        // at page 0 while oldTabPosition is 0, runs left-to-right.
        if (tabLayout.getSelectedTabPosition() > oldTabPosition)
            rightToLeftAnimation();
        else
            leftToRightAnimation();

        oldTabPosition = tabLayout.getSelectedTabPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick(R.id.tab1)
    protected void tab1() {
        // Only on page 6 does tab1 name another page (Files), so a tap there steps back to page 5;
        // on the other pages tab1 is the current page and the tap does nothing.
        if (tabLayout.getSelectedTabPosition() == 6)
            viewPager.setCurrentItem(tabLayout.getSelectedTabPosition() - 1);
    }

    @OnClick(R.id.tab2)
    protected void tab2() {
        // tab2 names the next page, so a tap steps forward; on page 6 it names the current page
        // and nothing moves.
        if (tabLayout.getSelectedTabPosition() < 6)
            viewPager.setCurrentItem(tabLayout.getSelectedTabPosition() + 1);
    }

    @BindView(R.id.change_background_img)
    LinearLayout changeBackground;

    private void leftToRightAnimation() {
        // Not run for pages 5 and 6, because moving between them keeps the Files and Genres texts
        // and only swaps the colours. The 0.8 delay offsets each child of tabLL by 80% of the
        // animation's length.
        if (tabLayout.getSelectedTabPosition() < 5) {
            LayoutAnimationController animation = new LayoutAnimationController(AnimationUtils.loadAnimation(this, R.anim.navigation_anim_show), 0.8f);
            tabLL.setLayoutAnimation(animation);
            tabLL.startLayoutAnimation();
            tabLL.setVisibility(View.VISIBLE);
        }
    }

    private void rightToLeftAnimation() {
        // Skipped only for page 6, which is reached from page 5 with the same header texts.
        if (tabLayout.getSelectedTabPosition() < 6) {
            LayoutAnimationController animation = new LayoutAnimationController(AnimationUtils.loadAnimation(this, R.anim.menu_anim_show), 0.8f);
            tabLL.setLayoutAnimation(animation);
            tabLL.startLayoutAnimation();
            tabLL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void ringtoneCutter() {
        currentPlayed();
    }

    /**
     * Runs on the AsyncTask's worker thread. Queries all columns of external audio rows marked as
     * music; a null or empty cursor adds nothing.
     */
    public void audioMusic() {
        String[] projections = {"*"};
        String selection = MediaStore.Audio.AudioColumns.IS_MUSIC + " != 0";
        Cursor cursor = managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projections, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Each of these columns is read as a string, so sizes, ids and durations reach
                    // the model as text.
                    String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DISPLAY_NAME));
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));
                    String size = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.SIZE));
                    String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST));
                    String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM));
                    String album_id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID));
                    String duration = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION));
                    String track = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TRACK));
                    String songId = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID));

                    // Formats the file's modification time as dd-MM-yyyy and parses it back, which
                    // drops the time of day and keeps the start of that day in milliseconds.
                    String date = "" + DateUtility.getMilisecondsFromString(DateUtility.getDateFromMiliseconds((new File(path).lastModified()), "dd-MM-yyyy"), "dd-MM-yyyy");
                    // Rows whose file is missing from storage are skipped, so the database gains
                    // entries only for files present at scan time.
                    if (new File(path).exists()) {
                        SongsModel model = new SongsModel("", name, path, size, artist, album, album_id, duration, date, track, 0, 0, songId);
                        SQLiteHelper sqLiteHelper = new SQLiteHelper(this);
                        sqLiteHelper.insertAllSongs(model);
                    }
                } while (cursor.moveToNext());
            }
        }
    }

    @OnClick(R.id.play_pouse_iv)
    protected void playPause() {
        // With a play list, the tap toggles the shared player; with only a library, it opens the
        // player through currentPlayed. The notification service is started in every case, even
        // when both lists are empty.
        if (BeatleMusicPlayerApplication.getInstance().playList != null && BeatleMusicPlayerApplication.getInstance().playList.size() > 0) {
            if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying())
                BeatleMusicPlayerApplication.getInstance().mediaPlayer.pause();
            else
                BeatleMusicPlayerApplication.getInstance().mediaPlayer.start();
        } else if (BeatleMusicPlayerApplication.getInstance().songList != null && BeatleMusicPlayerApplication.getInstance().songList.size() > 0) {
            currentPlayed();
        }
        NotificationUtils.startService(this);
    }

    @OnClick(R.id.current_item_ll)
    protected void currentPlayed() {
        // If the player is playing, or is stopped after firstTimeOpen rose above 0, this resumes
        // the current play list (flag 0). Otherwise the full library replaces the play list and
        // playback starts from song 0 (flag 1).
        if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying() || playStatus == 0) {
            Intent intent = new Intent(DashboardActivity.this, PlaylistActivity.class);
            intent.putExtra("flag", 0);
            intent.putExtra("playStatus", 0);
            startActivity(intent);

        } else {
            playListActivity(0);
        }
    }

    private void playListActivity(int position) {
        // The position is set and the play list refilled before PlaylistActivity starts, so that
        // screen finds the new list ready; the play list gets the library's songs in the same
        // order.
        BeatleMusicPlayerApplication.getInstance().playSongPosition = position;
        BeatleMusicPlayerApplication.getInstance().playList.clear();
        BeatleMusicPlayerApplication.getInstance().playList.addAll(BeatleMusicPlayerApplication.getInstance().songList);
        Intent intent = new Intent(DashboardActivity.this, PlaylistActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("playStatus", 1);
        startActivity(intent);
    }

    /**
     * Shows the play-list entry at playSongPosition. It needs onCreate to have set the static
     * views, does nothing with an empty library, and first fills an empty play list from the
     * library.
     */
    public static void songDetailsUpdate() {
        if (BeatleMusicPlayerApplication.getInstance().songList == null || BeatleMusicPlayerApplication.getInstance().songList.size() == 0)
            return;

        if (BeatleMusicPlayerApplication.getInstance().playList == null || BeatleMusicPlayerApplication.getInstance().playList.size() == 0)
            BeatleMusicPlayerApplication.getInstance().playList.addAll(BeatleMusicPlayerApplication.getInstance().songList);

        int size = BeatleMusicPlayerApplication.getInstance().playList.size();

        // A position past the end of the list, e.g. 10 in a 5-song list, leaves the views as they
        // were.
        if (BeatleMusicPlayerApplication.getInstance().playSongPosition < size) {
            SongsModel model = BeatleMusicPlayerApplication.getInstance().playList.get(BeatleMusicPlayerApplication.getInstance().playSongPosition);

            // An empty title, artist or size keeps the previous text instead of blanking it.
            if (model.getTitle().length() > 0)
                songTitleTV.setText(model.getTitle());

            if (model.getArtist().length() > 0)
                songArtistTV.setText(model.getArtist());

            if (model.getSize().length() > 0)
                songSizeTV.setText(model.getSize());

            // album_id must hold a decimal number, since Long.valueOf throws otherwise.
            Bitmap albumart = NotificationUtils.getAlbumart(BeatleMusicPlayerApplication.getInstance(), Long.valueOf(model.getAlbum_id()));
            // With no artwork, a built-in picture is shown, which facebook then replaces when it
            // finds a profile picture.
            if (albumart == null) {
                Bitmap bitmap = BitmapFactory.decodeResource(BeatleMusicPlayerApplication.getInstance().getResources(), R.drawable.back10);
                userProfileIV.setImageBitmap(bitmap);
                facebook();
            } else {
                userProfileIV.setImageBitmap(albumart);
            }
        }
    }

    // Polls every 100 ms: handles the sleep timer, ringtone cutter recording and the play/pause icon
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            // Time of day in seconds: 23:30:05 gives 23*3600 + 30*60 + 5 = 84605.
            int now = Integer.valueOf(DateUtility.getCurrentHr24()) * 3600 + Integer.valueOf(DateUtility.getCurrentMinutes()) * 60 + Integer.valueOf(DateUtility.getCurrentSeconds());
            // With the timer off, the stored time resets to -1; with the timer on and nothing
            // stored, it stores now. While both hold, the stored time is kept, so it is taken once
            // for each timer.
            if (!BeatleMusicPlayerApplication.getInstance().isSleepTimer() || sleepTimerSetTime < 0)
                sleepTimerSetTime = BeatleMusicPlayerApplication.getInstance().isSleepTimer() ? now : -1;
            // The sleep timer and the ringtone cut are checked only while the player is playing;
            // while it is paused they stay armed.
            if (BeatleMusicPlayerApplication.getInstance().mediaPlayer != null && BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying()) {

                // Stops playback once the time of day (in seconds) reaches the stored sleep-timer
                // time, both counted from when the timer was set (past midnight when need be). The
                // flag and fields are then cleared so the stop and toast happen only once.
                if (BeatleMusicPlayerApplication.getInstance().isSleepTimer() && (now - sleepTimerSetTime + 86400) % 86400 >= (BeatleMusicPlayerApplication.getInstance().getSleepTimerHours() * 3600 + BeatleMusicPlayerApplication.getInstance().getSleepTimerMin() * 60 + BeatleMusicPlayerApplication.getInstance().getSleepTimerSec() - sleepTimerSetTime + 86400) % 86400) {
                    BeatleMusicPlayerApplication.getInstance().mediaPlayer.stop();
                    BeatleMusicPlayerApplication.getInstance().setSleepTimer(false);
                    BeatleMusicPlayerApplication.getInstance().setSleepTimerHours(0);
                    BeatleMusicPlayerApplication.getInstance().setSleepTimerMin(0);
                    BeatleMusicPlayerApplication.getInstance().setSleepTimerSec(0);
                    showToast("Sleep timer completed");
                }

                if (BeatleMusicPlayerApplication.getInstance().isRingtoneCutterRecordFlag()) {
                    String time[] = BeatleMusicPlayerApplication.getInstance().getSongStartTime().split(":");
                    // Song start time is split on ":" and expects three numeric parts (hours,
                    // minutes, seconds), since Integer.valueOf throws on anything else. The
                    // position and the start and end times are compared in seconds. The
                    // recording-started flag keeps later 100 ms ticks from starting a second
                    // recording.
                    int position = Integer.valueOf(time[0]) * 3600 + Integer.valueOf(time[1]) * 60 + Integer.valueOf(time[2]);
                    // With a start of 0:01:00 (60 s) and an end of 0:01:30 (90 s), a position of
                    // 75 starts recording if it has not started, and the next check waits for 90.
                    // When the end is at or before the start, both happen on the same tick.
                    if (!BeatleMusicPlayerApplication.getInstance().isRingtoneCutterRecordingStartFalg() && position >= BeatleMusicPlayerApplication.getInstance().getStartTimeHours() * 3600 + BeatleMusicPlayerApplication.getInstance().getStartTimeMin() * 60 + BeatleMusicPlayerApplication.getInstance().getStartTimeSec()) {
                        AudioVideoRecording.startRecording(songTitleTV.getText().toString(), 1L);
                        BeatleMusicPlayerApplication.getInstance().setRingtoneCutterRecordingStartFalg(true);
                        showToast("Ringtone cutter started");
                    }
                    // The settings are cleared only after stopping, so each setting produces one
                    // cut.
                    if (BeatleMusicPlayerApplication.getInstance().isRingtoneCutterRecordingStartFalg() && position >= BeatleMusicPlayerApplication.getInstance().getEndTimeHours() * 3600 + BeatleMusicPlayerApplication.getInstance().getEndTimeMin() * 60 + BeatleMusicPlayerApplication.getInstance().getEndTimeSec()) {
                        AudioVideoRecording.stopRecording();
                        showToast("Ringtone cutter completed");
                        BeatleMusicPlayerApplication.getInstance().setRingtoneCutterRecordingStartFalg(false);
                        BeatleMusicPlayerApplication.getInstance().setRingtoneCutterRecordFlag(false);
                        BeatleMusicPlayerApplication.getInstance().setStartTimeHours(0);
                        BeatleMusicPlayerApplication.getInstance().setStartTimeMin(0);
                        BeatleMusicPlayerApplication.getInstance().setStartTimeSec(0);
                        BeatleMusicPlayerApplication.getInstance().setEndTimeHours(0);
                        BeatleMusicPlayerApplication.getInstance().setEndTimeMin(0);
                        BeatleMusicPlayerApplication.getInstance().setEndTimeSec(0);
                    }
                }
                // The icon follows the player's state on every tick, so playback changed from
                // other screens shows here within 100 ms.
                playPauseIV.setImageResource(R.drawable.ic_pause_icon);
                playStatus = 1;
            } else {
                playPauseIV.setImageResource(R.drawable.ic_play_icon);
                // playStatus stays 1 until firstTimeOpen rises above 0, so before then a tap on
                // the current song starts the full library.
                if (BeatleMusicPlayerApplication.getInstance().firstTimeOpen > 0)
                    playStatus = 0;
            }
            // Reschedules itself while the dashboard lives; once it is destroyed, only until a
            // waiting sleep timer or ringtone cut is done.
            if (!destroyed || BeatleMusicPlayerApplication.getInstance().isSleepTimer() || BeatleMusicPlayerApplication.getInstance().isRingtoneCutterRecordFlag())
                songHandler.postDelayed(this, 100);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only raises the flag; UpdateSongTime reads it on its next tick and stops re-posting
        // unless a sleep timer or ringtone cut is pending.
        destroyed = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        int selectedLang = BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage();
        // If the language was changed elsewhere, the song list is reset and reloaded. On the first
        // onResume after onCreate the two values match, so no extra load starts.
        if (BeatleMusicPlayerApplication.getInstance().getSelectedLang() != selectedLang) {
            BeatleMusicPlayerApplication.getInstance().setSelectedLang(selectedLang);
            BeatleMusicPlayerApplication.getInstance().resetSongList1();
            BeatleMusicPlayerApplication.getInstance().setSelectedLang(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
            new GetMusicAsyncTask().execute();
        }
        // Runs each time the screen returns, so a song changed on another screen shows here;
        // before the first load completes the library is empty, and the call returns at once.
        songDetailsUpdate();
        // Reapplies full-screen mode, the background and the text size from the stored settings,
        // picking up changes made while the screen was away.
        BackgroundUtility.isFullScreen(this, BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFullScreen());
        changeBackground.setBackground(BackgroundUtility.getBackground(this));
        setTextSize(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
    }

    /**
     * When Facebook sign-in is on, shows the first stored login's profile picture over the
     * artwork; a null picture leaves the artwork as it was.
     */
    public static void facebook() {
        if (BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFacebookAuthenticationStatus()) {
            // Loads the login records from the database only when the cached list is empty; get(0)
            // then needs at least one record.
            if (BeatleMusicPlayerApplication.getInstance().userLoginModelList.size() == 0) {
                SQLiteHelper sqLiteHelper = new SQLiteHelper(BeatleMusicPlayerApplication.getInstance());
                BeatleMusicPlayerApplication.getInstance().userLoginModelList = sqLiteHelper.getFacebookLoginRecord();
            }

            if (BeatleMusicPlayerApplication.getInstance().userLoginModelList.get(0).getProfile() != null)
                userProfileIV.setImageBitmap(BeatleMusicPlayerApplication.getInstance().userLoginModelList.get(0).getProfile());
        }
    }
}
