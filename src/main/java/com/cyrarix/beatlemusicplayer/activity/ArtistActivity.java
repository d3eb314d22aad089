/*
 * Shows one artist's songs from the app-wide song list, along with a horizontal strip of that
 * artist's albums, a text filter over the songs and a slide-in menu of actions for each song.
 * onCreate reads the artist index from the "position" extra and starts GetAlbumsListAsyncTask,
 * which copies the matching songs into artistsSongsList. On the first run, that task's completion
 * starts GetAlbumsAsyncTask, which builds the album strip from the song list. Tapping an album
 * sets sortAlbum and reruns only the song task, so the strip keeps every album. Song taps and the
 * menu opener look up songPosition by title, and every later action (play, share, delete,
 * ringtone) works on artistsSongsList.get(songPosition).
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.adapter.ArtistSongsRecyclerViewAdapter;
import com.cyrarix.beatlemusicplayer.adapter.ArtistsAlbumRecyclerViewAdapter;
import com.cyrarix.beatlemusicplayer.adapter.SongsMenuListAdapter;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.config.ApplicationConfiguration;
import com.cyrarix.beatlemusicplayer.listener.ArtistAlbumsListener;
import com.cyrarix.beatlemusicplayer.listener.SongsListViewListener;
import com.cyrarix.beatlemusicplayer.listener.SongsMenuListener;
import com.cyrarix.beatlemusicplayer.model.SongsModel;
import com.cyrarix.beatlemusicplayer.utility.BackgroundUtility;
import com.cyrarix.beatlemusicplayer.utility.PlaySongPositionUtility;
import com.cyrarix.beatlemusicplayer.utility.SlidingPanelUtility;
import com.cyrarix.beatlemusicplayer.widget.PoiretOneRegularEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ArtistActivity extends BaseActivity implements SongsListViewListener, SongsMenuListener, ArtistAlbumsListener {

    @BindView(R.id.show_search_ll)
    LinearLayout showSearchLL;

    @BindView(R.id.search_close_ll)
    LinearLayout searchCloseLL;

    @BindView(R.id.search_ll)
    LinearLayout searchLL;

    @BindView(R.id.search_song_et)
    PoiretOneRegularEditText searchSongET;

    @BindView(R.id.songs_rv)
    RecyclerView songsRV;

    @BindView(R.id.select_option_lv)
    ListView selectOptionLV;

    @BindView(R.id.select_option_window)
    SlidingPanelUtility selectOptionWindowSPU;

    @BindView(R.id.song_name_rl)
    RelativeLayout songNameRL;

    @BindView(R.id.song_name_tv)
    TextView songNameTV;

    @BindView(R.id.background_ll)
    LinearLayout backgroundLL;
    @BindView(R.id.artist_album_rv)
    RecyclerView artistAlbumRV;

    /**
     * Both animations are loaded once in onCreate and reused each time the option panel is shown
     * or hidden.
     */
    Animation selectOptionAnimShow, selectOptionAnimHide;
    /**
     * True means the option panel is hidden. selectOption and hideSelectOption flip this flag
     * together with the panel's visibility, so any new code that shows or hides the panel must
     * update it too.
     */
    boolean selectOptionFlag = true;

    /**
     * artistPosition indexes the application's artistsList. songPosition indexes artistsSongsList
     * and is the only song reference used by play, share, delete and ringtone.
     */
    int artistPosition, songPosition;

    SongsMenuListAdapter songsMenuListAdapter;
    ArtistSongsRecyclerViewAdapter artistSongsRecyclerViewAdapter;

    ArtistsAlbumRecyclerViewAdapter artistsAlbumRecyclerViewAdapter;
    /**
     * These are the same list objects handed to the two adapters in onCreate. The tasks clear and
     * refill them in place, so the adapters see new data without being rebuilt.
     */
    public List<SongsModel> artistsSongsList = new ArrayList<SongsModel>();
    public List<SongsModel> artistsAlbumsList = new ArrayList<SongsModel>();
    /**
     * "All Songs" means no album filter. It matches the label of the first entry that
     * GetAlbumsAsyncTask puts in the strip, so tapping that entry restores the full song list.
     */
    String sortAlbum = "All Songs";
    /**
     * Stays true until the first album tap. While it is true, each finished song load also
     * rebuilds the album strip.
     */
    boolean sort = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist);

        // Binding must come before any bound view is touched, including those used in
        // setDataOnLanguage and setData just below.
        ButterKnife.bind(this);
        selectOptionAnimShow = AnimationUtils.loadAnimation(this, R.anim.menu_anim_show);
        selectOptionAnimHide = AnimationUtils.loadAnimation(this, R.anim.menu_anim_hide);
        setDataOnLanguage(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
        setTextSize(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
        // If the extra is absent, the first artist (index 0) is shown.
        artistPosition = getIntent().getIntExtra("position", 0);
        // The task starts before the adapters exist (they are created below). This works because
        // onPostExecute runs on the main thread, which cannot get to it until onCreate has
        // returned.
        setData();


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        songsRV.setLayoutManager(layoutManager);
        artistSongsRecyclerViewAdapter = new ArtistSongsRecyclerViewAdapter(this, artistsSongsList, this);
        songsRV.setAdapter(artistSongsRecyclerViewAdapter);
        artistSongsRecyclerViewAdapter.notifyDataSetChanged();

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        artistAlbumRV.setLayoutManager(horizontalLayoutManager);
        artistsAlbumRecyclerViewAdapter = new ArtistsAlbumRecyclerViewAdapter(this, artistsAlbumsList, this);
        artistAlbumRV.setAdapter(artistsAlbumRecyclerViewAdapter);
        artistsAlbumRecyclerViewAdapter.notifyDataSetChanged();

        searchSongET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke. Clearing the box in searchClose also sends an
                // empty string through here.
                artistSongsRecyclerViewAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    public void setTextSize(int language) {
        searchSongET.setHint(BeatleMusicPlayerApplication.getInstance().getSearch());
    }


    /**
     * Language codes 0 to 9 each select a localized label array for the option menu. Any other
     * value leaves array null, and that null is what the adapter receives.
     */
    private void setDataOnLanguage(int language) {
        String[] array = null;
        switch (language) {
            case 0:
                array = ApplicationConfiguration.selectOptionListEnglish;
                break;
            case 1:
                array = ApplicationConfiguration.selectOptionListSpanish;
                break;
            case 2:
                array = ApplicationConfiguration.selectOptionListArabic;
                break;
            case 3:
                array = ApplicationConfiguration.selectOptionListFrench;
                break;
            case 4:
                array = ApplicationConfiguration.selectOptionListBengali;
                break;
            case 5:
                array = ApplicationConfiguration.selectOptionListRussian;
                break;
            case 6:
                array = ApplicationConfiguration.selectOptionListGerman;
                break;
            case 7:
                array = ApplicationConfiguration.selectOptionListJapanese;
                break;
            case 8:
                array = ApplicationConfiguration.selectOptionListPunjabi;
                break;
            case 9:
                array = ApplicationConfiguration.selectOptionListTelugu;
                break;
        }
        songsMenuListAdapter = new SongsMenuListAdapter(this, array, this);
        selectOptionLV.setAdapter(songsMenuListAdapter);
        songsMenuListAdapter.notifyDataSetChanged();


    }

    /**
     * Swaps the title bar for the search box and close button, then raises the keyboard.
     */
    @OnClick(R.id.search_ll)
    protected void search() {
        songNameRL.setVisibility(View.GONE);
        showSearchLL.setVisibility(View.VISIBLE);
        searchCloseLL.setVisibility(View.VISIBLE);
        searchLL.setVisibility(View.GONE);
        showKeyboard();
    }

    /**
     * Closing works in two steps. If there is text, the first press only clears it, which resets
     * the filter through the TextWatcher. A press on an empty box leaves search mode.
     */
    @OnClick(R.id.search_close_ll)
    protected void searchClose() {
        if (searchSongET.getText().toString().length() > 0)
            searchSongET.setText("");
        else {
            songNameRL.setVisibility(View.VISIBLE);
            showSearchLL.setVisibility(View.GONE);
            searchCloseLL.setVisibility(View.GONE);
            searchLL.setVisibility(View.VISIBLE);
            hideKeyboard();
        }
    }

    @OnClick(R.id.back_ll)
    protected void back() {
        // The keyboard is hidden after onBackPressed, using the window token of the search box.
        onBackPressed();
        hideKeyboard();
    }


    private void setData() {
        // The selected state lets the title scroll if the layout gives it marquee ellipsizing. An
        // artistPosition outside artistsList makes the get call throw.
        songNameTV.setSelected(true);
        songNameTV.setText(BeatleMusicPlayerApplication.getInstance().artistsList.get(artistPosition).getArtist());

        new GetAlbumsListAsyncTask().execute();
    }

    /**
     * Any touch on the song area closes the option panel. Returning false leaves the touch
     * unconsumed.
     */
    @OnTouch(R.id.songs_rl)
    protected boolean songsRL() {
        hideSelectOption();
        return false;
    }

    /**
     * Does nothing when the panel is already hidden (flag true).
     */
    private void hideSelectOption() {
        if (!selectOptionFlag) {
            selectOptionWindowSPU.setVisibility(View.GONE);
            selectOptionWindowSPU.startAnimation(selectOptionAnimHide);
            selectOptionFlag = true;
        }
    }

    /**
     * The global playList is replaced with the current artistsSongsList, which may be filtered by
     * album. playSongPosition then indexes into that copy, so both values must be set together.
     */
    private void playListActivity() {
        BeatleMusicPlayerApplication.getInstance().playSongPosition = songPosition;
        BeatleMusicPlayerApplication.getInstance().playList.clear();
        BeatleMusicPlayerApplication.getInstance().playList.addAll(artistsSongsList);
        Intent intent = new Intent(ArtistActivity.this, PlaylistActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("playStatus", 1);
        startActivity(intent);
    }

    /**
     * The adapter position argument is not used. The index comes from looking up the title in
     * artistsSongsList.
     */
    @Override
    public void playSong(int position, String songTitle) {
        hideSelectOption();
        songPosition = PlaySongPositionUtility.getPosition(artistsSongsList, songTitle);
        playListActivity();
    }

    /**
     * Each call toggles the panel. Before the panel appears, its list rows get a layout animation
     * in which each row starts half an animation duration after the previous one.
     */
    @Override
    public void selectOption(int position, String songTitle) {
        songPosition = PlaySongPositionUtility.getPosition(artistsSongsList, songTitle);
        if (selectOptionFlag) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.navigation_anim_show);
            LayoutAnimationController controller = new LayoutAnimationController(animation, 0.5f);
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

    /**
     * Menu positions 0 to 4 map to play, open dashboard tab 1, ringtone, share and delete. Any
     * other position does nothing. Each action uses the songPosition stored by the earlier
     * selectOption call.
     */
    @Override
    public void songsMenuListener(int position) {
        switch (position) {
            case 0:
                hideSelectOption();
                playListActivity();
                break;
            case 1:
                hideSelectOption();
                Intent intent = new Intent(ArtistActivity.this, DashboardActivity.class);
                intent.putExtra(getString(R.string.tab_position), 1);
                startActivity(intent);
                break;
            case 2:
                hideSelectOption();
                // From API 23 on, writing the default ringtone needs the app to hold the
                // write-settings grant. canWrite checks that grant.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.System.canWrite(this)) {
                        setRingtone();
                    } else {
                        // Without the grant, the system settings page for this package opens and
                        // no ringtone is set now. The user has to pick the menu entry again after
                        // granting.
                        Intent intentWriteSetting = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intentWriteSetting.setData(Uri.parse("package:" + getPackageName()));
                        intentWriteSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentWriteSetting);
                    }
                } else
                    setRingtone();
                break;
            case 3:
                hideSelectOption();
                shareFile();
                break;
            case 4:
                hideSelectOption();
                deleteFile();

                break;
        }
    }

    private void shareFile() {
        File fileWithinMyDir = new File(artistsSongsList.get(songPosition).getPath());
        Uri uri = Uri.parse("file://" + fileWithinMyDir.getAbsolutePath());
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("audio/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareBody) + "\n" + getString(R.string.shareLink));
        startActivity(Intent.createChooser(shareIntent, "Share audio File"));
    }

    private void deleteFile() {
        File file = new File(artistsSongsList.get(songPosition).getPath());
        // The toast appears only when the file was there to delete. A delete that fails is told
        // and changes nothing; otherwise the reset below runs either way.
        if (file.exists()) {
            if (!file.delete()) {
                showToast("Song not deleted");
                return;
            }
            showToast("Song deleted");
        }

        // Playback is stopped and the play index is reset to 0. The dashboard then opens on tab 2
        // and this activity finishes, so it does not go on showing a list built before the delete.
        if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying()) {
            BeatleMusicPlayerApplication.getInstance().mediaPlayer.stop();
        }
        BeatleMusicPlayerApplication.getInstance().playSongPosition = 0;
        BeatleMusicPlayerApplication.getInstance().resetSongList();
        Intent intent = new Intent(ArtistActivity.this, DashboardActivity.class);
        intent.putExtra(getString(R.string.tab_position), 2);
        startActivity(intent);
        finish();
    }

    private void setRingtone() {
        File file = new File(artistsSongsList.get(songPosition).getPath()); // the selected song's audio file
        // Adds a new MediaStore row that points at the existing file and is flagged only as a
        // ringtone, or marks the file's existing row, then makes that row the default ringtone.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, artistsSongsList.get(songPosition).getTitle());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.Audio.Media.ARTIST, artistsSongsList.get(songPosition).getArtist());
        putTypeAndDuration(values, file.getAbsolutePath());
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        //Insert it into the database
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        // The row's URI, not the file path, is what RingtoneManager stores as the default.
        Uri newUri = getContentResolver().insert(uri, values);
        if (newUri == null) {
            // The file already has its row (a path has one row): that row is marked and used.
            newUri = markExistingRowAsRingtone(uri, file.getAbsolutePath());
        }
        // When neither an insert nor an existing row produced a URI, the default ringtone is left
        // unchanged.
        if (newUri == null) {
            showToast("Ringtone not set");
            return;
        }

        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
        showToast("Ringtone set successfully");
    }

    /**
     * An album tap filters the song list to that album and recolours the background from the
     * tapped album's bitmap.
     */
    @Override
    public void onArtistAlbumsClickListener(int position, Bitmap bitmap) {
        sortAlbum = artistsAlbumsList.get(position).getAlbum();

        setBackGround(bitmap);
        // Clearing sort keeps the song reload from rebuilding the album strip, so every album
        // stays selectable, including "All Songs".
        sort = false;
        new GetAlbumsListAsyncTask().execute();
    }

    /**
     * Palette generation runs off the main thread, and the callback then applies the colours. The
     * order used is vibrant, light vibrant, dark vibrant, muted, then dominant, from top to
     * bottom.
     */
    private void setBackGround(Bitmap bitmap) {
        Palette.from(bitmap)
                .generate(new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(Palette palette) {
                        List<String> colors = new ArrayList<>();
                        colors.clear();
                        int color[] = null;
                        int vibrant = palette.getVibrantColor(0);
                        // A swatch colour of 0 is taken as absent, so a colour whose int value is
                        // exactly 0 is also dropped.
                        if (vibrant != 0)
                            colors.add(vibrant + "");

                        int lightVibrant = palette.getLightVibrantColor(0);
                        if (lightVibrant != 0)
                            colors.add(lightVibrant + "");

                        int darkVibrant = palette.getDarkVibrantColor(0);
                        if (darkVibrant != 0)
                            colors.add(darkVibrant + "");

                        int muted = palette.getMutedColor(0);
                        if (muted != 0)
                            colors.add(muted + "");

                        int dominantColor = palette.getDominantColor(0);
                        if (dominantColor != 0)
                            colors.add(dominantColor + "");

                        // The colours are stored as decimal strings and parsed back to ints. For
                        // example, with only vibrant and muted present, color becomes a
                        // two-element array with vibrant above muted. Equal colours are not
                        // merged.
                        color = new int[colors.size()];
                        for (int i = 0; i < color.length; i++) {
                            color[i] = Integer.valueOf(colors.get(i));
                        }

                        // A gradient needs at least two colours. With zero or one, the background
                        // is left as it was.
                        if (color.length > 1) {
                            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, color);
                            backgroundLL.setBackgroundDrawable(gradientDrawable);
                        }

                    }
                });
    }

    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(searchSongET.getWindowToken(), 0);
    }

    private void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED toggles the soft keyboard open even when the focus request has not yet
        // reached the search box.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        searchSongET.requestFocus();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The full-screen setting is reapplied on every resume, so a change made in another screen
        // takes effect when the user returns here.
        BackgroundUtility.isFullScreen(this, BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFullScreen());
    }


    /**
     * Derives one entry per distinct album from artistsSongsList, led by an "All Songs" entry. It
     * reads artistsSongsList on the background thread, so it is started only from the song task's
     * onPostExecute, after that list is filled.
     */
    private class GetAlbumsAsyncTask extends AsyncTask<Void, Void, Void> {

        // Built in the background and put into the bound artistsAlbumsList on the main thread.
        List<SongsModel> albums = new ArrayList<SongsModel>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A new task instance is created for each run, so this list is always empty here and
            // the loop always runs. An empty artistsSongsList leaves albums empty, and the strip
            // is then cleared.
            if (albums.size() == 0) {
                for (int i = 0; i < artistsSongsList.size(); i++) {
                    if (albums.size() > 0) {
                        boolean flag = false;
                        for (int j = 0; j < albums.size(); j++) {
                            // Album names are compared ignoring case, and the "All Songs" entry is
                            // compared too. For example, albums "Abbey", "abbey" and "Help" give
                            // "All Songs", "Abbey" and "Help".
                            if (artistsSongsList.get(i).getAlbum().equalsIgnoreCase(albums.get(j).getAlbum())) {
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            // The first song found for an album stands for the whole album: its
                            // title, path, album id and so on are copied, with a blank first field
                            // and zeros in the two int slots.
                            SongsModel model = new SongsModel("", artistsSongsList.get(i).getTitle(), artistsSongsList.get(i).getPath(), artistsSongsList.get(i).getSize(),
                                    artistsSongsList.get(i).getArtist(), artistsSongsList.get(i).getAlbum(), artistsSongsList.get(i).getAlbum_id(), artistsSongsList.get(i).getDuration(),
                                    artistsSongsList.get(i).getDate(), artistsSongsList.get(i).getTrack(), 0, 0, artistsSongsList.get(i).getId());
                            albums.add(model);
                        }

                    } else {
                        // Runs only for the first song. The "All Songs" entry is added before that
                        // song's own album, so it always comes first in the strip.
                        SongsModel model = new SongsModel("", "", "",
                                "", "", "All Songs", "10000",
                                "", "", "", 0, 0, "");
                        albums.add(model);
                        SongsModel model1 = new SongsModel("", artistsSongsList.get(i).getTitle(), artistsSongsList.get(i).getPath(), artistsSongsList.get(i).getSize(),
                                artistsSongsList.get(i).getArtist(), artistsSongsList.get(i).getAlbum(), artistsSongsList.get(i).getAlbum_id(), artistsSongsList.get(i).getDuration(),
                                artistsSongsList.get(i).getDate(), artistsSongsList.get(i).getTrack(), 0, 0, artistsSongsList.get(i).getId());
                        albums.add(model1);
                    }
                }

            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The strip's list is replaced on the main thread, where the adapter reads it.
            artistsAlbumsList.clear();
            artistsAlbumsList.addAll(albums);
            artistsAlbumRecyclerViewAdapter.notifyDataSetChanged();
            // After each rebuild of the strip, the background is recoloured from the bundled
            // back10 drawable, replacing any album-based gradient.
            setBackGround(BitmapFactory.decodeResource(getResources(), R.drawable.back10));
        }
    }

    /**
     * Filters the application's songList down to this artist, and further to sortAlbum unless
     * sortAlbum is "All Songs". Each match is copied into a new SongsModel in songList order.
     */
    private class GetAlbumsListAsyncTask extends AsyncTask<Void, Void, Void> {

        // Built in the background and put into the bound artistsSongsList on the main thread.
        List<SongsModel> songs = new ArrayList<SongsModel>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {
            for (int i = 0; i < BeatleMusicPlayerApplication.getInstance().songList.size(); i++) {
                // Artist names are compared ignoring case against the artistsList entry at
                // artistPosition. That entry is looked up again for every song.
                if (BeatleMusicPlayerApplication.getInstance().songList.get(i).getArtist().equalsIgnoreCase(BeatleMusicPlayerApplication.getInstance().artistsList.get(artistPosition).getArtist())) {
                    // "All Songs" (in any letter case) takes every song by the artist. Any other
                    // value keeps only the songs whose album equals it, ignoring case.
                    if(sortAlbum.equalsIgnoreCase("All Songs")){
                        SongsModel model1 = new SongsModel("", BeatleMusicPlayerApplication.getInstance().songList.get(i).getTitle(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getPath(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getSize(),
                                BeatleMusicPlayerApplication.getInstance().songList.get(i).getArtist(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getAlbum(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getAlbum_id(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getDuration(),
                                BeatleMusicPlayerApplication.getInstance().songList.get(i).getDate(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getTrack(), 0, 0, BeatleMusicPlayerApplication.getInstance().songList.get(i).getId());
                        songs.add(model1);
                    }else {
                        if(BeatleMusicPlayerApplication.getInstance().songList.get(i).getAlbum().equalsIgnoreCase(sortAlbum)){
                            SongsModel model1 = new SongsModel("", BeatleMusicPlayerApplication.getInstance().songList.get(i).getTitle(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getPath(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getSize(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getArtist(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getAlbum(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getAlbum_id(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getDuration(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getDate(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getTrack(), 0, 0, BeatleMusicPlayerApplication.getInstance().songList.get(i).getId());
                            songs.add(model1);
                        }
                    }

                }
            }


            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The song list is replaced in place on the main thread. Any active text filter is not
            // reapplied by this code.
            artistsSongsList.clear();
            artistsSongsList.addAll(songs);
            artistSongsRecyclerViewAdapter.notifyDataSetChanged();
            // Only the first load (sort still true) goes on to build the album strip. Loads
            // started by an album tap stop here.
            if(sort){
                new GetAlbumsAsyncTask().execute();
            }
        }
    }

}
