/*
 * Shows one album's songs. The album is picked by the intent's position index into the
 * application's albumsList, which gives the title and the media-store artwork whose palette
 * colours tint the background. Once the artwork has loaded or failed, a background task copies the
 * album's songs from the application's songList into albumsSongsList, which feeds the recycler
 * adapter, and the search box filters that adapter. Tapping a song plays the whole album from it.
 * The per-song option callback toggles a sliding menu whose rows play, open the dashboard, set a
 * ringtone, share or delete the song at songPosition.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.adapter.SongsMenuListAdapter;
import com.cyrarix.beatlemusicplayer.adapter.SongsRecyclerViewAdapter;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.config.ApplicationConfiguration;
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

/**
 * Serves as the listener for both the song rows (playSong, selectOption) and the menu rows
 * (songsMenuListener); each adapter is given this activity.
 */
public class AlbumActivity extends BaseActivity implements SongsListViewListener, SongsMenuListener {

    @BindView(R.id.select_option_window)
    SlidingPanelUtility selectOptionWindowSPU;

    @BindView(R.id.select_option_lv)
    ListView selectOptionLV;

    @BindView(R.id.background_ll)
    LinearLayout backgroundLL;

    @BindView(R.id.song_name_tv)
    TextView songNameTV;

    @BindView(R.id.song_thumb_iv)
    ImageView songThumbIV;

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

    /**
     * True while the option menu is hidden. selectOption flips it, and hideSelectOption acts only
     * when it is false.
     */
    boolean selectOptionFlag = true;
    /**
     * Index into the application's albumsList, read from the "position" extra with 0 as default;
     * every album lookup in this class goes through it.
     */
    int albumPosition;

    Animation selectOptionAnimHide, selectOptionAnimShow;

    /**
     * Starts empty and is filled by GetAlbumsListAsyncTask; its whole content becomes the shared
     * playList when playback starts.
     */
    public List<SongsModel> albumsSongsList = new ArrayList<>();

    SongsRecyclerViewAdapter songsRecyclerViewAdapter;

    /**
     * Index into albumsSongsList of the song the menu acts on, resolved from an id in playSong and
     * selectOption rather than from a row position.
     */
    int songPosition;
    SongsMenuListAdapter songsMenuListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        ButterKnife.bind(this);

        // Both menu animations are loaded once here and reused by every show and hide.
        selectOptionAnimShow = AnimationUtils.loadAnimation(this, R.anim.menu_anim_show);
        selectOptionAnimHide = AnimationUtils.loadAnimation(this, R.anim.menu_anim_hide);

        // The menu labels are chosen by the language code stored in the session.
        setDataOnLanguage(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());

        setTextSize(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());

        albumPosition = getIntent().getIntExtra("position", 0);

        // Starts the artwork load; the song list is filled only later, from the artwork callback.
        setData();

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        songsRV.setLayoutManager(mLayoutManager);
        // The adapter is created over the still-empty albumsSongsList; onPostExecute appends to
        // that list and notifies.
        songsRecyclerViewAdapter = new SongsRecyclerViewAdapter(this, albumsSongsList, this);
        songsRV.setAdapter(songsRecyclerViewAdapter);
        songsRecyclerViewAdapter.notifyDataSetChanged();

        searchSongET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change runs the adapter's filter with the full current text, so clearing
                // the box (as searchClose does) filters with an empty string.
                songsRecyclerViewAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * The hint comes from the application's search string whatever language code is passed.
     */
    public void setTextSize(int language) {

        searchSongET.setHint(BeatleMusicPlayerApplication.getInstance().getSearch());

    }
    private void setDataOnLanguage(int language) {

        // Codes 0 to 9 each pick one label array from ApplicationConfiguration; any other code
        // leaves this null, and the adapter is built with null.
        String selectOptionList [] = null;
        switch (language) {
            case 0:
                selectOptionList = ApplicationConfiguration.selectOptionListEnglish;
                break;
            case 1:
                selectOptionList = ApplicationConfiguration.selectOptionListSpanish;
                break;
            case 2:
                selectOptionList = ApplicationConfiguration.selectOptionListArabic;
                break;
            case 3:
                selectOptionList = ApplicationConfiguration.selectOptionListFrench;
                break;
            case 4:
                selectOptionList = ApplicationConfiguration.selectOptionListBengali;
                break;
            case 5:
                selectOptionList = ApplicationConfiguration.selectOptionListRussian;
                break;
            case 6:
                selectOptionList = ApplicationConfiguration.selectOptionListGerman;
                break;
            case 7:
                selectOptionList = ApplicationConfiguration.selectOptionListJapanese;
                break;
            case 8:
                selectOptionList = ApplicationConfiguration.selectOptionListPunjabi;
                break;
            case 9:
                selectOptionList = ApplicationConfiguration.selectOptionListTelugu;
                break;
        }

        // This activity is the menu's listener, and songsMenuListener acts on the row index alone,
        // so the order of the chosen array decides which label runs which case.
        songsMenuListAdapter = new SongsMenuListAdapter(this, selectOptionList, AlbumActivity.this);
        selectOptionLV.setAdapter(songsMenuListAdapter);
        songsMenuListAdapter.notifyDataSetChanged();
    }
    @OnClick(R.id.search_ll)
    protected void search() {
        // Swaps the search button for the search field and its close button.
        showSearchLL.setVisibility(View.VISIBLE);
        searchCloseLL.setVisibility(View.VISIBLE);
        searchLL.setVisibility(View.GONE);

        showKeyboard();


    }

    @OnClick(R.id.search_close_ll)
    protected void searchClose() {

        // Closing takes two taps when text is present: the first clears the text, which reruns the
        // filter with an empty string, and only a tap on an empty box hides the field and the
        // keyboard.
        if (searchSongET.getText().toString().length() > 0) {
            searchSongET.setText("");
        } else {
            showSearchLL.setVisibility(View.INVISIBLE);
            searchCloseLL.setVisibility(View.GONE);
            searchLL.setVisibility(View.VISIBLE);

            hideKeyboard();
        }
    }

    @OnClick(R.id.back_ll)
    protected void back() {
        // The keyboard is hidden after onBackPressed, using the search field's window token.
        onBackPressed();
        hideKeyboard();
    }

    private void setData() {

        // Selected state is what lets a TextView with marquee ellipsizing scroll its text; the
        // text is the album name.
        songNameTV.setSelected(true);
        songNameTV.setText(BeatleMusicPlayerApplication.getInstance().albumsList.get(albumPosition).getAlbum());

        Uri sArtworkUri = Uri
                .parse("content://media/external/audio/albumart");

        Uri uri = ContentUris.withAppendedId(sArtworkUri, Long.valueOf(BeatleMusicPlayerApplication.getInstance().albumsList.get(albumPosition).getAlbum_id()));

        // Both callbacks call setBackGround, so the tint and the song-list load happen whether the
        // artwork loaded or fell back to back10.
        Picasso.with(this).load(uri).into(songThumbIV, new Callback() {
            @Override public void onSuccess() {

                setBackGround();
            }

            @Override public void onError() {

                songThumbIV.setImageResource(R.drawable.back10);
                setBackGround();
            }
        });
    }

    private void setBackGround() {

        // Reads the bitmap back from the ImageView, so this must run after Picasso or the error
        // path has put a bitmap drawable there.
        Bitmap albumCover = ((BitmapDrawable)songThumbIV.getDrawable()).getBitmap();

        // Palette generation with a listener runs asynchronously; the song task at the end of this
        // method starts without waiting for it.
        Palette.from(albumCover)
                .generate(new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(Palette palette) {

                        int[] gradientColors = null;

                        List<String> gradientColorList = new ArrayList<>();

                        gradientColorList.clear();

                        // Each getter returns the default 0 when the palette lacks that swatch, so
                        // only found colours are kept, in the order vibrant, light vibrant, dark
                        // vibrant, muted, dominant; a colour whose int value is 0 is dropped as
                        // well.
                        int DominantSwatch = palette.getVibrantColor(0);
                        if (DominantSwatch != 0) {
                            gradientColorList.add("" + DominantSwatch);
                        }

                        int LightSwatch = palette.getLightVibrantColor(0);
                        if (LightSwatch != 0) {
                            gradientColorList.add("" + LightSwatch);
                        }

                        int DarkSwatch = palette.getDarkVibrantColor(0);
                        if (DarkSwatch != 0) {
                            gradientColorList.add("" + DarkSwatch);
                        }

                        int MutedSwatch = palette.getMutedColor(0);
                        if (MutedSwatch != 0) {
                            gradientColorList.add("" + MutedSwatch);
                        }

                        int DominantColor = palette.getDominantColor(0);
                        if (DominantColor != 0) {
                            gradientColorList.add("" + DominantColor);
                        }

                        // Colours round-trip through decimal strings; Integer.valueOf parses
                        // negative ARGB values such as -16777216 back unchanged.
                        gradientColors = new int[gradientColorList.size()];

                        for (int i = 0; i < gradientColors.length; i++) {
                            gradientColors[i] = Integer.valueOf(gradientColorList.get(i));
                        }

                        // A gradient needs two or more colours. For example, if only vibrant and
                        // dominant are found, the result is a two-stop top-to-bottom gradient,
                        // while one colour or none leaves the layout's background as it was.
                        if (gradientColors.length > 1) {
                            GradientDrawable gd = new GradientDrawable(
                                    GradientDrawable.Orientation.TOP_BOTTOM,
                                    gradientColors);

                            backgroundLL.setBackgroundDrawable(gd);

                        }
                    }

                });

        // Because the song load starts here, albumsSongsList stays empty until the artwork has
        // loaded or failed.
        new GetAlbumsListAsyncTask().execute();
    }

    //    Get Albums List
    private class GetAlbumsListAsyncTask extends AsyncTask<Void, Void, Void> {

        // Built in the background and appended to the bound albumsSongsList on the main thread.
        List<SongsModel> songs = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... params) {

            // Scans the whole application songList and keeps songs whose album name equals the
            // current album's, ignoring case, so two albums with the same name show the same
            // songs.
            for(int j = 0; j < BeatleMusicPlayerApplication.getInstance().songList.size(); j++) {

                if (BeatleMusicPlayerApplication.getInstance().songList.get(j).getAlbum().equalsIgnoreCase(BeatleMusicPlayerApplication.getInstance().albumsList.get(albumPosition).getAlbum())) {

                    // Each match becomes a new SongsModel with an empty first field and two zero
                    // fields. The id is kept because playSong and selectOption resolve
                    // songPosition from an id against this list.
                    SongsModel songsModel = new SongsModel(
                            "",
                            BeatleMusicPlayerApplication.getInstance().songList.get(j).getTitle(),
                            BeatleMusicPlayerApplication.getInstance().songList.get(j).getPath(),
                            BeatleMusicPlayerApplication.getInstance().songList.get(j).getSize(),
                            BeatleMusicPlayerApplication.getInstance().songList.get(j).getArtist(),
                            BeatleMusicPlayerApplication.getInstance().songList.get(j).getAlbum(),
                            BeatleMusicPlayerApplication.getInstance().songList.get(j).getAlbum_id(),
                            BeatleMusicPlayerApplication.getInstance().songList.get(j).getDuration(),
                            BeatleMusicPlayerApplication.getInstance().songList.get(j).getDate(),
                            BeatleMusicPlayerApplication.getInstance().songList.get(j).getTrack(),
                            0,
                            0,
                            BeatleMusicPlayerApplication.getInstance().songList.get(j).getId());

                    songs.add(songsModel);

                }

            }

            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread after doInBackground has found this album's songs.
            albumsSongsList.addAll(songs);
            songsRecyclerViewAdapter.notifyDataSetChanged();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Any touch on the list closes an open menu; returning false leaves the event to the
     * RecyclerView, so scrolling and row clicks still work.
     */
    @OnTouch(R.id.songs_rv)
    protected boolean songsRL() {

        hideSelectOption();

        return false;
    }

    /**
     * Does nothing when the menu is already hidden, so callers may call it unconditionally.
     */
    private void hideSelectOption() {
        if(!selectOptionFlag) {
            selectOptionWindowSPU.setVisibility(View.GONE);
            selectOptionWindowSPU.startAnimation(selectOptionAnimHide);
            selectOptionFlag = true;
        }
    }

    /**
     * Replaces the shared playList with this album's full list and sets playSongPosition to
     * songPosition before starting PlaylistActivity, so songPosition must already be set.
     */
    private void playListActivity() {

        BeatleMusicPlayerApplication.getInstance().playSongPosition = songPosition;
        BeatleMusicPlayerApplication.getInstance().playList.clear();
        BeatleMusicPlayerApplication.getInstance().playList.addAll(albumsSongsList);

        Intent intent = new Intent(AlbumActivity.this, PlaylistActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("playStatus", 1);
        startActivity(intent);
    }

    //    Implement Listener
    @Override
    public void playSong(int position, String id) {

        // The position argument is not used; the song is looked up by id in albumsSongsList, the
        // same list playListActivity copies.
        hideSelectOption();

        songPosition = PlaySongPositionUtility.getPosition(albumsSongsList, id);

        playListActivity();
    }

    @Override
    public void selectOption(int position, String id) {

        // songPosition is updated even when this call closes the menu.
        songPosition = PlaySongPositionUtility.getPosition(albumsSongsList, id);

        // Works as a toggle. A hidden menu is shown with its rows animating in turn, each starting
        // half an animation's duration after the previous one; a shown menu is hidden.
        if(selectOptionFlag) {

            LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(AlbumActivity.this, R.anim.navigation_anim_show), 0.5f);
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

    @Override
    public void songsMenuListener(int position) {

        // Cases 0 to 4 each close the menu first; any other row index does nothing.
        switch (position) {
            case 0:
                hideSelectOption();
                playListActivity();
                break;
            case 1:
                hideSelectOption();
                Intent intent = new Intent(this, DashboardActivity.class);
                // The dashboard opens on tab 1 here; the delete path opens tab 2.
                intent.putExtra(getString(R.string.tab_position), 1);
                startActivity(intent);
                break;
            case 2:
                hideSelectOption();

                // From API 23, setting the default ringtone needs the write-settings grant.
                // Without it, the system settings screen for this package opens and setRingtone is
                // not called, so the option has to be chosen again once the grant is given.
                if (Build.VERSION.SDK_INT >= 23) {

                    if (Settings.System.canWrite(this)) {

                        setRingtone();

                    } else {

                        Intent mIntent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        mIntent.setData(Uri.parse("package:" + getPackageName()));
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mIntent);
                    }
                } else {
                    setRingtone();
                }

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
        File file = new File(albumsSongsList.get(songPosition).getPath());

        Uri uri = Uri.parse("file://" + file.getAbsolutePath());

        Intent intent2 = new Intent();
        intent2.setAction(Intent.ACTION_SEND);
        intent2.putExtra(Intent.EXTRA_STREAM, uri);
        intent2.setType("audio/*");
        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent2.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareBody) + "\n" + getString(R.string.shareLink));

        startActivity(Intent.createChooser(intent2, "Share audio File"));
    }

    private void deleteFile() {
        File file = new File(albumsSongsList.get(songPosition).getPath());

        if (file.exists()) {
            if (!file.delete()) {
                showToast("Song not deleted");
                return;
            }
            showToast("Song deleted");
        }

        // Playback stops and the shared lists reset even when the file was already gone, because
        // this screen's list no longer matches storage. A delete that fails changes nothing.
        if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying()) {
            BeatleMusicPlayerApplication.getInstance().mediaPlayer.stop();
        }

        BeatleMusicPlayerApplication.getInstance().playSongPosition = 0;
        BeatleMusicPlayerApplication.getInstance().resetSongList();
        // Opens the dashboard on tab 2 and finishes this screen, whose albumsSongsList still holds
        // the deleted entry.
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.putExtra(getString(R.string.tab_position), 2);
        startActivity(intent);
        finish();

    }

    private void setRingtone() {
        // Builds a media-store row for the song file with path, title, size and artist, flagged as
        // ringtone only; putTypeAndDuration adds its fields from the path.
        File k = new File(albumsSongsList.get(songPosition).getPath());

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, albumsSongsList.get(songPosition).getTitle());
        values.put(MediaStore.MediaColumns.SIZE, k.length());
        values.put(MediaStore.Audio.Media.ARTIST, albumsSongsList.get(songPosition).getArtist());
        putTypeAndDuration(values, k.getAbsolutePath());
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        // getContentUriForPath picks the internal or external audio table from the file's path.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());

        Uri newUri = getContentResolver().insert(uri, values);
        if (newUri == null) {
            // The file already has its row (a path has one row): that row is marked and used.
            newUri = markExistingRowAsRingtone(uri, k.getAbsolutePath());
        }
        // A row URI, either new or marked, is needed before the default ringtone can point at it.
        if (newUri == null) {
            showToast("Ringtone not set");
            return;
        }

        // Needs the write-settings grant that songsMenuListener checks on API 23 and up.
        RingtoneManager.setActualDefaultRingtoneUri(
                AlbumActivity.this,
                RingtoneManager.TYPE_RINGTONE,
                newUri
        );

        showToast("Ringtone set successfully");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reapplied on every resume so a full-screen setting changed elsewhere takes effect on
        // return.
        BackgroundUtility
                .isFullScreen(
                        this
                        , BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFullScreen());

    }
    private void hideKeyboard() {

        InputMethodManager imm =
                (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard for the window that holds the search field.
        imm.hideSoftInputFromWindow(searchSongET.getWindowToken(), 0);
    }

    private void showKeyboard() {

        InputMethodManager imm =
                (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED toggles the keyboard open; focus then moves to the search field so typing
        // lands there.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        searchSongET.requestFocus();
    }

}
