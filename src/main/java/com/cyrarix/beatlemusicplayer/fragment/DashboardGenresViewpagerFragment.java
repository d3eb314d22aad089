package com.cyrarix.beatlemusicplayer.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.activity.DashboardActivity;
import com.cyrarix.beatlemusicplayer.activity.PlaylistActivity;
import com.cyrarix.beatlemusicplayer.adapter.GenresRecyclerViewAdapter;
import com.cyrarix.beatlemusicplayer.adapter.PlaylistSongsRecyclerViewAdapter;
import com.cyrarix.beatlemusicplayer.adapter.SongsMenuListAdapter;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.config.ApplicationConfiguration;
import com.cyrarix.beatlemusicplayer.listener.GenresRecyclerViewListener;
import com.cyrarix.beatlemusicplayer.listener.SongsListViewListener;
import com.cyrarix.beatlemusicplayer.listener.SongsMenuListener;
import com.cyrarix.beatlemusicplayer.model.SongsModel;
import com.cyrarix.beatlemusicplayer.utility.SlidingPanelUtility;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Genres tab of the dashboard. It lists every genre found in the song tags. Tapping a genre slides
 * in a panel with that genre's songs. Each song has an options menu with Play, Set Ringtone, Share
 * and Delete.
 */
public class DashboardGenresViewpagerFragment extends Fragment implements
        GenresRecyclerViewListener,SongsListViewListener,SongsMenuListener
{
    @BindView(R.id.genres_rv)
    RecyclerView genresRV;
    @BindView(R.id.recently_added_playlist_window)
    SlidingPanelUtility recentlyAddedPlaylistWindow;
    @BindView(R.id.songs_rv)
    RecyclerView songsRV;
    @BindView(R.id.playlist_title_tv)
    TextView playlistTitleTV;
    @BindView(R.id.select_option_window)
    SlidingPanelUtility selectOptionWindowSPU;
    @BindView(R.id.select_option_lv)
    ListView selectOptionLV;

    GenresRecyclerViewAdapter genresRecyclerViewAdapter;
    PlaylistSongsRecyclerViewAdapter playlistSongsRecyclerViewAdapter;
    SongsMenuListAdapter songsMenuListAdapter;

    /**
     * True while the genre songs panel is hidden. The back handler only animates the panel out
     * when this is false.
     */
    boolean animFlag = true;

    DashboardActivity activity;
    Animation topToBottomAnim, bottomToTopAnim;
    Animation selectOptionAnimShow,selectOptionAnimHide;

    List<SongsModel> songsModelList = new ArrayList<>();

    /**
     * True while the options menu is hidden. selectOption toggles it and hideSelectOption sets it
     * back to true.
     */
    boolean selectOptionFlag = true;
    /**
     * Index into songsModelList of the last song tapped. Play, ringtone, share and delete all act
     * on this index.
     */
    int songPosition;

    public static DashboardGenresViewpagerFragment newInstance(String tabName)
    {
        DashboardGenresViewpagerFragment dashboardGenresViewpagerFragment = new DashboardGenresViewpagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabName", tabName);
        dashboardGenresViewpagerFragment.setArguments(bundle);

        return dashboardGenresViewpagerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.dashboard_genres_viewpager_fragment, container, false);
        ButterKnife.bind(this, rootView);

        // The fragment can outlive its view, so both flags are reset to keep state from an earlier
        // view from carrying over.
        selectOptionFlag = true;
        animFlag = true;

        topToBottomAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.top_to_bottom_anim_300);
        bottomToTopAnim = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.bottom_to_top_anim_300);
        selectOptionAnimShow = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.menu_anim_show);
        selectOptionAnimHide = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.menu_anim_hide);

        setDataOnLanguage(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        songsRV.setLayoutManager(linearLayoutManager);
        // The adapter is given songsModelList itself. Clearing or appending to this list and then
        // calling notifyDataSetChanged is how the song panel gets updated.
        playlistSongsRecyclerViewAdapter = new PlaylistSongsRecyclerViewAdapter(activity, songsModelList, this);
        songsRV.setAdapter(playlistSongsRecyclerViewAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        genresRV.setLayoutManager(linearLayoutManager1);
        // The adapter is given the application-wide genresList itself. GetArtistsListAsyncTask
        // fills that list later, on the UI thread, and then notifies this adapter.
        genresRecyclerViewAdapter = new GenresRecyclerViewAdapter(activity,BeatleMusicPlayerApplication.getInstance().genresList,this);
        genresRV.setAdapter(genresRecyclerViewAdapter);
        genresRecyclerViewAdapter.notifyDataSetChanged();

        // The genre scan runs off the UI thread. It only fills genresList when that list is empty,
        // so later views reuse the cached result.
        new GetArtistsListAsyncTask().execute();

        return rootView;
    }

    /**
     * Picks the menu labels by language index 0 to 9. Any other value leaves stringsArray null.
     * Label order must match the cases in songsMenuListener: Play, Ringtone, Share, Delete.
     */
    private void setDataOnLanguage(int selectLanguage)
    {
        String[] stringsArray = null;
        switch (selectLanguage)
        {
            case 0:
                stringsArray = ApplicationConfiguration.playlistOptionListEnglish;
                break;
            case 1:
                stringsArray = ApplicationConfiguration.playlistOptionListSpanish;
                break;
            case 2:
                stringsArray = ApplicationConfiguration.playlistOptionListArabic;
                break;
            case 3:
                stringsArray = ApplicationConfiguration.playlistOptionListFrench;
                break;
            case 4:
                stringsArray = ApplicationConfiguration.playlistOptionListBengali;
                break;
            case 5:
                stringsArray = ApplicationConfiguration.playlistOptionListRussian;
                break;
            case 6:
                stringsArray = ApplicationConfiguration.playlistOptionListGerman;
                break;
            case 7:
                stringsArray = ApplicationConfiguration.playlistOptionListJapanese;
                break;
            case 8:
                stringsArray = ApplicationConfiguration.playlistOptionListPunjabi;
                break;
            case 9:
                stringsArray = ApplicationConfiguration.playlistOptionListTelugu;
                break;
        }

        songsMenuListAdapter = new SongsMenuListAdapter(getContext().getApplicationContext(), stringsArray, this);
        selectOptionLV.setAdapter(songsMenuListAdapter);
        songsMenuListAdapter.notifyDataSetChanged();
    }

    // ****************** Click events ****************** //
    @Override
    public void onGenresClick(int position)
    {
        recentlyAddedPlaylistWindow.setVisibility(View.VISIBLE);
        recentlyAddedPlaylistWindow.startAnimation(topToBottomAnim);
        animFlag = false;

        playlistTitleTV.setText(BeatleMusicPlayerApplication.getInstance().genresList.get(position));

        // The previous genre's songs are cleared and the view refreshed before the scan starts.
        // The task then fills this same list with its matches.
        songsModelList.clear();
        playlistSongsRecyclerViewAdapter.notifyDataSetChanged();
        new GenresSongsListAsyncTask(BeatleMusicPlayerApplication.getInstance().genresList.get(position)).execute();
    }

    @OnClick(R.id.back_recently_added_playlist_ll)
    void backRecentlyAddedPlaylistLL()
    {
        // The panel is only hidden when it is showing, so repeated back taps do not replay the
        // exit animation.
        if (!animFlag) {
            recentlyAddedPlaylistWindow.setVisibility(View.GONE);
            recentlyAddedPlaylistWindow.startAnimation(bottomToTopAnim);
            animFlag = true;
        }
        hideSelectOption();
    }

    /**
     * Registering a click handler makes the panel clickable, so taps on its empty area are
     * consumed by the panel instead of being passed on.
     */
    @OnClick(R.id.recently_added_playlist_window)
    void recentlyAddedPlaylistWindow() {}

    /**
     * Returning false leaves the touch unconsumed, so scrolling and item clicks still work. The
     * only side effect is closing the menu.
     */
    @OnTouch(R.id.songs_rv)
    protected boolean songsRL()
    {
        hideSelectOption();
        return false;
    }

    @OnTouch(R.id.recently_added_playlist_window)
    protected boolean recentlyAddedPlaylistWindowTouch()
    {
        hideSelectOption();
        return false;
    }

    // ****************** Songs Click events ****************** //
    @Override
    public void playSong(int position,String path)
    {
        hideSelectOption();
        songPosition = position;
        playListActivity();
    }

    private void playListActivity()
    {
        // PlaylistActivity plays from the shared playList. The current genre's songs are copied
        // there, and playSongPosition indexes into that copy.
        BeatleMusicPlayerApplication.getInstance().playSongPosition = songPosition;
        BeatleMusicPlayerApplication.getInstance().playList.clear();
        BeatleMusicPlayerApplication.getInstance().playList.addAll(songsModelList);

        Intent intent = new Intent(activity, PlaylistActivity.class);
        intent.putExtra("flag",1);
        intent.putExtra("playStatus",1);
        startActivity(intent);
    }

    @Override
    public void selectOption(int position,String path)
    {
        // The position is stored even when this call closes the menu.
        songPosition = position;
        if (selectOptionFlag)
        {
            // A delay of 0.5 starts each menu row half an animation length after the row before
            // it.
            LayoutAnimationController layoutAnimationController = new LayoutAnimationController(AnimationUtils.loadAnimation(activity, R.anim.navigation_anim_show), 0.5f);
            selectOptionLV.setLayoutAnimation(layoutAnimationController);
            selectOptionLV.startLayoutAnimation();

            selectOptionWindowSPU.setVisibility(View.VISIBLE);
            selectOptionWindowSPU.startAnimation(selectOptionAnimShow);
            selectOptionFlag = false;
        }
        else
        {
            selectOptionWindowSPU.setVisibility(View.GONE);
            selectOptionWindowSPU.startAnimation(selectOptionAnimHide);
            selectOptionFlag = true;
        }
    }

    @Override
    public void songsMenuListener(int position)
    {
        switch (position)
        {
            case 0: // Play
                hideSelectOption();
                playListActivity();
                break;
            case 1: // Set Ringtone
                hideSelectOption();
                // From API 23, changing the default ringtone needs the WRITE_SETTINGS grant from
                // the system screen. When that grant is missing, only that screen is opened, and
                // the user has to choose Set Ringtone again after granting it.
                if (Build.VERSION.SDK_INT >= 23) // Marshmallow
                {
                    if (Settings.System.canWrite(activity))
                        setRingtone();
                    else
                    {
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
                else
                    setRingtone();
                break;
            case 2: // Share
                hideSelectOption();
                shareFile();
                break;
            case 3: // Delete
                hideSelectOption();
                deleteFile();
                break;
        }
    }

    /**
     * Deletes the song file, shows a toast only if the file existed, stops playback and resets the
     * shared song list. It then restarts the dashboard with tab_position 2. A file that cannot be
     * deleted is told and changes nothing else.
     */
    private void deleteFile()
    {
        File file = new File(songsModelList.get(songPosition).getPath());
        if (file.exists())
        {
            if (!file.delete())
            {
                activity.showToast("Song not deleted");
                return;
            }
            activity.showToast("Song deleted");
        }

        if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying()) {
            BeatleMusicPlayerApplication.getInstance().mediaPlayer.stop();
        }
        BeatleMusicPlayerApplication.getInstance().playSongPosition = 0;
        BeatleMusicPlayerApplication.getInstance().resetSongList();
        activity.finish();

        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.putExtra(getString(R.string.tab_position), 2);
        startActivity(intent);
    }

    private void shareFile()
    {
        File file = new File(songsModelList.get(songPosition).getPath());
        Uri uri = Uri.parse("file://" + file.getAbsolutePath());

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("audio/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.shareBody)
                + "\n" + activity.getResources().getString(R.string.shareLink));
        startActivity(Intent.createChooser(shareIntent, "Share audio File"));
    }

    /**
     * Inserts a MediaStore row for the selected file, flagged as a ringtone only, or marks the
     * file's existing row. It then makes that row the default ringtone.
     */
    private void setRingtone()
    {
        File file = new File(songsModelList.get(songPosition).getPath());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, songsModelList.get(songPosition).getTitle());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.Audio.Media.ARTIST, songsModelList.get(songPosition).getArtist());
        activity.putTypeAndDuration(values, file.getAbsolutePath());
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        // Picks the internal or external audio table according to where the file's path lies.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        Uri newUri = activity.getContentResolver().insert(uri, values);
        if (newUri == null)
        {
            // The file already has its row (a path has one row): that row is marked and used.
            newUri = activity.markExistingRowAsRingtone(uri, file.getAbsolutePath());
        }
        if (newUri == null)
        {
            activity.showToast("Ringtone not set");
            return;
        }
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, newUri);

        activity.showToast("Ringtone set successfully");
    }

    /**
     * Does nothing when the menu is already hidden.
     */
    private void hideSelectOption()
    {
        if (!selectOptionFlag)
        {
            selectOptionWindowSPU.setVisibility(View.GONE);
            selectOptionWindowSPU.startAnimation(selectOptionAnimHide);
            selectOptionFlag = true;
        }
    }

    // ****************** Custom class insert genres ****************** //
    private class GetArtistsListAsyncTask extends AsyncTask<Void,Void,Void>
    {
        /**
         * The genres found, built off the UI thread and put into the shared genresList in
         * onPostExecute.
         */
        List<String> genres = new ArrayList<>();

        @Override
        protected void onProgressUpdate(Void... values)
        {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids)
        {
            MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();

            if (BeatleMusicPlayerApplication.getInstance().genresList.size() == 0)
            {
                for (int i = 0;i < BeatleMusicPlayerApplication.getInstance().songList.size();i++)
                {
                    try
                    {
                        metaRetriver.setDataSource(BeatleMusicPlayerApplication.getInstance().songList.get(i).getPath());
                    }
                    catch (RuntimeException e)
                    {
                        // A file that cannot be read (corrupt, or gone since the library was
                        // loaded) names no genre.
                        continue;
                    }
                    String genresTittle = metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE);

                    if ((genresTittle != null) && (genresTittle.length() > 0))
                    {
                        // Both branches add the genre when no match exists. With an empty list the
                        // loop would find nothing anyway.
                        if (genres.size() > 0)
                        {
                            boolean insertFlag = false;
                            for (int j = 0;j < genres.size();j++)
                            {
                                if (genres.get(j).equalsIgnoreCase(genresTittle))
                                {
                                    insertFlag = true;
                                    break;
                                }
                            }
                            if (!insertFlag) {
                                genres.add(genresTittle);
                            }
                        }
                        else {
                            genres.add(genresTittle);
                        }
                    }
                }
            }
            try
            {
                metaRetriver.release();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);
            // Runs on the UI thread once the scan ends, so the adapter's list is only filled here.
            // A list that another scan filled meanwhile is kept.
            if (BeatleMusicPlayerApplication.getInstance().genresList.size() == 0)
                BeatleMusicPlayerApplication.getInstance().genresList.addAll(genres);
            genresRecyclerViewAdapter.notifyDataSetChanged();
        }

        @Override
        protected void onCancelled()
        {
            super.onCancelled();
        }
    }

    // ****************** Custom class songs list ****************** //
    private class GenresSongsListAsyncTask extends AsyncTask<Void,Void,Void>
    {
        String genresTitle;
        /**
         * The genre's songs, found off the UI thread and put into songsModelList in onPostExecute.
         */
        List<SongsModel> genreSongs = new ArrayList<>();

        public GenresSongsListAsyncTask(String genresTitle)
        {
            this.genresTitle = genresTitle;
        }

        @Override
        protected void onProgressUpdate(Void... values)
        {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids)
        {
            MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();

            for (int i = 0;i < BeatleMusicPlayerApplication.getInstance().songList.size();i++)
            {
                try
                {
                    metaRetriver.setDataSource(BeatleMusicPlayerApplication.getInstance().songList.get(i).getPath());
                }
                catch (RuntimeException e)
                {
                    // A file that cannot be read names no genre.
                    continue;
                }
                String genresTittle = metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE);

                if ((genresTittle != null) && (genresTittle.length() > 0))
                {
                    // Ignoring case here matches the dedup rule of the genre scan, so songs tagged
                    // with any spelling of the shown genre are included.
                    if (genresTittle.equalsIgnoreCase(genresTitle)) // Existing genres
                        genreSongs.add(BeatleMusicPlayerApplication.getInstance().songList.get(i));
                }
            }
            try
            {
                metaRetriver.release();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);
            // The list is replaced here, on the UI thread. The scans run one after another, so the
            // genre tapped last is the one listed.
            songsModelList.clear();
            songsModelList.addAll(genreSongs);
            playlistSongsRecyclerViewAdapter.notifyDataSetChanged();
        }

        @Override
        protected void onCancelled()
        {
            super.onCancelled();
        }
    }


    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The host must be a DashboardActivity, otherwise this cast throws. onAttach runs before
        // onCreateView, so the adapters receive a non-null activity.
        this.activity = (DashboardActivity) activity;
    }

}
