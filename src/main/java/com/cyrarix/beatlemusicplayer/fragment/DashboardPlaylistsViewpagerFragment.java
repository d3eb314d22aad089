/*
 * Shows one dashboard page with the user's saved playlists, read from SQLite, and three song lists
 * (recently added, recently played, most played) that open in a sliding window. Tapping a playlist
 * title opens the activity for adding songs, and the entry row saves a new playlist name and
 * reloads the list. Song rows call back into playSong or selectOption, and the option menu then
 * plays, sets as ringtone, shares or deletes the song at songPosition. Three boolean flags track
 * whether the sliding window, the name entry row and the option menu are shown, and most handlers
 * close the menu first. The host must be a DashboardActivity, which onAttach stores before the
 * view is built.
 */
package com.cyrarix.beatlemusicplayer.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.activity.AddPlaylistSongsActivity;
import com.cyrarix.beatlemusicplayer.activity.DashboardActivity;
import com.cyrarix.beatlemusicplayer.activity.PlaylistActivity;
import com.cyrarix.beatlemusicplayer.adapter.PlaylistAdapter;
import com.cyrarix.beatlemusicplayer.adapter.PlaylistSongsRecyclerViewAdapter;
import com.cyrarix.beatlemusicplayer.adapter.SongsMenuListAdapter;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.config.ApplicationConfiguration;
import com.cyrarix.beatlemusicplayer.db.SQLiteHelper;
import com.cyrarix.beatlemusicplayer.listener.AddPlaylistListener;
import com.cyrarix.beatlemusicplayer.listener.SongsListViewListener;
import com.cyrarix.beatlemusicplayer.listener.SongsMenuListener;
import com.cyrarix.beatlemusicplayer.model.AddPlaylistModel;
import com.cyrarix.beatlemusicplayer.model.SongsModel;
import com.cyrarix.beatlemusicplayer.utility.SlidingPanelUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for the playlist adapter, the song row adapter and the option menu adapter,
 * so their row callbacks land in the methods below.
 */
public class DashboardPlaylistsViewpagerFragment extends Fragment implements AddPlaylistListener,SongsListViewListener,SongsMenuListener{

    @BindView(R.id.playlist_lv)
    ListView addPlaylistLV;
    @BindView(R.id.songs_rv)
    RecyclerView songsRV;
    @BindView(R.id.recently_added_tv)
    TextView recentlyAddedTV;
    @BindView(R.id.recently_played_tv)
    TextView recentlyPlayedTV;
    @BindView(R.id.most_played_tv)
    TextView mostPlayedTV;

    /*enter playlist view*/
    @BindView(R.id.enter_playlist_ll)
    LinearLayout enterPlaylistLL;
    @BindView(R.id.create_playlist_tv)
    TextView createPlaylistTV;
    @BindView(R.id.save_playlist_tv)
    TextView savePlaylistTV;
    @BindView(R.id.playlist_et)
    EditText playlistET;
    /*enter playlist view end*/



    @BindView(R.id.recently_added_playlist_window)
    SlidingPanelUtility recentlyAddedPlaylistWindow;

    @BindView(R.id.select_option_lv)
    ListView selectOptionLV;
    @BindView(R.id.select_option_window)
    SlidingPanelUtility selectOptionWindowSPU;

    /*color*/
    @BindColor(R.color.colorSkyBlue)
    int colorSkyBlue;
    @BindColor(R.color.colorWhite)
    int colorWhite;
    /*color end*/


    /*String*/
    @BindString(R.string.most_played)
    String mostPlayed;
    @BindString(R.string.recently_added)
    String recentlyAdded;
    @BindString(R.string.recently_played)
    String recentlyPlayed;

    /**
     * These two play when the sliding song window is shown and hidden.
     */
    Animation topToBottomAnim,bottomToTopAnim;
    /**
     * True while the playlist name entry row is hidden; createPlaylist and hideEterPlaylist flip
     * it.
     */
    boolean createPlaylistFlag = true;

    /*adapter*/
    PlaylistAdapter playlistAdapter;
    /**
     * Holds songsModelList itself, so the list handlers clear and refill that list and then call
     * notifyDataSetChanged instead of building a new adapter.
     */
    PlaylistSongsRecyclerViewAdapter playlistSongsRecyclerViewAdapter;
    /*adapter end*/

    /*model*/
    List<AddPlaylistModel> addPlaylistModelList = new ArrayList<>();
    /*model end*/

    DashboardActivity activity;
    /**
     * True while the sliding song window is hidden, so recentlyAddedPlaylistShow plays its show
     * animation only once until backRecentlyAddedPlaylistLL hides the window again.
     */
    boolean animFlag = true;

    /**
     * Songs currently shown in the sliding window; songPosition indexes into this list for
     * playing, sharing, deleting and setting a ringtone.
     */
    List<SongsModel> songsModelList = new ArrayList<>();

    Animation selectOptionAnimShow,selectOptionAnimHide;
    /**
     * Set by playSong and selectOption from the tapped row, then read later by the menu actions.
     */
    int songPosition;

    SongsMenuListAdapter songsMenuListAdapter;

    /**
     * True while the option menu is hidden.
     */
    boolean selectOptionFlag = true;

    /**
     * Passes the tab name to the fragment in its argument bundle under the key "tabName".
     */
    public static DashboardPlaylistsViewpagerFragment newInstance(String tabName) {
        Bundle args = new Bundle();
        DashboardPlaylistsViewpagerFragment fragment = new DashboardPlaylistsViewpagerFragment();
        args.putString("tabName",tabName);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dashboard_playlists_viewpager_fragment,container,false);
        // Binding must come before any use of the annotated views and colors below.
        ButterKnife.bind(this,view);

        // The flags are reset on every view creation so the first tap opens the menu, the
        // window and the name entry row instead of trying to close them.
        selectOptionFlag = true;
        animFlag = true;
        createPlaylistFlag = true;

        // The application context is used so that the loaded animations do not depend on the
        // activity.
        topToBottomAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(),R.anim.top_to_bottom_anim_300);
        bottomToTopAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(),R.anim.bottom_to_top_anim_300);

        selectOptionAnimShow = AnimationUtils.loadAnimation(getContext().getApplicationContext(),R.anim.menu_anim_show);
        selectOptionAnimHide = AnimationUtils.loadAnimation(getContext().getApplicationContext(),R.anim.menu_anim_hide);

        // Both calls read the same language index from the session: the first builds the option
        // menu strings and the second sets the text sizes and labels.
        setDataOnLanguage(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
        setTextSize(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());

        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        songsRV.setLayoutManager(layoutManager);

        // The adapter gets the activity stored in onAttach, which the fragment lifecycle runs
        // before onCreateView.
        playlistSongsRecyclerViewAdapter = new PlaylistSongsRecyclerViewAdapter(activity,songsModelList,this);
        songsRV.setAdapter(playlistSongsRecyclerViewAdapter);

        getPlaylist();

        return view;
    }

    public interface DashboardPlaylistListener {
        void hideNavigationListener();
    }

    /**
     * Index 0 gets 13sp text and every other index gets 10sp. The labels and the hint come from
     * the application instance, whatever the size branch.
     */
    public void setTextSize(int language) {
        if (language == 0) {
            recentlyAddedTV.setTextSize(13);
            recentlyPlayedTV.setTextSize(13);
            mostPlayedTV.setTextSize(13);
            createPlaylistTV.setTextSize(13);
            savePlaylistTV.setTextSize(13);
            playlistET.setTextSize(13);

        } else {
            recentlyAddedTV.setTextSize(10);
            recentlyPlayedTV.setTextSize(10);
            mostPlayedTV.setTextSize(10);
            createPlaylistTV.setTextSize(10);
            savePlaylistTV.setTextSize(10);
            playlistET.setTextSize(10);
        }

        recentlyAddedTV.setText(BeatleMusicPlayerApplication.getInstance().getRecentlyAdded());
        recentlyPlayedTV.setText(BeatleMusicPlayerApplication.getInstance().getRecentlyPlayed());
        mostPlayedTV.setText(BeatleMusicPlayerApplication.getInstance().getMostPlayed());
        createPlaylistTV.setText(BeatleMusicPlayerApplication.getInstance().getCreatePlaylist());
        savePlaylistTV.setText(BeatleMusicPlayerApplication.getInstance().getSavePlaylist());
        playlistET.setHint(BeatleMusicPlayerApplication.getInstance().getEnterPlaylistName());
    }

    /**
     * Picks the option menu strings for language indexes 0 to 9. Any other value leaves list null,
     * and that null goes to the adapter.
     */
    private void setDataOnLanguage(int language) {
        String[] list = null;
        switch (language) {
            case 0: {
                list = ApplicationConfiguration.playlistOptionListEnglish;
                break;
            }
            case 1: {
                list = ApplicationConfiguration.playlistOptionListSpanish;
                break;
            }
            case 2: {
                list = ApplicationConfiguration.playlistOptionListArabic;
                break;
            }
            case 3: {
                list = ApplicationConfiguration.playlistOptionListFrench;
                break;
            }
            case 4: {
                list = ApplicationConfiguration.playlistOptionListBengali;
                break;
            }
            case 5: {
                list = ApplicationConfiguration.playlistOptionListRussian;
                break;
            }
            case 6: {
                list = ApplicationConfiguration.playlistOptionListGerman;
                break;
            }
            case 7: {
                list = ApplicationConfiguration.playlistOptionListJapanese;
                break;
            }
            case 8: {
                list = ApplicationConfiguration.playlistOptionListPunjabi;
                break;
            }
            case 9: {
                list = ApplicationConfiguration.playlistOptionListTelugu;
                break;
            }
        }

        songsMenuListAdapter = new SongsMenuListAdapter(getContext().getApplicationContext(),list,this);
        selectOptionLV.setAdapter(songsMenuListAdapter);
        songsMenuListAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the playlist list from the database and sets a new adapter, so callers run it after
     * every insert or delete.
     */
    private void getPlaylist() {
        addPlaylistModelList.clear();
        SQLiteHelper sqLiteHelper = new SQLiteHelper(activity);
        addPlaylistModelList.addAll(sqLiteHelper.getAddPlaylistItemList());
        playlistAdapter = new PlaylistAdapter(activity,addPlaylistModelList,this);
        addPlaylistLV.setAdapter(playlistAdapter);
        playlistAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteAddPlaylistItem(AddPlaylistModel addPlaylistModel) {
        SQLiteHelper sqLiteHelper = new SQLiteHelper(activity);
        sqLiteHelper.deleteAddPlaylistItem(addPlaylistModel);
        getPlaylist();
    }

    @Override
    public void clickPlaylistTitle(AddPlaylistModel addPlaylistModel) {
        callAddPlaylistSongsActivity(addPlaylistModel.getName());
    }

    @OnClick(R.id.open_recently_added)
    void recentlyAdded() {
        // Each list handler first closes the option menu, then fills songsModelList, highlights
        // its own label in sky blue with the other two in white, and opens the window.
        hideSelectOption();

        songsModelList.clear();
        SQLiteHelper sqLiteHelper = new SQLiteHelper(activity);
        List<SongsModel> songTempList = sqLiteHelper.getAllSongs(2);

        // keep only the songs added on the same date as the newest one
        if (songTempList.size() > 0) {
            // Every song in the list is compared with the first song's date, ignoring case, so a
            // matching song further down is kept even after songs with other dates.
            String topDate = (songTempList.get(0).getDate());
            for (int i = 0; i < songTempList.size(); i++){
                if (songTempList.get(i).getDate().equalsIgnoreCase(topDate)){
                    songsModelList.add(songTempList.get(i));
                }
            }
        }

        playlistSongsRecyclerViewAdapter.notifyDataSetChanged();
        recentlyAddedTV.setTextColor(colorSkyBlue);
        recentlyPlayedTV.setTextColor(colorWhite);
        mostPlayedTV.setTextColor(colorWhite);
        recentlyAddedPlaylistShow();
    }

    @OnClick(R.id.open_recently_played)
    void recentlyPlayed() {
        hideSelectOption();

        songsModelList.clear();
        SQLiteHelper sqLiteHelper = new SQLiteHelper(activity);
        List<SongsModel> songTempList = sqLiteHelper.getAllSongs(1);
        // Keeps at most the first 30 songs: with 45 songs only indexes 0 to 29 are shown, and with
        // 12 songs all 12 are.
        if (songTempList.size() >= 30) {
            for (int i = 0; i < 30; i++){
                songsModelList.add(songTempList.get(i));
            }
        } else {
            songsModelList.addAll(songTempList);
        }

        playlistSongsRecyclerViewAdapter.notifyDataSetChanged();
        recentlyAddedTV.setTextColor(colorWhite);
        recentlyPlayedTV.setTextColor(colorSkyBlue);
        mostPlayedTV.setTextColor(colorWhite);
        recentlyAddedPlaylistShow();
    }

    @OnClick(R.id.open_most_played)
    void mostPlayed() {
        hideSelectOption();

        songsModelList.clear();
        SQLiteHelper sqLiteHelper = new SQLiteHelper(activity);
        List<SongsModel> songTempList = sqLiteHelper.getAllSongs(3);
        // Keeps at most the first 50 songs, so a list of 45 is shown whole and a list of 70 is cut
        // to 50.
        if (songTempList.size() >= 50) {
            for (int i = 0; i < 50; i++){
                songsModelList.add(songTempList.get(i));
            }
        } else {
            songsModelList.addAll(songTempList);
        }
        playlistSongsRecyclerViewAdapter.notifyDataSetChanged();
        recentlyAddedTV.setTextColor(colorWhite);
        recentlyPlayedTV.setTextColor(colorWhite);
        mostPlayedTV.setTextColor(colorSkyBlue);
        recentlyAddedPlaylistShow();
    }


    /*recently added part start*/
    @OnClick(R.id.back_layout)
    void backRecentlyAddedPlaylistLL(){
        recentlyAddedTV.setTextColor(colorWhite);
        recentlyPlayedTV.setTextColor(colorWhite);
        mostPlayedTV.setTextColor(colorWhite);
        // The window is hidden only if it is currently shown, and the flag is reset so the next
        // list tap opens it again.
        if (animFlag == false){
            recentlyAddedPlaylistWindow.setVisibility(View.GONE);
            recentlyAddedPlaylistWindow.startAnimation(bottomToTopAnim);
            animFlag = true;
        }

        hideSelectOption();
    }

    /**
     * Binding a click listener makes the window clickable, so taps on its empty area are consumed
     * rather than reaching the views behind it.
     */
    @OnClick(R.id.recently_added_playlist_window)
    void recentlyAddedPlaylistWindow(){

    }

    /**
     * Returning false lets the touch go on to the window's normal handling after the menu is
     * closed.
     */
    @OnTouch(R.id.recently_added_playlist_window)
    protected boolean recentlyAddedPlaylistWindowTouch() {
        hideSelectOption();
        return false;
    }

    private void recentlyAddedPlaylistShow(){
        if (animFlag == true){
            recentlyAddedPlaylistWindow.setVisibility(View.VISIBLE);
            recentlyAddedPlaylistWindow.startAnimation(topToBottomAnim);
            animFlag = false;
        }
    }
    /*recently added part end*/



    private void callAddPlaylistSongsActivity(String playlistName){
        Intent intent = new Intent(activity, AddPlaylistSongsActivity.class);
        intent.putExtra(activity.getResources().getString(R.string.playlist_name),playlistName);
        startActivity(intent);
    }

    /*enter playlist code start*/
    @OnClick(R.id.open_create_playlist)
    void createPlaylist(){
        // Toggles the entry row: the first tap shows the row and the save button and raises the
        // keyboard, and the next tap clears and hides them.
        if (createPlaylistFlag == true){
            enterPlaylistLL.setVisibility(View.VISIBLE);
            savePlaylistTV.setVisibility(View.VISIBLE);

            createPlaylistFlag = false;

            showKeyboard();
        }else {
            hideEterPlaylist();
        }
    }

    private void hideEterPlaylist(){
        // The guard keeps the text clear and the keyboard hide from running when the row is
        // already hidden.
        if (createPlaylistFlag == false){
            playlistET.setText("");
            enterPlaylistLL.setVisibility(View.GONE);
            savePlaylistTV.setVisibility(View.GONE);

            createPlaylistFlag = true;

            hideKeyboard();
        }
    }

    @OnClick(R.id.save_playlist_tv)
    void savePlaylist(){
        // Names are trimmed before the check and before saving, so "  Rock  " is stored as "Rock"
        // and a name of spaces only is refused.
        if (playlistET.getText().toString().trim().length() > 0){
            AddPlaylistModel addPlaylistModel = new AddPlaylistModel();
            addPlaylistModel.setName(playlistET.getText().toString().trim());
            // The entry row stays open after a save, so more names can be typed in a row.
            playlistET.setText("");
            SQLiteHelper sqLiteHelper = new SQLiteHelper(activity);
            sqLiteHelper.insertAddPlaylistItem(addPlaylistModel);
            getPlaylist();
        }else {
            playlistET.requestFocus();
            // An empty error text still marks the field with the error icon, which shows the user
            // that the name is missing.
            playlistET.setError("");
        }
    }


    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which hideKeyboard does
        // with the edit text's window token.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(playlistET.getWindowToken(), 0);
    }
    /*enter playlist code end*/


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a DashboardActivity; any other activity makes this cast throw a
        // ClassCastException.
        this.activity = (DashboardActivity) activity;
    }

    @Override
    public void openPlaylist(AddPlaylistModel addPlaylistModel) {

    }

    @Override
    public void playSong(int position, String type) {
        hideSelectOption();
        songPosition = position;
        playListActivity();
    }

    /**
     * Copies the shown songs into the application's shared play list and sets the start index
     * before opening the player screen, which is where the song plays.
     */
    private void playListActivity() {
        BeatleMusicPlayerApplication.getInstance().playSongPosition = songPosition;
        BeatleMusicPlayerApplication.getInstance().playList.clear();
        BeatleMusicPlayerApplication.getInstance().playList.addAll(songsModelList);
        Intent intent = new Intent(activity, PlaylistActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("playStatus", 1);
        startActivity(intent);
    }


    /**
     * A second call hides the menu whatever row it comes from, though songPosition is still
     * updated to that row.
     */
    @Override
    public void selectOption(int position, String show) {
        songPosition = position;

        if (selectOptionFlag){
            // The 0.5 delay starts each menu row's animation half an animation length after the
            // one before it, so the rows appear one after another.
            LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(activity, R.anim.navigation_anim_show), 0.5f);
            selectOptionLV.setLayoutAnimation(controller);
            selectOptionLV.startLayoutAnimation();

            selectOptionWindowSPU.setVisibility(View.VISIBLE);

            selectOptionWindowSPU.startAnimation(selectOptionAnimShow);
            selectOptionFlag = false;
        }else {
            selectOptionWindowSPU.setVisibility(View.GONE);
            selectOptionWindowSPU.startAnimation(selectOptionAnimHide);
            selectOptionFlag = true;
        }
    }

    /**
     * Menu rows are handled by index: 0 plays, 1 sets the ringtone, 2 shares and 3 deletes the
     * song at songPosition. Any other index does nothing.
     */
    @Override
    public void songsMenuListener(int position) {
        switch (position){
            case 0:
                hideSelectOption();
                playListActivity();
                break;
            case 1:
                hideSelectOption();

                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From Android M on, setting the ringtone needs the write settings permission.
                    // Without it the system settings screen for this package opens and no ringtone
                    // is set, so the user must choose the option again after granting it.
                    if (!Settings.System.canWrite(activity)) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    }else {
                        setRingtone();
                    }
                }else {
                    setRingtone();
                }
                break;
            case 2:
                hideSelectOption();
                shareFile();
                break;
            case 3:
                hideSelectOption();
                deleteFile();
                break;
        }
    }

    /**
     * The toast appears only if the file existed. A file that could not be deleted is told and
     * nothing else happens; otherwise playback is stopped, the shared list is reset and the
     * dashboard is restarted on tab 2, also when the file was already gone.
     */
    private void deleteFile(){
        // The path comes from the song at songPosition in the list now shown.
        File file = new File(songsModelList.get(songPosition).getPath());
        if (file.exists()){
            if (!file.delete()){
                activity.showToast("Song not deleted");
                return;
            }
            activity.showToast("Song deleted");
        }

        // stop runs only while the player is playing; the shared list and start index are reset in
        // either case.
        if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying()){
            BeatleMusicPlayerApplication.getInstance().mediaPlayer.stop();
        }
        BeatleMusicPlayerApplication.getInstance().playSongPosition = 0;
        BeatleMusicPlayerApplication.getInstance().resetSongList();
        activity.finish();
        // The new dashboard gets tab position 2 as an extra, so it reopens on that tab.
        Intent intent = new Intent(activity,DashboardActivity.class);
        intent.putExtra(getString(R.string.tab_position),2);
        startActivity(intent);
    }

    private void shareFile(){
        File file = new File(songsModelList.get(songPosition).getPath());
        // The URI is built by hand from the absolute path with the file scheme, and the read grant
        // flag goes with it.
        Uri uri = Uri.parse("file://"+file.getAbsolutePath());
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setType("audio/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // The share text is the shareBody string and the shareLink string on separate lines.
        share.putExtra(Intent.EXTRA_TEXT,activity.getResources().getString(R.string.shareBody)+"\n"+activity.getResources().getString(R.string.shareLink));
        startActivity(Intent.createChooser(share, "Share audio File"));
    }

    /**
     * Adds a MediaStore row marked as a ringtone for the selected file, or marks the file's
     * existing row, then makes that row's URI the default ringtone.
     */
    private void setRingtone(){
        File file = new File(songsModelList.get(songPosition).getPath());
        ContentValues values = new ContentValues();
        // The row gets the file's path, the song's title and artist, and the file size in bytes.
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, songsModelList.get(songPosition).getTitle());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.Audio.Media.ARTIST, songsModelList.get(songPosition).getArtist());
        activity.putTypeAndDuration(values, file.getAbsolutePath());
        // These flags mark the row as a ringtone only, not as a notification, alarm or music
        // entry.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        // getContentUriForPath picks the internal or external audio table by where the path lies,
        // so the insert and the fallback both work on the table that holds this file.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        Uri newUri = activity.getContentResolver().insert(uri, values);
        if (newUri == null){
            // The file already has its row (a path has one row): that row is marked and used.
            newUri = activity.markExistingRowAsRingtone(uri, file.getAbsolutePath());
        }
        if (newUri == null){
            activity.showToast("Ringtone not set");
            return;
        }

        // Only a row URI that is not null reaches this point.
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, newUri);
        activity.showToast("Ringtone set successfully");
    }

    /**
     * Touching the song list closes the menu and returns false, so scrolling and row taps still
     * work.
     */
    @OnTouch(R.id.songs_rv)
    protected boolean songsRL() {
        hideSelectOption();
        return false;
    }

    /**
     * Called at the start of most handlers so any other action closes an open menu; the guard
     * keeps the hide animation from playing when the menu is already hidden.
     */
    private void hideSelectOption(){
        if (selectOptionFlag == false){
            selectOptionWindowSPU.setVisibility(View.GONE);
            selectOptionWindowSPU.startAnimation(selectOptionAnimHide);
            selectOptionFlag = true;
        }
    }
}
