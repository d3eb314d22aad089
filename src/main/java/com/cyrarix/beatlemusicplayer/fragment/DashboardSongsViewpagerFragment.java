/*
 * Shows the dashboard's song tab: a list of the application's shared songList with a search
 * filter, a horizontal menu strip, a navigation drawer, a per-song option panel, a sort panel and
 * an add-to-playlist window. Five boolean flags track which panel is hidden (true) or shown
 * (false). Each opening path first hides the other panels, and while the playlist window is open
 * the drawer, menu, song taps and option panel return early. Song taps resolve a path to an index
 * kept in songPosition, which the later play, share, delete and ringtone options read. Sorting and
 * deleting change global state on the application object, stop playback and restart
 * DashboardActivity on tab 2; playlist names go through SQLiteHelper and are reloaded after each
 * change.
 */
package com.cyrarix.beatlemusicplayer.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.SendFilesPackage.wifi.WiFiDirectActivity;
import com.cyrarix.beatlemusicplayer.activity.AddPlaylistSongsActivity;
import com.cyrarix.beatlemusicplayer.activity.DashboardActivity;
import com.cyrarix.beatlemusicplayer.activity.EqualizerActivity;
import com.cyrarix.beatlemusicplayer.activity.GalleryActivity;
import com.cyrarix.beatlemusicplayer.activity.PlaylistActivity;
import com.cyrarix.beatlemusicplayer.activity.SettingActivity;
import com.cyrarix.beatlemusicplayer.activity.SplashScreenActivity;
import com.cyrarix.beatlemusicplayer.adapter.AddPlaylistAdapter;
import com.cyrarix.beatlemusicplayer.adapter.MenuRecyclerViewAdapter;
import com.cyrarix.beatlemusicplayer.adapter.NavigationListAdapter;
import com.cyrarix.beatlemusicplayer.adapter.SongsMenuListAdapter;
import com.cyrarix.beatlemusicplayer.adapter.SongsRecyclerViewAdapter;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.config.ApplicationConfiguration;
import com.cyrarix.beatlemusicplayer.db.SQLiteHelper;
import com.cyrarix.beatlemusicplayer.listener.AddPlaylistListener;
import com.cyrarix.beatlemusicplayer.listener.DashboardNavigationAndMenuListener;
import com.cyrarix.beatlemusicplayer.listener.SongsListViewListener;
import com.cyrarix.beatlemusicplayer.listener.SongsMenuListener;
import com.cyrarix.beatlemusicplayer.model.AddPlaylistModel;
import com.cyrarix.beatlemusicplayer.utility.NotificationUtils;
import com.cyrarix.beatlemusicplayer.utility.PlaySongPositionUtility;
import com.cyrarix.beatlemusicplayer.utility.SlidingPanelUtility;
import com.cyrarix.beatlemusicplayer.widget.PoiretOneRegularEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapters built in this class receive this fragment as their listener, so their item clicks
 * come back into the interface methods below.
 */
public class DashboardSongsViewpagerFragment extends Fragment implements DashboardNavigationAndMenuListener,
        SongsListViewListener, SongsMenuListener, AddPlaylistListener {

    /**
     * Index into the application's songList for the song last tapped or chosen for options.
     * playSong and selectOption set it, and playListActivity, shareFile, deleteFile and
     * setRingtone read it.
     */
    int songPosition;

    /**
     * Each flag is true while its panel is hidden: drawer, menu strip, option panel, playlist
     * window and new-playlist row. Every toggle flips the flag together with the view, so a
     * visibility change made without its flag would make the next click toggle the wrong way.
     * playlistFlag false also blocks navigationWindow, menu, playSong and selectOption.
     */
    boolean navigationFlag = true, menuFlag = true, selectOptionFlag = true, playlistFlag = true, createPlaylistFlag = true;

    /**
     * Backing list for addPlaylistAdapter; getPlaylist clears it and refills it from the database
     * each time.
     */
    List<AddPlaylistModel> addPlaylistModelList = new ArrayList<>();

    /**
     * Set in onAttach by casting the host. The code calls DashboardActivity methods through it
     * (showToast, ringtoneCutter, putTypeAndDuration, markExistingRowAsRingtone), so any other
     * host fails in that cast.
     */
    DashboardActivity activity;

    /**
     * Loaded once in onCreateView and reused. The option-panel pair uses the menu animations and
     * also animates the playlist window.
     */
    Animation animFadein, navigationAnimShow, navigationAnimHide, selectOptionAnimShow, selectOptionAnimHide;

    /**
     * Rebuilt in onCreateView, setDataOnLanguage and getPlaylist; each wraps the array or list
     * passed in at construction.
     */
    NavigationListAdapter navigationListAdapter;
    MenuRecyclerViewAdapter menuListAdapter;
    SongsRecyclerViewAdapter songsRecyclerViewAdapter;
    SongsMenuListAdapter songsMenuListAdapter;
    AddPlaylistAdapter addPlaylistAdapter;

    /**
     * ButterKnife fills these views in onCreateView. They are null before that call, so no handler
     * may run before the view exists.
     */
    @BindView(R.id.navigation_window)
    SlidingPanelUtility navigationWindowSPU;
    @BindView(R.id.navigation_lv)
    ListView navigationLV;

    @BindView(R.id.menu_show_hide_iv)
    ImageView menuShowHideIV;
    @BindView(R.id.menu_rv)
    RecyclerView menuRV;
    @BindView(R.id.menu_parent_ll)
    LinearLayout menuParentLL;

    @BindView(R.id.songs_rv)
    RecyclerView songsRV;

    @BindView(R.id.select_option_window)
    SlidingPanelUtility selectOptionWindowSPU;
    @BindView(R.id.select_option_lv)
    ListView selectOptionLV;

    @BindView(R.id.search_parent_ll)
    LinearLayout searchParentLL;
    @BindView(R.id.search_song_et)
    PoiretOneRegularEditText searchSongET;

    @BindView(R.id.multiple_select_ll)
    LinearLayout multiSelectLL;

    @BindString(R.string.smart_playlist)
    String smartPlaylist;

    /**
     * The first group picks the sort key and the second picks the direction. sortDone encodes the
     * pair as a two-digit code, and the menu's sort option decodes that code back into these
     * checks.
     */
    @BindView(R.id.sort_show_ll)
    LinearLayout sortShowLL;
    @BindView(R.id.sorting_rg)
    RadioGroup sortingRG;
    @BindView(R.id.sort_by_title_rb)
    RadioButton sortByTitleRB;
    @BindView(R.id.sort_by_size_rb)
    RadioButton sortBySizeRB;
    @BindView(R.id.sort_by_duration_rb)
    RadioButton sortByDurationRB;
    @BindView(R.id.sort_by_date_added_rb)
    RadioButton sortByDateAddedRB;
    @BindView(R.id.sorting_stryle_rg)
    RadioGroup sortingStyleRG;
    @BindView(R.id.sort_by_asc_rb)
    RadioButton sortByAscRB;
    @BindView(R.id.sort_by_desc_rb)
    RadioButton sortByDescRB;

    /**
     * Views of the add-to-playlist window. The enter row and save button are visible only while
     * createPlaylistFlag is false.
     */
    @BindView(R.id.playlist_window)
    SlidingPanelUtility playlistWindow;
    @BindView(R.id.create_playlist_tv)
    TextView createPlaylistTV;
    @BindView(R.id.playlist_lv)
    ListView addPlaylistLV;
    @BindView(R.id.save_playlist_tv)
    TextView savePlaylistTV;
    @BindView(R.id.enter_playlist_ll)
    LinearLayout enterPlaylistLL;
    @BindView(R.id.playlist_et)
    EditText playlistET;

    /**
     * Puts the tab name in the arguments bundle under "tabName", so it is restored when the system
     * recreates the fragment.
     */
    public static DashboardSongsViewpagerFragment newInstance(String tabName) {
        DashboardSongsViewpagerFragment dashboardSongsViewpagerFragment = new DashboardSongsViewpagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabName", tabName);
        dashboardSongsViewpagerFragment.setArguments(bundle);
        return dashboardSongsViewpagerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.dashboard_songs_viewpager_fragment, container, false);

        // Must run before any bound view or string below is used.
        ButterKnife.bind(this, root);

        // Fragment fields outlive a destroyed view. When the view is recreated, every panel flag
        // is reset to hidden to match the freshly inflated layout.
        navigationFlag = true;
        menuFlag = true;
        selectOptionFlag = true;
        playlistFlag = true;
        createPlaylistFlag = true;
        // Duration 0 sets the closed-menu angle of 45 degrees at once. The open state uses 90
        // degrees, reached over 300 ms.
        menuShowHideIV.animate().rotation(45f).setInterpolator(new LinearInterpolator()).setDuration(0L);

        // Opens the menu strip 500 ms after the view is built. It opens only if the user has not
        // already opened it in that time, so the flag check keeps it from toggling twice. The
        // activity kept from onAttach loads the animation, as the fragment may be detached by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (menuFlag) {
                    // The 0.8 delay is a fraction of the animation length, so the strip's icons
                    // start one after another rather than together.
                    LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(activity, R.anim.menu_anim_show), 0.8F);
                    menuRV.setLayoutAnimation(controller);
                    menuRV.startLayoutAnimation();
                    menuRV.setVisibility(View.VISIBLE);
                    menuFlag = false;
                    menuShowHideIV.animate().rotation(90f).setInterpolator(new LinearInterpolator()).setDuration(300L);
                }
            }
        }, 500L);

        // selectOptionAnimShow and selectOptionAnimHide reuse the menu show and hide resources.
        animFadein = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.fade_in);
        navigationAnimShow = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.navigation_anim_show);
        navigationAnimHide = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.navigation_anim_hide);
        selectOptionAnimShow = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.menu_anim_show);
        selectOptionAnimHide = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.menu_anim_hide);

        // The stored language code chooses which localized arrays fill the drawer and the option
        // panel.
        setDataOnLanguage(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());

        LinearLayoutManager songsLayoutManager = new LinearLayoutManager(getContext().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        songsRV.setLayoutManager(songsLayoutManager);
        // The adapter gets the application's shared songList, the same list that playSong and
        // selectOption resolve paths against.
        songsRecyclerViewAdapter = new SongsRecyclerViewAdapter(getContext().getApplicationContext(), BeatleMusicPlayerApplication.getInstance().songList, this);
        songsRV.setAdapter(songsRecyclerViewAdapter);
        songsRecyclerViewAdapter.notifyDataSetChanged();

        LinearLayoutManager menulayoutManager = new LinearLayoutManager(getContext().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        menuRV.setLayoutManager(menulayoutManager);
        // Horizontal strip of menu icons; a tap reports the icon index to
        // dashboardMenuListListener.
        menuListAdapter = new MenuRecyclerViewAdapter(getContext().getApplicationContext(), ApplicationConfiguration.menuItemIconList, this);
        menuRV.setAdapter(menuListAdapter);
        menuListAdapter.notifyDataSetChanged();

        searchSongET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke re-filters the adapter. A filtered row's position need not match
                // its index in songList, so playSong and selectOption look the song up by path
                // rather than by position.
                songsRecyclerViewAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return root;
    }

    /**
     * Codes map to arrays as 0 English, 1 Spanish, 2 Arabic, 3 French, 4 Bengali, 5 Russian, 6
     * German, 7 Japanese, 8 Punjabi, 9 Telugu. Any other code leaves both arrays null, and they
     * are passed to the adapters as they are.
     */
    private void setDataOnLanguage(int language) {
        String navigationList[] = null, selectOptionList[] = null;
        switch (language) {
            case 0:
                navigationList = ApplicationConfiguration.navigationListEnglish;
                selectOptionList = ApplicationConfiguration.selectOptionListEnglish;
                break;

            case 1:
                navigationList = ApplicationConfiguration.navigationListSpanish;
                selectOptionList = ApplicationConfiguration.selectOptionListSpanish;
                break;

            case 3:
                navigationList = ApplicationConfiguration.navigationListFrench;
                selectOptionList = ApplicationConfiguration.selectOptionListFrench;
                break;

            case 2:
                navigationList = ApplicationConfiguration.navigationListArabic;
                selectOptionList = ApplicationConfiguration.selectOptionListArabic;
                break;

            case 4:
                navigationList = ApplicationConfiguration.navigationListBengali;
                selectOptionList = ApplicationConfiguration.selectOptionListBengali;
                break;

            case 5:
                navigationList = ApplicationConfiguration.navigationListRussian;
                selectOptionList = ApplicationConfiguration.selectOptionListRussian;
                break;

            case 6:
                navigationList = ApplicationConfiguration.navigationListGerman;
                selectOptionList = ApplicationConfiguration.selectOptionListGerman;
                break;

            case 7:
                navigationList = ApplicationConfiguration.navigationListJapanese;
                selectOptionList = ApplicationConfiguration.selectOptionListJapanese;
                break;

            case 8:
                navigationList = ApplicationConfiguration.navigationListPunjabi;
                selectOptionList = ApplicationConfiguration.selectOptionListPunjabi;
                break;

            case 9:
                navigationList = ApplicationConfiguration.navigationListTelugu;
                selectOptionList = ApplicationConfiguration.selectOptionListTelugu;
                break;
        }

        // Both adapters are created fresh on each call with this fragment as listener. Row indices
        // from them drive the switch statements in dashboardNavigationListListener and
        // songsMenuListener.
        navigationListAdapter = new NavigationListAdapter(getContext().getApplicationContext(), navigationList, this);
        navigationLV.setAdapter(navigationListAdapter);
        navigationListAdapter.notifyDataSetChanged();

        songsMenuListAdapter = new SongsMenuListAdapter(getContext().getApplicationContext(), selectOptionList, this);
        selectOptionLV.setAdapter(songsMenuListAdapter);
        songsMenuListAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the menu strip and option panel first so the drawer does not share the screen with
     * them. While the playlist window is open, the click closes those two and opens nothing.
     */
    @OnClick(R.id.icon)
    protected void navigationWindow() {
        hideMenu();
        hideSelectOption();

        if (!playlistFlag) {
            return;
        }

        if (navigationFlag) {
            // The 0.5 factor staggers the drawer rows by half an animation length each.
            LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(getActivity(), R.anim.navigation_anim_show), 0.5f);
            navigationLV.setLayoutAnimation(controller);
            navigationLV.startLayoutAnimation();
            navigationWindowSPU.setVisibility(View.VISIBLE);
            navigationWindowSPU.startAnimation(navigationAnimShow);
            navigationFlag = false;
        } else {
            navigationWindowSPU.setVisibility(View.GONE);
            navigationWindowSPU.startAnimation(navigationAnimHide);
            navigationFlag = true;
        }
    }

    /**
     * Toggles the menu strip under the same guards as navigationWindow. The toggle icon turns to
     * 90 degrees when open and back to 45 when closed.
     */
    @OnClick(R.id.menu_show_hide_iv)
    protected void menu() {
        hideNavigation();
        hideSelectOption();

        if (!playlistFlag) {
            return;
        }

        if (menuFlag) {
            LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(getActivity(), R.anim.menu_anim_show), 0.8F);
            menuRV.setLayoutAnimation(controller);
            menuRV.startLayoutAnimation();
            menuRV.setVisibility(View.VISIBLE);
            menuFlag = false;
            menuShowHideIV.animate().rotation(90f).setInterpolator(new LinearInterpolator()).setDuration(300L);
        } else {
            menuRV.setVisibility(View.GONE);
            menuFlag = true;
            menuShowHideIV.animate().rotation(45f).setInterpolator(new LinearInterpolator()).setDuration(300L);
        }
    }

    /**
     * value is the tapped drawer row: 0 gallery, 1 ringtone cutter, 2 equalizer, 3 and 4 settings
     * with timer flag 1 or 0, 5 share app, 6 rate app, 7 WiFi Direct transfer, 8 back to the
     * splash screen, 9 quit. Every branch closes the drawer.
     */
    @Override
    public void dashboardNavigationListListener(int value) {
        switch (value) {
            case 0:
                hideNavigation();
                startActivity(new Intent(activity, GalleryActivity.class));
                break;

            case 1:
                hideNavigation();
                // Cutting a ringtone needs a playing song; otherwise only a toast appears.
                if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying()) {
                    // The application flag is set before the activity's ringtoneCutter runs. A
                    // ClassCastException from that call is caught and leaves the flag set.
                    BeatleMusicPlayerApplication.getInstance().setRingtoneCutterFlag(true);
                    try {
                        activity.ringtoneCutter();
                    } catch (ClassCastException e) {
                    }
                } else {
                    activity.showToast("Please play music first");
                }
                break;

            case 2:
                hideNavigation();
                if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying()) {
                    startActivity(new Intent(activity, EqualizerActivity.class));
                } else {
                    activity.showToast("Please play music first");
                }
                break;

            case 3:
                hideNavigation();
                settingActivity(1);
                break;

            case 4:
                hideNavigation();
                settingActivity(0);
                break;

            case 5:
                hideNavigation();
                shareApp();
                break;

            case 6:
                hideNavigation();
                rateApp();
                break;

            case 7:
                hideNavigation();
                startActivity(new Intent(activity, WiFiDirectActivity.class));
                break;

            case 8:
                // Stores 0 as the splash setting before leaving. finish only schedules the close,
                // so the startActivity after it still runs from this fragment.
                BeatleMusicPlayerApplication.getInstance().getSessionUtility().setSplashScreen(0);
                hideNavigation();
                activity.finish();
                startActivity(new Intent(activity, SplashScreenActivity.class));
                break;

            case 9:
                hideNavigation();
                // Stops the notification service through NotificationUtils before the dashboard
                // closes.
                NotificationUtils.stopService(activity);
                activity.finish();
                break;
        }
    }

    /**
     * Declares a ringtoneCutter callback; the drawer handler calls the method of that name on
     * DashboardActivity directly.
     */
    public interface DashboardSongListener {
        void ringtoneCutter();
    }

    /**
     * value is the tapped strip icon: 0 settings, 1 search bar, 2 shuffle, 3 sort panel, 4
     * multi-select bar. The visible work runs in a Handler callback 500 ms later. Cases 1 and 4
     * hide the strip at once, and case 3 closes the menu at once.
     */
    @Override
    public void dashboardMenuListListener(int value) {
        switch (value) {
            case 0:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        settingActivity(0);
                    }
                }, 500L);
                break;

            case 1:
                // back() undoes this: it clears the search, hides the bar and shows the strip
                // again after the same 500 ms delay.
                menuParentLL.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchParentLL.setVisibility(View.VISIBLE);
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        searchSongET.requestFocus();
                    }
                }, 500L);
                break;

            case 2:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Shuffle flips only while music plays and the play queue holds at least
                        // two songs. With zero or one song queued, the flag stays as it was and a
                        // toast is shown.
                        if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying() && BeatleMusicPlayerApplication.getInstance().playList.size() > 1) {
                            if (BeatleMusicPlayerApplication.getInstance().isShuffleFlag()) {
                                BeatleMusicPlayerApplication.getInstance().setShuffleFlag(false);
                            } else {
                                BeatleMusicPlayerApplication.getInstance().setShuffleFlag(true);
                            }
                        } else {
                            activity.showToast("Play more than one song first");
                        }
                    }
                }, 500L);
                break;

            case 3:
                hideMenu();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sortShowLL.setVisibility(View.VISIBLE);

                        LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(getActivity(), R.anim.menu_anim_show), 0.8F);
                        sortShowLL.setLayoutAnimation(controller);
                        sortShowLL.startLayoutAnimation();

                        // The stored code reads as tens digit for the key (1 title, 2 size, 3
                        // duration, 4 date added) and units digit for the direction (1 ascending,
                        // 2 descending). For example, 32 checks duration and descending. Any other
                        // code leaves both groups unchanged.
                        if (BeatleMusicPlayerApplication.getInstance().getAllSongs() == 11) {
                            sortByTitleRB.setChecked(true);
                            sortByAscRB.setChecked(true);
                        } else if (BeatleMusicPlayerApplication.getInstance().getAllSongs() == 12) {
                            sortByTitleRB.setChecked(true);
                            sortByDescRB.setChecked(true);
                        } else if (BeatleMusicPlayerApplication.getInstance().getAllSongs() == 21) {
                            sortBySizeRB.setChecked(true);
                            sortByAscRB.setChecked(true);
                        } else if (BeatleMusicPlayerApplication.getInstance().getAllSongs() == 22) {
                            sortBySizeRB.setChecked(true);
                            sortByDescRB.setChecked(true);
                        } else if (BeatleMusicPlayerApplication.getInstance().getAllSongs() == 31) {
                            sortByDurationRB.setChecked(true);
                            sortByAscRB.setChecked(true);
                        } else if (BeatleMusicPlayerApplication.getInstance().getAllSongs() == 32) {
                            sortByDurationRB.setChecked(true);
                            sortByDescRB.setChecked(true);
                        } else if (BeatleMusicPlayerApplication.getInstance().getAllSongs() == 41) {
                            sortByDateAddedRB.setChecked(true);
                            sortByAscRB.setChecked(true);
                        } else if (BeatleMusicPlayerApplication.getInstance().getAllSongs() == 42) {
                            sortByDateAddedRB.setChecked(true);
                            sortByDescRB.setChecked(true);
                        }
                    }
                }, 500L);
                break;
            case 4:
                menuParentLL.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        multiSelectLL.setVisibility(View.VISIBLE);
                    }
                }, 500L);
                break;
        }
    }

    /**
     * Builds the code decoded by the menu's sort case. The key gives 1, 11, 21 or 31, then
     * ascending adds 10 and descending adds 11. For example, size 11 plus descending 11 gives 22,
     * and title 1 plus ascending 10 gives 11.
     */
    @OnClick(R.id.done_tv)
    protected void sortDone() {
        sortShowLL.setVisibility(View.GONE);

        int title = sortingRG.getCheckedRadioButtonId();
        int style = sortingStyleRG.getCheckedRadioButtonId();
        int value = 1;
        if (title == R.id.sort_by_title_rb) {
            value = 1;
        } else if (title == R.id.sort_by_size_rb) {
            value = 11;
        } else if (title == R.id.sort_by_duration_rb) {
            value = 21;
        } else if (title == R.id.sort_by_date_added_rb) {
            value = 31;
        }

        if (style == R.id.sort_by_asc_rb) {
            value = value + 10;
        } else if (style == R.id.sort_by_desc_rb) {
            value = value + 11;
        }

        // After the code is stored, playback stops and playSongPosition returns to 0, because
        // indices into the old order no longer fit. Then resetSongList is called.
        BeatleMusicPlayerApplication.getInstance().setAllSongs(value);
        if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying()) {
            BeatleMusicPlayerApplication.getInstance().mediaPlayer.stop();
        }
        BeatleMusicPlayerApplication.getInstance().playSongPosition = 0;
        BeatleMusicPlayerApplication.getInstance().resetSongList();
        // Replaces this activity with a fresh DashboardActivity opened on tab 2, so the fragments
        // and adapters are built again from the reset list.
        activity.finish();
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.putExtra(getString(R.string.tab_position), 2);
        startActivity(intent);
    }

    @OnClick(R.id.close_tv)
    protected void sortClose() {
        sortShowLL.setVisibility(View.GONE);
    }

    @OnClick(R.id.back)
    protected void back() {
        // Setting empty text fires onTextChanged, which clears the adapter filter before the
        // search bar hides.
        searchSongET.setText("");
        searchParentLL.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                menuParentLL.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchSongET.getWindowToken(), 0);
            }
        }, 500L);
    }

    /**
     * Hides the multi-select bar and brings the menu strip back after the same 500 ms delay used
     * when it was opened.
     */
    @OnClick(R.id.multi_select_back)
    protected void multiSelectBack() {
        multiSelectLL.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                menuParentLL.setVisibility(View.VISIBLE);
            }
        }, 500L);
    }

    /**
     * Does nothing when the drawer is already hidden, so any path may call it before opening
     * another panel.
     */
    private void hideNavigation() {
        if (!navigationFlag) {
            navigationWindowSPU.setVisibility(View.GONE);
            navigationWindowSPU.startAnimation(navigationAnimHide);
            navigationFlag = true;
        }
    }

    private void hideMenu() {
        if (!menuFlag) {
            menuRV.setVisibility(View.GONE);
            menuFlag = true;
            menuShowHideIV.animate().rotation(45f).setInterpolator(new LinearInterpolator()).setDuration(300L);
        }
    }

    /**
     * A touch on the song list closes the drawer and option panel. Returning false lets the
     * RecyclerView still handle the touch for scrolling and item taps.
     */
    @OnTouch(R.id.songs_rv)
    protected boolean songsRL() {
        hideNavigation();
        hideSelectOption();
        return false;
    }

    private void hideSelectOption() {
        if (!selectOptionFlag) {
            selectOptionWindowSPU.setVisibility(View.GONE);
            selectOptionWindowSPU.startAnimation(selectOptionAnimHide);
            selectOptionFlag = true;
        }
    }

    /**
     * Resolves the tapped song by path, then plays from it with the whole song list as the queue.
     */
    @Override
    public void playSong(int position, String path) {
        hideNavigation();
        hideSelectOption();

        if (!playlistFlag) {
            return;
        }

        songPosition = PlaySongPositionUtility.getPosition(BeatleMusicPlayerApplication.getInstance().songList, path);

        playListActivity();
    }

    /**
     * Replaces the global play queue with the current songList and starts at songPosition. The
     * queue is cleared before addAll, so it holds only the new songs. PlaylistActivity receives
     * flag 1 and playStatus 1.
     */
    private void playListActivity() {
        BeatleMusicPlayerApplication.getInstance().playSongPosition = songPosition;
        BeatleMusicPlayerApplication.getInstance().playList.clear();
        BeatleMusicPlayerApplication.getInstance().playList.addAll(BeatleMusicPlayerApplication.getInstance().songList);
        Intent intent = new Intent(activity, PlaylistActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("playStatus", 1);
        startActivity(intent);
    }

    /**
     * Records the song first and then toggles the option panel for it. The options in
     * songsMenuListener act on this songPosition.
     */
    @Override
    public void selectOption(int position, String path) {
        songPosition = PlaySongPositionUtility.getPosition(BeatleMusicPlayerApplication.getInstance().songList, path);
        hideMenu();
        hideNavigation();
        if (!playlistFlag) {
            return;
        }
        if (selectOptionFlag) {
            LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(activity, R.anim.navigation_anim_show), 0.5f);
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
     * value is the option row: 0 play from this song, 1 toggle the add-to-playlist window, 2 set
     * as ringtone, 3 share the file, 4 delete the file. Each closes the option panel first.
     */
    @Override
    public void songsMenuListener(int value) {
        switch (value) {
            case 0:
                hideSelectOption();
                playListActivity();
                break;

            case 1:
                hideSelectOption();
                if (playlistFlag) {
                    // Opening the window sets playlistFlag false, which blocks the drawer, menu,
                    // song taps and option panel until hidePlaylist sets it back.
                    playlistWindow.setVisibility(View.VISIBLE);
                    playlistWindow.startAnimation(selectOptionAnimShow);
                    playlistFlag = false;
                    getPlaylist();
                } else {
                    playlistWindow.setVisibility(View.GONE);
                    playlistWindow.startAnimation(selectOptionAnimHide);
                    playlistFlag = true;
                }
                break;

            case 2:
                hideSelectOption();
                // From API 23, setting the default ringtone needs the write-settings grant.
                // Without it, the user is sent to the system screen for this package, and the
                // option must be chosen again afterwards.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.System.canWrite(activity)) {
                        setRingtone();
                    } else {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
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
        Uri uri = Uri.parse("file://" + new File(BeatleMusicPlayerApplication.getInstance().songList.get(songPosition).getPath()).getAbsolutePath());

        Intent intentShareFile = new Intent();
        intentShareFile.setAction(Intent.ACTION_SEND);
        intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentShareFile.setType("audio/*");
        intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);
        intentShareFile.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.shareBody) + "\n" + activity.getResources().getString(R.string.shareLink));
        startActivity(Intent.createChooser(intentShareFile, "Share audio File"));
    }

    /**
     * A missing file skips the delete and goes straight to the refresh. A failed delete shows a
     * toast and returns without refreshing. Otherwise the same stop, reset and restart sequence as
     * sortDone follows.
     */
    private void deleteFile() {
        File file = new File(BeatleMusicPlayerApplication.getInstance().songList.get(songPosition).getPath());
        if (file.exists()) {
            if (!file.delete()) {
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

    /**
     * Adds a MediaStore row for the file marked only as a ringtone, or marks the file's existing
     * row. It then makes that row's URI the default ringtone.
     */
    private void setRingtone() {
        // Fills the MediaStore columns from the file and from the song entry. putTypeAndDuration
        // on the activity adds further columns from the path.
        File file = new File(BeatleMusicPlayerApplication.getInstance().songList.get(songPosition).getPath());
        ContentValues content = new ContentValues();
        content.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        content.put(MediaStore.MediaColumns.TITLE, BeatleMusicPlayerApplication.getInstance().songList.get(songPosition).getTitle());
        content.put(MediaStore.MediaColumns.SIZE, file.length());
        content.put(MediaStore.Audio.Media.ARTIST, BeatleMusicPlayerApplication.getInstance().songList.get(songPosition).getArtist());
        activity.putTypeAndDuration(content, file.getAbsolutePath());
        content.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        content.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        content.put(MediaStore.Audio.Media.IS_ALARM, false);
        content.put(MediaStore.Audio.Media.IS_MUSIC, false);

        // getContentUriForPath picks the internal or external audio table from the file path, so
        // the insert goes to the table for the file's storage.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        Uri newUri = activity.getContentResolver().insert(uri, content);
        if (newUri == null) {
            // The file already has its row (a path has one row): that row is marked and used.
            newUri = activity.markExistingRowAsRingtone(uri, file.getAbsolutePath());
        }
        if (newUri == null) {
            activity.showToast("Ringtone not set");
            return;
        }
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE,newUri);
        activity.showToast("Ringtone set successfully");
    }

    /**
     * Closes the playlist window and the name-entry row; each close does nothing if that part is
     * already hidden.
     */
    @OnClick(R.id.back_playlist)
    void backPlaylist() {
        hidePlaylist();
        hideEterPlaylist();
    }

    /**
     * Setting playlistFlag true lifts the guard on the drawer, menu, song taps and option panel.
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
     * Toggles the name-entry row and save button; opening it also shows the keyboard.
     */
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
     * Clears the typed name, so the row starts empty the next time it opens.
     */
    private void hideEterPlaylist() {
        if (!createPlaylistFlag) {
            playlistET.setText("");
            enterPlaylistLL.setVisibility(View.GONE);
            savePlaylistTV.setVisibility(View.GONE);
            createPlaylistFlag = true;
            hideKeyboard();
        }
    }

    /**
     * The name is trimmed before saving, so "  Road  " is stored as "Road". A blank or
     * whitespace-only name is not saved; the field gets focus and an error instead. The list is
     * reloaded from the database after the insert.
     */
    @OnClick(R.id.save_playlist_tv)
    void savePlaylist() {
        if (playlistET.getText().toString().trim().length() > 0) {
            AddPlaylistModel addPlaylistModel = new AddPlaylistModel();
            addPlaylistModel.setName(playlistET.getText().toString().trim());
            playlistET.setText("");
            new SQLiteHelper(activity).insertAddPlaylistItem(addPlaylistModel);
            getPlaylist();
        } else {
            playlistET.requestFocus();
            playlistET.setError("");
        }
    }

    /**
     * Called when the window opens and after each save or delete. It clears and refills the list
     * from SQLiteHelper, then binds a new adapter to it.
     */
    private void getPlaylist() {
        addPlaylistModelList.clear();
        SQLiteHelper sqLiteHelper = new SQLiteHelper(activity);
        addPlaylistModelList.addAll(sqLiteHelper.getAddPlaylistItemList());
        addPlaylistAdapter = new AddPlaylistAdapter(activity, addPlaylistModelList, this);
        addPlaylistLV.setAdapter(addPlaylistAdapter);
        addPlaylistAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes the row through SQLiteHelper and reloads the list so the window matches the
     * database.
     */
    @Override
    public void deleteAddPlaylistItem(AddPlaylistModel addPlaylistModel) {
        new SQLiteHelper(activity).deleteAddPlaylistItem(addPlaylistModel);
        getPlaylist();
    }

    /**
     * Tapping a title and the open action both lead to the same playlist screen.
     */
    @Override
    public void clickPlaylistTitle(AddPlaylistModel addPlaylistModel) {
        openPlaylistScreen(addPlaylistModel.getName());
    }

    @Override
    public void openPlaylist(AddPlaylistModel addPlaylistModel) {
        openPlaylistScreen(addPlaylistModel.getName());
    }

    /**
     * The playlist name is passed under the key from R.string.playlist_name.
     */
    private void openPlaylistScreen(String name) {
        Intent intent = new Intent(activity, AddPlaylistSongsActivity.class);
        intent.putExtra(activity.getResources().getString(R.string.playlist_name), name);
        startActivity(intent);
    }

    /**
     * timerFlag is passed under the key from R.string.timer_flag. Drawer rows 3 and 4 send 1 and
     * 0, and the menu's first icon sends 0.
     */
    private void settingActivity(int timerFlag) {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        intent.putExtra(activity.getResources().getString(R.string.timer_flag), timerFlag);
        startActivity(intent);
    }

    /**
     * Shares the share text from resources through a chooser as plain text.
     */
    public void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Short headline");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareBody) + "\n" + getResources().getString(R.string.shareLink));
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Tries the market scheme first. If no app handles it, ActivityNotFoundException falls back to
     * the store's web page for the same package name.
     */
    public void rateApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getResources().getString(R.string.appPackageName))));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getResources().getString(R.string.appPackageName))));
        }
    }

    /**
     * Used when the name-entry row opens; hideKeyboard closes it through playlistET's window
     * token.
     */
    private void showKeyboard() {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(playlistET.getWindowToken(), 0);
    }

    /**
     * Runs before onCreateView, so activity is already set when the delayed menu callback and the
     * click handlers use it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (DashboardActivity) activity;
    }
}
