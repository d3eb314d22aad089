/*
 * Shows one folder level of storage as two lists, subfolders and audio files, keeping only entries
 * that match a song in the application's songList. getFiles rebuilds both lists from the root
 * directory path stored on the application object. Folder clicks and the back button change that
 * stored root, then relist it. A long press on a file records its index in songPosition and
 * toggles a sliding menu. The menu plays, sets as ringtone, shares or deletes that file. The two
 * adapters share folderList and songsModelList, which are edited in place and never replaced.
 */
package com.cyrarix.beatlemusicplayer.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.activity.DashboardActivity;
import com.cyrarix.beatlemusicplayer.activity.PlaylistActivity;
import com.cyrarix.beatlemusicplayer.adapter.MyFilesFilesAdapter;
import com.cyrarix.beatlemusicplayer.adapter.MyFilesFolderAdapter;
import com.cyrarix.beatlemusicplayer.adapter.SongsMenuListAdapter;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.config.ApplicationConfiguration;
import com.cyrarix.beatlemusicplayer.listener.FilesFolderListener;
import com.cyrarix.beatlemusicplayer.listener.SongsListViewListener;
import com.cyrarix.beatlemusicplayer.listener.SongsMenuListener;
import com.cyrarix.beatlemusicplayer.model.FilesFolderModel;
import com.cyrarix.beatlemusicplayer.model.SongsModel;
import com.cyrarix.beatlemusicplayer.utility.SlidingPanelUtility;
import com.cyrarix.beatlemusicplayer.widget.ExpandableHeightListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DashboardMyFilesViewpagerFragment extends Fragment implements SongsListViewListener, SongsMenuListener, FilesFolderListener {

    /**
     * getParentDir moves up only while the stored root path is longer than this string.
     */
    String isRootDir = System.getenv("ANDROID_STORAGE");
    @BindView(R.id.folder_lv)
    ExpandableHeightListView folderLV;
    @BindView(R.id.files_lv)
    ExpandableHeightListView filesLV;
    @BindView(R.id.select_option_window)
    SlidingPanelUtility selectOptionWindowSPU;
    @BindView(R.id.select_option_lv)
    ListView selectOptionLV;
    @BindView(R.id.files_path_tv)
    TextView filesPathTV;
    @BindView(R.id.dir_text_tv)
    TextView dirTextTV;


    DashboardActivity activity;
    /**
     * Both lists are handed to the adapters in onCreateView, so they are cleared and refilled in
     * place; assigning new lists would leave the adapters showing stale data.
     */
    List<FilesFolderModel> folderList = new ArrayList<>();
    List<SongsModel> songsModelList = new ArrayList<>();
    /**
     * Index into songsModelList of the file the menu or play action applies to, set by playSong
     * and selectOption.
     */
    int songPosition;
    MyFilesFolderAdapter myFilesFolderAdapter;
    MyFilesFilesAdapter myFilesFilesAdapter;

    SongsMenuListAdapter songsMenuListAdapter;
    /**
     * True means the option panel is hidden; selectOption and hideSelectOption flip it together
     * with the panel's visibility.
     */
    boolean selectOptionFlag = true;
    Animation selectOptionAnimShow, selectOptionAnimHide;

    public static DashboardMyFilesViewpagerFragment newInstance(String tabName) {

        DashboardMyFilesViewpagerFragment f = new DashboardMyFilesViewpagerFragment();
        Bundle args = new Bundle();
        args.putString("tabName", tabName);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.dashboard_myfiles_viewpager_fragment, container, false);
        ButterKnife.bind(this, view);

        // activity was set in onAttach, which runs before onCreateView, so the adapters get the
        // host activity here.
        myFilesFolderAdapter = new MyFilesFolderAdapter(activity, folderList, this);
        folderLV.setAdapter(myFilesFolderAdapter);
        myFilesFolderAdapter.notifyDataSetChanged();
        folderLV.setExpanded(true);

        myFilesFilesAdapter = new MyFilesFilesAdapter(activity, songsModelList, this);
        filesLV.setAdapter(myFilesFilesAdapter);
        myFilesFilesAdapter.notifyDataSetChanged();
        filesLV.setExpanded(true);

        // Reset on each view creation, because the newly inflated panel starts out hidden.
        selectOptionFlag = true;
        selectOptionAnimShow = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.menu_anim_show);
        selectOptionAnimHide = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.menu_anim_hide);

        // The stored language index picks which label array the option menu shows.
        setDataOnLanguage(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
        setTextSize(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());

        // Lists whatever directory the application last stored, so returning to this tab resumes
        // at the same folder.
        getFiles(BeatleMusicPlayerApplication.getInstance().getRootDir());
        return view;
    }

    /**
     * The language argument is not used; the label text comes from the application's stored
     * directory.
     */
    public void setTextSize(int language) {
        dirTextTV.setText(BeatleMusicPlayerApplication.getInstance().getDirectory());
    }

    /**
     * Indexes 0 to 9 each pick one label array. Any other value passes null to the adapter.
     * Whichever array is chosen, songsMenuListener reads positions 0 to 3 as play, ringtone, share
     * and delete.
     */
    private void setDataOnLanguage(int language) {
        String[] playlistOptionList = null;
        switch (language) {
            case 0:
                playlistOptionList = ApplicationConfiguration.playlistOptionListEnglish;
                break;
            case 1:
                playlistOptionList = ApplicationConfiguration.playlistOptionListSpanish;
                break;
            case 2:
                playlistOptionList = ApplicationConfiguration.playlistOptionListArabic;
                break;
            case 3:
                playlistOptionList = ApplicationConfiguration.playlistOptionListFrench;
                break;
            case 4:
                playlistOptionList = ApplicationConfiguration.playlistOptionListBengali;
                break;
            case 5:
                playlistOptionList = ApplicationConfiguration.playlistOptionListRussian;
                break;
            case 6:
                playlistOptionList = ApplicationConfiguration.playlistOptionListGerman;
                break;
            case 7:
                playlistOptionList = ApplicationConfiguration.playlistOptionListJapanese;
                break;
            case 8:
                playlistOptionList = ApplicationConfiguration.playlistOptionListPunjabi;
                break;
            case 9:
                playlistOptionList = ApplicationConfiguration.playlistOptionListTelugu;
                break;
        }
        songsMenuListAdapter = new SongsMenuListAdapter(getContext().getApplicationContext(), playlistOptionList, this);
        selectOptionLV.setAdapter(songsMenuListAdapter);
        songsMenuListAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.backDir_ll)
    protected void getParentDir() {

        // For example, with a root of "/storage/emulated/0", going back does not list the real
        // parent folder. It shows a single fixed entry "0" under "/storage/emulated" instead.
        if (BeatleMusicPlayerApplication.getInstance().getRootDir().length() > isRootDir.length()) {
            if (BeatleMusicPlayerApplication.getInstance().getRootDir().equalsIgnoreCase("/storage/emulated/0")) {
                // This branch clears only folderList, so songsModelList keeps the files of the
                // folder just left.
                folderList.clear();
                filesPathTV.setText("/storage/emulated/");
                BeatleMusicPlayerApplication.getInstance().setRootDir("/storage/emulated");

                FilesFolderModel filesFolderModel = new FilesFolderModel();
                filesFolderModel.setName("0");
                filesFolderModel.setPath("/storage/emulated/0");
                folderList.add(filesFolderModel);
                myFilesFolderAdapter.notifyDataSetChanged();
            } else {
                File dir = new File(BeatleMusicPlayerApplication.getInstance().getRootDir());
                File dir1 = new File(dir.getAbsolutePath());
                // Any other root is replaced by its parent path and listed again through getFiles.
                BeatleMusicPlayerApplication.getInstance().setRootDir(dir1.getParent());
                getFiles(BeatleMusicPlayerApplication.getInstance().getRootDir());
            }
        }
    }

    @Override
    public void onFolderClick(int position, FilesFolderModel filesFolderModel) {
        // Mirrors the special case in getParentDir, so "/storage/emulated" always shows only the
        // fixed "0" entry whether reached by back or by click.
        if (filesFolderModel.getPath().equalsIgnoreCase("/storage/emulated")) {
            folderList.clear();
            filesPathTV.setText("/storage/emulated/");
            BeatleMusicPlayerApplication.getInstance().setRootDir("/storage/emulated");

            FilesFolderModel filesFolderModel1 = new FilesFolderModel();
            filesFolderModel1.setName("0");
            filesFolderModel1.setPath("/storage/emulated/0");
            folderList.add(filesFolderModel1);
            myFilesFolderAdapter.notifyDataSetChanged();
        } else {
            BeatleMusicPlayerApplication.getInstance().setRootDir(filesFolderModel.getPath());
            getFiles(BeatleMusicPlayerApplication.getInstance().getRootDir());
        }
    }

    /**
     * Rebuilds both lists. An entry is shown only if some song in the application's songList has a
     * path containing the entry's canonical path (a folder's followed by the separator, so a
     * folder named as the start of another's does not match). This is a substring test, not a
     * prefix test.
     */
    private void getFiles(String rootDirPath) {
        // The path label always gets a trailing slash, e.g. "/storage/emulated/0/Music/".
        filesPathTV.setText(rootDirPath + "/");
        folderList.clear();
        songsModelList.clear();
        File mDir = new File(rootDirPath);
        try {
            File[] dirFiles = mDir.listFiles();
            // A folder that cannot be listed (or no folder) gives null: it lists nothing.
            for (File file : dirFiles != null ? dirFiles : new File[0]) {
                if (file.isDirectory()) {
                    // Songs are scanned in list order. The break after the first match keeps each
                    // folder to one row, however many songs lie below it.
                    for (int i = 0; i < BeatleMusicPlayerApplication.getInstance().songList.size(); i++) {
                        if (BeatleMusicPlayerApplication.getInstance().songList.get(i).getPath().contains(file.getCanonicalPath() + File.separator)) {
                            FilesFolderModel filesFolderModel = new FilesFolderModel();
                            filesFolderModel.setName(file.getName());
                            filesFolderModel.setPath(file.getCanonicalPath());
                            folderList.add(filesFolderModel);
                            myFilesFolderAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < BeatleMusicPlayerApplication.getInstance().songList.size(); i++) {
                        // For a file, the test has no trailing separator: the first song whose
                        // path contains the file's canonical path supplies all the row's fields.
                        // The row is built with an empty first field, two zeros and the song's id.
                        if (BeatleMusicPlayerApplication.getInstance().songList.get(i).getPath().contains(file.getCanonicalPath())) {
                            SongsModel songsModel = new SongsModel("", BeatleMusicPlayerApplication.getInstance().songList.get(i).getTitle(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getPath(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getSize(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getArtist(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getAlbum(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getAlbum_id(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getDuration(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getDate(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getTrack(), 0, 0,
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getId());
                            songsModelList.add(songsModel);
                            myFilesFilesAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Runs even when nothing was added, so the cleared lists are redrawn empty.
        myFilesFolderAdapter.notifyDataSetChanged();
        myFilesFilesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a DashboardActivity; any other activity makes this cast throw
        // ClassCastException.
        this.activity = (DashboardActivity) activity;
    }

    @Override
    public void playSong(int position, String movie) {
        hideSelectOption();
        // Stored before playListActivity reads it as the start index.
        songPosition = position;
        playListActivity();
    }

    private void playListActivity() {
        // The whole visible file list becomes the shared playlist. With three files and position
        // 1, PlaylistActivity receives all three and starts at the second.
        BeatleMusicPlayerApplication.getInstance().playSongPosition = songPosition;
        BeatleMusicPlayerApplication.getInstance().playList.clear();
        BeatleMusicPlayerApplication.getInstance().playList.addAll(songsModelList);
        Intent intent = new Intent(activity, PlaylistActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("playStatus", 1);
        startActivity(intent);
    }

    @Override
    public void selectOption(int position, String movie) {

        // Set before toggling, so the menu actions act on the row whose menu was opened last.
        songPosition = position;

        if (selectOptionFlag) {

            // With a delay of 0.5, each menu item starts its animation half an animation length
            // after the previous one.
            LayoutAnimationController animationController = new LayoutAnimationController(AnimationUtils.loadAnimation(activity, R.anim.navigation_anim_show), 0.5f);
            selectOptionLV.setLayoutAnimation(animationController);
            selectOptionLV.startLayoutAnimation();
            selectOptionWindowSPU.setVisibility(View.VISIBLE);
            selectOptionWindowSPU.startAnimation(selectOptionAnimShow);
            selectOptionFlag = false;
        } else {
            // Tapping the same or another row while the panel is open only closes it; the tap does
            // not reopen it for the new row.
            selectOptionWindowSPU.setVisibility(View.GONE);
            selectOptionWindowSPU.startAnimation(selectOptionAnimHide);
            selectOptionFlag = true;
        }
    }

    @Override
    public void songsMenuListener(int pos) {

        switch (pos) {
            case 0:
                hideSelectOption();
                playListActivity();
                break;
            case 1:
                hideSelectOption();
                // From API 23, changing the default ringtone needs the write-settings grant.
                // Without it, the system screen for this package opens, and the ringtone is not
                // set until the option is chosen again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.System.canWrite(activity)) {
                        setRingtone();
                    } else {
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    // Older API levels have no runtime grant check, so the ringtone is set
                    // directly.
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
            default:
                break;
        }
    }

    /**
     * After the delete, playback stops, the song list is reset and DashboardActivity restarts on
     * tab 2, instead of refreshing this list. The toast shows only when the file existed; a file
     * that could not be deleted is told and nothing else happens.
     */
    private void deleteFile() {
        // Uses the row chosen through selectOption, so songPosition must still index
        // songsModelList.
        File file = new File(songsModelList.get(songPosition).getPath());
        if (file.exists()) {
            if (!file.delete()) {
                activity.showToast("Song not deleted");
                return;
            }
            activity.showToast("Song deleted");
        }


        // Stops the player whenever it is playing, even when the deleted file is not the current
        // song.
        if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying()) {
            BeatleMusicPlayerApplication.getInstance().mediaPlayer.stop();
        }
        // The start index goes back to 0, because the restarted dashboard rebuilds its lists and
        // an old index could point past the end.
        BeatleMusicPlayerApplication.getInstance().playSongPosition = 0;
        BeatleMusicPlayerApplication.getInstance().resetSongList();
        activity.finish();

        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.putExtra(getString(R.string.tab_position), 2);
        startActivity(intent);
    }

    private void shareFile() {

        File file = new File(songsModelList.get(songPosition).getPath());
        // The stream is a file URI built from the absolute path. The extra text joins two string
        // resources with a newline.
        Uri uri = Uri.parse("file://" + file.getAbsolutePath());
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setType("audio/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.shareBody) + "\n" + activity.getResources().getString(R.string.shareLink));
        startActivity(Intent.createChooser(share, "Share audio File"));
    }

    /**
     * Inserts a new MediaStore row for the file, marked as ringtone only, or marks the file's
     * existing row, and makes that row's URI the default ringtone.
     */
    private void setRingtone() {
        // Title and artist come from the list row; size is read from the file itself.
        File file = new File(songsModelList.get(songPosition).getPath());
        String path = file.getAbsolutePath();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.TITLE, songsModelList.get(songPosition).getTitle());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.Audio.Media.ARTIST, songsModelList.get(songPosition).getArtist());
        activity.putTypeAndDuration(values, path);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        // The content table, internal or external audio, is picked from the file's path, and both
        // the insert and the fallback use it.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        Uri newUri = activity.getContentResolver().insert(uri, values);
        if (newUri == null) {
            // The file already has its row (a path has one row): that row is marked and used.
            newUri = activity.markExistingRowAsRingtone(uri, path);
        }
        if (newUri == null) {
            activity.showToast("Ringtone not set");
            return;
        }
        // Writes the system default ringtone setting, which on API 23 and later is reached only
        // after the grant check in songsMenuListener.
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, newUri);
        activity.showToast("Ringtone set successfully");

    }

    @OnTouch({R.id.scrollview})
    protected boolean parent() {
        hideSelectOption();
        return false;
    }

    /**
     * Does nothing when the panel is already hidden, so every action can call it first.
     */
    private void hideSelectOption() {
        if (!selectOptionFlag) {
            selectOptionWindowSPU.setVisibility(View.GONE);
            selectOptionWindowSPU.startAnimation(selectOptionAnimHide);
            selectOptionFlag = true;
        }
    }

}
