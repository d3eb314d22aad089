/*
 * Shows the library's albums in one tab, as a list or a grid picked by a stored session flag.
 * onCreateView binds both views, shows one and hides the other, then starts a background task.
 * That task fills the application-wide albumsList from songList with one row per album name. Its
 * onPostExecute gives that list to a new adapter for whichever view is showing. The adapter
 * reports taps through onAlbumClick, which opens AlbumActivity; both the adapter context and that
 * Intent use the host activity saved in onAttach.
 */
package com.cyrarix.beatlemusicplayer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.activity.AlbumActivity;
import com.cyrarix.beatlemusicplayer.activity.DashboardActivity;
import com.cyrarix.beatlemusicplayer.adapter.AlbumsGridViewAdapter;
import com.cyrarix.beatlemusicplayer.adapter.AlbumsListViewAdapter;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.listener.AlbumGridViewListener;
import com.cyrarix.beatlemusicplayer.model.SongsModel;

public class DashboardAlbumsViewpagerFragment extends Fragment implements AlbumGridViewListener {

    DashboardActivity activity;

    @BindView(R.id.albums_gv)
    GridView albumsGV;
    @BindView(R.id.album_lv)
    ListView albumLV;

    /**
     * Each run of onPostExecute creates just one of these two, the one matching the view-type flag
     * at that moment.
     */
    AlbumsGridViewAdapter albumsGridViewAdapter;
    AlbumsListViewAdapter albumsListViewAdapter;

    /**
     * The title is stored under "tabName" in the arguments Bundle, which the framework keeps when
     * it recreates the fragment.
     */
    public static DashboardAlbumsViewpagerFragment newInstance(String title) {
        DashboardAlbumsViewpagerFragment fragmentFirst = new DashboardAlbumsViewpagerFragment();
        Bundle args = new Bundle();
        args.putString("tabName", title);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.dashboard_albums_viewpager_fragment, container, false);
        // Must come before the visibility calls: it fills albumsGV and albumLV from the inflated
        // layout, and both are null until then.
        ButterKnife.bind(this, viewGroup);

        // true means list mode and false means grid mode; onPostExecute reads the same flag again
        // to pick which view gets an adapter, so the shown view and the filled view match.
        if (BeatleMusicPlayerApplication.getInstance().getSessionUtility().getAlbumViewType()) {
            albumLV.setVisibility(View.VISIBLE);
            albumsGV.setVisibility(View.GONE);
        } else {
            albumLV.setVisibility(View.GONE);
            albumsGV.setVisibility(View.VISIBLE);
        }

        // Runs each time the view is created; once albumsList has rows, the background step adds
        // nothing and onPostExecute only builds a fresh adapter for the new views.
        new GetAlbumsListAsyncTask().execute();

        return viewGroup;
    }

    private class GetAlbumsListAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Album rows are built only while albumsList is empty, so one pass over songList fills
            // it and later runs reuse it.
            if (BeatleMusicPlayerApplication.getInstance().albumsList.size() == 0) {
                // Songs are checked in songList order against the rows made so far. Example: songs
                // with albums "Help", "HELP" and "Abbey Road" give two rows, built from the first
                // and third songs.
                for (int i = 0; i < BeatleMusicPlayerApplication.getInstance().songList.size(); i++) {

                    // For the first song the list is still empty, so there is nothing to compare
                    // and the else branch adds its row at once.
                    if (BeatleMusicPlayerApplication.getInstance().albumsList.size() > 0) {

                        boolean isAlbumAvail = false;

                        for (int j = 0; j < BeatleMusicPlayerApplication.getInstance().albumsList.size(); j++) {

                            // Names are compared with equalsIgnoreCase, so album names that differ
                            // only in letter case share one row.
                            if (BeatleMusicPlayerApplication.getInstance().songList.get(i).getAlbum().equalsIgnoreCase(BeatleMusicPlayerApplication.getInstance().albumsList.get(j).getAlbum())) {
                                isAlbumAvail = true;
                                break;
                            } else {
                                isAlbumAvail = false;
                            }
                        }

                        if (!isAlbumAvail) {

                            // The row copies the fields of the first song found for that album,
                            // with an empty string first and zero in the two slots after the
                            // track.
                            SongsModel songsModel = new SongsModel(
                                    "",
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getTitle(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getPath(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getSize(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getArtist(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getAlbum(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getAlbum_id(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getDuration(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getDate(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getTrack(),
                                    0,
                                    0,
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getId());
                            BeatleMusicPlayerApplication.getInstance().albumsList.add(songsModel);
                        }
                    } else {
                        SongsModel songsModel = new SongsModel(
                                "",
                                BeatleMusicPlayerApplication.getInstance().songList.get(i).getTitle(),
                                BeatleMusicPlayerApplication.getInstance().songList.get(i).getPath(),
                                BeatleMusicPlayerApplication.getInstance().songList.get(i).getSize(),
                                BeatleMusicPlayerApplication.getInstance().songList.get(i).getArtist(),
                                BeatleMusicPlayerApplication.getInstance().songList.get(i).getAlbum(),
                                BeatleMusicPlayerApplication.getInstance().songList.get(i).getAlbum_id(),
                                BeatleMusicPlayerApplication.getInstance().songList.get(i).getDuration(),
                                BeatleMusicPlayerApplication.getInstance().songList.get(i).getDate(),
                                BeatleMusicPlayerApplication.getInstance().songList.get(i).getTrack(),
                                0,
                                0,
                                BeatleMusicPlayerApplication.getInstance().songList.get(i).getId());
                        BeatleMusicPlayerApplication.getInstance().albumsList.add(songsModel);
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // This runs on the main thread after the background pass, so the new adapter sees
            // every album added. The activity is kept from onAttach, so this also works after
            // the fragment was detached (screen left or turned) during the pass.
            if (BeatleMusicPlayerApplication.getInstance().getSessionUtility().getAlbumViewType()) {

                // Both adapters get the shared albumsList and this fragment as the click listener;
                // notifyDataSetChanged right after setAdapter redraws the rows.
                albumsListViewAdapter = new AlbumsListViewAdapter(
                        activity.getApplicationContext(),
                        BeatleMusicPlayerApplication.getInstance().albumsList,
                        DashboardAlbumsViewpagerFragment.this
                );
                albumLV.setAdapter(albumsListViewAdapter);
                albumsListViewAdapter.notifyDataSetChanged();

            } else {

                albumsGridViewAdapter = new AlbumsGridViewAdapter(
                        activity.getApplicationContext(),
                        BeatleMusicPlayerApplication.getInstance().albumsList,
                        DashboardAlbumsViewpagerFragment.this
                );
                albumsGV.setAdapter(albumsGridViewAdapter);
                albumsGridViewAdapter.notifyDataSetChanged();
            }

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * The adapter's position is sent to AlbumActivity in the "position" extra.
     */
    @Override
    public void onAlbumClick(int position) {
        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * The cast throws ClassCastException if the host is not a DashboardActivity; onPostExecute and
     * onAlbumClick use the saved reference.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (DashboardActivity) activity;
    }

}
