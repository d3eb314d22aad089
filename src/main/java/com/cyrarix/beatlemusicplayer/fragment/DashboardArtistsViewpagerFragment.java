/*
 * Shows one row per artist in a vertical RecyclerView tab. onCreateView sets up the list, binds an
 * adapter to the application-wide artistsList and starts a background task. While that list is
 * empty, the task collects one row per artist name from songList into its own list. Its
 * onPostExecute copies those rows into artistsList on the main thread and refreshes the adapter.
 * Taps come back through onArtistClick, which opens ArtistActivity with the host activity saved in
 * onAttach.
 */
package com.cyrarix.beatlemusicplayer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.activity.ArtistActivity;
import com.cyrarix.beatlemusicplayer.activity.DashboardActivity;
import com.cyrarix.beatlemusicplayer.adapter.ArtistsRecyclerViewAdapter;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.listener.ArtistRecyclerViewListener;
import com.cyrarix.beatlemusicplayer.model.SongsModel;

import java.util.ArrayList;
import java.util.List;

public class DashboardArtistsViewpagerFragment extends Fragment implements ArtistRecyclerViewListener {

    DashboardActivity activity;
    @BindView(R.id.artists_rv)
    RecyclerView artistsRV;

    ArtistsRecyclerViewAdapter artistsRecyclerViewAdapter;

    /**
     * The title is stored under "tabName" in the arguments Bundle.
     */
    public static DashboardArtistsViewpagerFragment newInstance(String title) {
        DashboardArtistsViewpagerFragment fragmentFirst = new DashboardArtistsViewpagerFragment();
        Bundle args = new Bundle();
        args.putString("tabName", title);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.dashboard_artists_viewpager_fragment, container, false);
        ButterKnife.bind(this, viewGroup);

        // getContext() is available here because onCreateView runs while the fragment is attached
        // to its host.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        artistsRV.setLayoutManager(linearLayoutManager);

        // The adapter is bound to the shared artistsList before the list may be filled.
        // onPostExecute adds the rows the background pass built and refreshes it.
        artistsRecyclerViewAdapter = new ArtistsRecyclerViewAdapter(
                getContext().getApplicationContext(),
                BeatleMusicPlayerApplication.getInstance().artistsList,
                DashboardArtistsViewpagerFragment.this
        );
        artistsRV.setAdapter(artistsRecyclerViewAdapter);
        artistsRecyclerViewAdapter.notifyDataSetChanged();

        // Runs on every view creation; when artistsList already has rows, the background step
        // collects nothing and onPostExecute only refreshes the adapter.
        new GetArtistsListAsyncTask().execute();

        return viewGroup;
    }

    private class GetArtistsListAsyncTask extends AsyncTask<Void, Void, Void> {

        /**
         * The artists found, built off the main thread and put into the shared artistsList in
         * onPostExecute.
         */
        List<SongsModel> artists = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The shared list is only read here, to decide whether to collect; new rows go into
            // the task's own artists list.
            if (BeatleMusicPlayerApplication.getInstance().artistsList.size() == 0) {
                // Example: songs by "Queen", "ABBA" and "queen" give two rows, built from the
                // first and second songs, because "queen" matches "Queen" when letter case is
                // ignored.
                for (int i = 0; i < BeatleMusicPlayerApplication.getInstance().songList.size(); i++) {

                    // The first song finds artists empty and goes straight to the else branch.
                    if (artists.size() > 0) {

                        // isAlbumAvail turns true when the song's artist already has a row in
                        // artists; in that case no row is added.
                        boolean isAlbumAvail = false;

                        for (int j = 0; j < artists.size(); j++) {

                            // Artist names are compared with equalsIgnoreCase, so names that
                            // differ only in letter case share one row.
                            if (BeatleMusicPlayerApplication.getInstance().songList.get(i).getArtist().equalsIgnoreCase(artists.get(j).getArtist())) {
                                isAlbumAvail = true;
                                break;
                            } else {
                                isAlbumAvail = false;
                            }
                        }

                        if (!isAlbumAvail) {

                            // The row copies the fields of the first song found for that artist,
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
                            artists.add(songsModel);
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
                        artists.add(songsModel);
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The rows are added here, on the main thread, to the same list the adapter already
            // holds, so the refresh is needed. A list that another pass filled meanwhile is kept.
            if (BeatleMusicPlayerApplication.getInstance().artistsList.size() == 0) {
                BeatleMusicPlayerApplication.getInstance().artistsList.addAll(artists);
            }
            artistsRecyclerViewAdapter.notifyDataSetChanged();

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
     * The adapter's position is sent to ArtistActivity in the "position" extra.
     */
    @Override
    public void onArtistClick(int position) {
        Intent intent = new Intent(activity, ArtistActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * The cast throws ClassCastException if the host is not a DashboardActivity; onArtistClick
     * uses the saved reference.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (DashboardActivity) activity;
    }
}
