/*
 * Shows the songs of one playlist, named by an intent extra, in a list with live search filtering.
 * The song list is loaded from SQLite once in onCreate, and the adapter built from it also drives
 * the search filter. Tapping a song copies the full list and the tapped position into the
 * application-wide play state and opens PlaylistActivity. The header and the search bar swap
 * visibility, and the search back button clears any typed text before it closes the bar. onResume
 * reapplies the full-screen setting and the background on every return, so changes made elsewhere
 * show here.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.adapter.PlaylistSongsAdapter;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.db.SQLiteHelper;
import com.cyrarix.beatlemusicplayer.listener.AddPlaylistSongListener;
import com.cyrarix.beatlemusicplayer.model.SongsModel;
import com.cyrarix.beatlemusicplayer.utility.BackgroundUtility;

import java.util.ArrayList;
import java.util.List;

public class AddPlaylistSongsActivity extends BaseActivity implements AddPlaylistSongListener {

    @BindView(R.id.playlist_name_tv)
    TextView playlistNameTV;
    @BindView(R.id.add_playlist_songs_lv)
    ListView addPlaylistSongsLV;
    @BindView(R.id.beatle_ll)
    LinearLayout beatleLL;
    @BindView(R.id.show_search_ll)
    LinearLayout showSearchLL;
    @BindView(R.id.search_song_et)
    EditText searchSongET;
    @BindView(R.id.change_background_img)
    LinearLayout changeBackground;

    List<SongsModel> songsModelList = new ArrayList<>();
    PlaylistSongsAdapter playlistSongsAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_playlist_songs);
        ButterKnife.bind(this);

        playlistNameTV.setSelected(true);
        // The playlist name comes from an intent extra keyed by a string resource. It must be set
        // before getPlaylistSongs, because the database query reads the name back from this
        // TextView.
        playlistNameTV.setText(getIntent().getStringExtra(getResources().getString(R.string.playlist_name)));

        // This creates playlistSongsAdapter, and the text watcher below dereferences it, so it has
        // to run before any search text can arrive.
        getPlaylistSongs();

        searchSongET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //Do nothing

            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {

                // Each change passes the whole current query to the adapter's filter, not just the
                // typed characters, so every filter pass starts from the full text.
                playlistSongsAdapter.getFilter().filter(str.toString());

            }

            @Override
            public void afterTextChanged(Editable e) {

                //Do nothing
            }
        });

    }

    @OnClick(R.id.search_ll)
    protected void search() {

        beatleLL.setVisibility(View.GONE);
        showSearchLL.setVisibility(View.VISIBLE);
        showKeyboard();
    }

    @OnClick(R.id.search_back_ll)
    protected void searchBack() {

        // Back works in two stages: with text present it only clears the field, which fires
        // onTextChanged with an empty query and resets the filter. A second press with an empty
        // field closes the search bar.
        if (searchSongET.getText().toString().length() > 0) {
            searchSongET.setText("");
        } else {
            beatleLL.setVisibility(View.VISIBLE);
            showSearchLL.setVisibility(View.GONE);
            hideKeyboard();
        }

    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchSongET.getWindowToken(), 0);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // SHOW_FORCED toggles the soft keyboard open, and focus is then moved so typing lands in
        // the search field.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        searchSongET.requestFocus();
    }

    @OnClick(R.id.back_ll)
    protected void back() {
        onBackPressed();
    }

    private void getPlaylistSongs() {

        SQLiteHelper sqLiteHelper = new SQLiteHelper(this);
        // addAll appends to the list rather than replacing it. The list starts empty and this runs
        // once from onCreate.
        songsModelList.addAll(sqLiteHelper.getAddPlaylistSongData(playlistNameTV.getText().toString()));

        playlistSongsAdapter = new PlaylistSongsAdapter(this, songsModelList, this);
        addPlaylistSongsLV.setAdapter(playlistSongsAdapter);
        playlistSongsAdapter.notifyDataSetChanged();

    }

    @Override
    public void playSong(int position) {
        playListActivity(position);
    }

    private void playListActivity(int position) {

        // The position is set first, and then the shared playList is cleared and refilled with
        // this activity's full song list, so the position indexes into that list.
        BeatleMusicPlayerApplication.getInstance().playSongPosition = position;
        BeatleMusicPlayerApplication.getInstance().playList.clear();
        BeatleMusicPlayerApplication.getInstance().playList.addAll(songsModelList);

        Intent playlistIntent = new Intent(AddPlaylistSongsActivity.this, PlaylistActivity.class);
        playlistIntent.putExtra("flag", 1);
        playlistIntent.putExtra("playStatus", 1);
        startActivity(playlistIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BackgroundUtility.isFullScreen(AddPlaylistSongsActivity.this, BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFullScreen());
        // Like the full-screen flag, the background is re-read on each resume, not only on
        // creation.
        changeBackground.setBackground(BackgroundUtility.getBackground(AddPlaylistSongsActivity.this));
    }
}
