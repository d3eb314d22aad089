/*
 * Holds process-wide state for the music player: an Android Application subclass that also acts as
 * a static singleton reached through getInstance. onCreate records the singleton and creates the
 * SessionUtility. It then builds the song, user and equalizer preset lists, creates one shared
 * MediaPlayer and Handler, and fills the localized label strings by passing the session's stored
 * language index to setDataOnLanguage. The lists are public and their getters return the same
 * objects, so every caller reads and mutates shared state, and resetSongList and resetSongList1
 * empty those lists in place. Most other members are getter and setter pairs for flags, timer
 * parts and the labels that setDataOnLanguage assigns.
 */
package com.cyrarix.beatlemusicplayer.app;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.config.ApplicationConfiguration;
import com.cyrarix.beatlemusicplayer.model.EqualizerModel;
import com.cyrarix.beatlemusicplayer.model.SongsModel;
import com.cyrarix.beatlemusicplayer.model.UserLoginModel;
import com.cyrarix.beatlemusicplayer.utility.SessionUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * As an Application subclass, Android creates one instance per process and runs its onCreate
 * before any activity, service or receiver is created. Code running after startup can therefore
 * rely on getInstance returning this object and on the lists, player and labels already existing.
 */
public class BeatleMusicPlayerApplication extends MultiDexApplication {

    /**
     * Set in onCreate, after super.onCreate and MultiDex.install, and replaceable through
     * setInstance. It is null until then, so static initialisers or anything running earlier than
     * this onCreate get null from getInstance.
     */
    private static BeatleMusicPlayerApplication instance;

    /**
     * Built in onCreate from this context. initList reads the custom preset through it and
     * onCreate reads the language index through it, so it must exist before either runs. Replacing
     * it with setSessionUtility later does not refresh preset values or labels already read from
     * the old one.
     */
    SessionUtility sessionUtility;
    /**
     * Created empty by initList and filled only by outside code. Because the fields are public and
     * their getters return the same objects, an add or clear by one caller is seen by every other
     * reader. Assigning a new list to a field, directly or through a setter, leaves earlier
     * holders with the old list.
     */
    public List<SongsModel> selectedSongsList, songList, artistsList, albumsList, playList;
    /**
     * Genres are kept as plain strings rather than SongsModel entries. The list is emptied by both
     * reset methods.
     */
    public List<String> genresList;
    /**
     * Created with the song lists in initList and cleared by both reset methods, so resetting
     * songs also drops the stored login entries.
     */
    public List<UserLoginModel> userLoginModelList;
    /**
     * After initList, karaokePresetNameList holds exactly one preset. presetNameList holds
     * twenty-two fixed presets followed by the custom one at index 22. Both are built only in
     * initList, and neither reset method touches them.
     */
    public List<EqualizerModel> karaokePresetNameList, presetNameList;
    /**
     * Scratch reference reused while the preset lists are built. Each assignment creates a new
     * object before it is added, so reusing the variable never overwrites an earlier list entry.
     * After initList it points at the custom preset.
     */
    EqualizerModel equalizerModel;
    /**
     * One MediaPlayer for the whole process, created in onCreate. The field is public, so callers
     * share this single instance, and its state at any moment is whatever the last caller left it
     * in.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Created with the no-argument constructor inside onCreate, which Android runs on the main
     * thread. The handler is therefore bound to the main looper, and Runnables posted to it run on
     * the UI thread.
     */
    public Handler audioHandler;
    /**
     * Starts at 0, while playSongPositionNotification starts at -1, so the two values differ until
     * some caller assigns them. Neither has an accessor; both are reached through the public
     * fields.
     */
    public int playSongPosition = 0;
    public int playSongPositionNotification = -1;

    /*Localization*/
    int selectedLang, selectedLangPosition;
    /**
     * rootDir is read from the ANDROID_STORAGE environment variable when the object is
     * constructed. System.getenv returns null when that variable is unset, so getRootDir can
     * return null unless setRootDir has been called. The other strings in this declaration stay
     * null until setDataOnLanguage or a setter assigns them.
     */
    String picLang, next, totalSongs, track, playlists, songs, artists, albums,
            files, genres, recentlyAdded, recentlyPlayed, mostPlayed, karaoke, rootDir = System.getenv("ANDROID_STORAGE"),
            createPlaylist, savePlaylist, enterPlaylistName, directory, search, settings, moreApps, sleepTimerText, hideSmallClips, autoDownloadAlbumArt,
            fullScreen, albumViewType, selectAnAlbumView, gridView, listView, connectWithFacebook, shareTheApp, rateTheApp, hideSmallClipsSize,
            login, logout, cancel, playlist, ringtoneCutter, reset, start, hours, minutes, seconds, beatlePlayed, current, nowPlaying, startTimeText,
            endTimeText, retry, sharingSongs, send, receive, devicesFound, available, invited, connected, failed, unavailable, unknown, pressBackToCancel,
            findingPeers, sending, receiving, galleryTV, defaultTV, todayTV, permanantTV;
    /**
     * Every flag here starts false. This class only stores and returns them through their accessor
     * pairs; nothing here acts on their values.
     */
    boolean ringtoneCutterFlag = false, ringtoneCutterRecordFlag = false, ringtoneCutterRecordingStartFalg = false, shuffleFlag = false, sleepTimer = false, accelerometerStart = false;
    /**
     * startTime and endTime are longs with no accessors, separate from the startTimeText and
     * endTimeText labels and from the hour, minute and second ints below. firstTimeOpen also has
     * no accessor and is reached only through the public field.
     */
    public long startTime = 0, endTime = 0, firstTimeOpen = 0;
    /**
     * Kept as a String, so setSongStartTime stores whatever format the caller passes and the
     * getter returns it unchanged. It is null until first set.
     */
    String songStartTime;
    /**
     * Time parts are stored as separate ints with no range checks. For example, setting 75 minutes
     * keeps 75 rather than carrying one hour into the hours field.
     */
    int startTimeHours, startTimeMin, startTimeSec, endTimeHours, endTimeMin, endTimeSec, sleepTimerHours, sleepTimerMin, sleepTimerSec;
    /**
     * Null until setBackgroundDrawable is called. Held by the Application, the drawable and
     * anything it references stay reachable for the life of the process.
     */
    Drawable backgroundDrawable;
    public String[] navigationItemNameList;
    /**
     * repeateCount starts at 0 and allSongs at 11. Both are only stored and returned by their
     * accessors; no bounds are checked and no other member reads them.
     */
    int repeateCount = 0, allSongs = 11;

    //////////////////////////////////////////////////////////////////////
    ///////////////////////// for Sharing  ///////////////////////////////
    //////////////////////////////////////////////////////////////////////
    int sendingScreenNum = 1, sharingSongUserType;

    /**
     * Starts false and is set independently of accelerometerStart; nothing in this class ties one
     * flag to the other.
     */
    boolean shakeDeviceFlag = false;

    public boolean isShakeDeviceFlag() {
        return shakeDeviceFlag;
    }

    public void setShakeDeviceFlag(boolean shakeDeviceFlag) {
        this.shakeDeviceFlag = shakeDeviceFlag;
    }

    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public void setBackgroundDrawable(Drawable backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
    }

    /**
     * sendingScreenNum starts at 1, while sharingSongUserType starts at the int default of 0.
     * Neither setter checks the value it is given.
     */
    public int getSendingScreenNum() {
        return sendingScreenNum;
    }

    public void setSendingScreenNum(int sendingScreenNum) {
        this.sendingScreenNum = sendingScreenNum;
    }


    public int getSharingSongUserType() {
        return sharingSongUserType;
    }

    public void setSharingSongUserType(int sharingSongUserType) {
        this.sharingSongUserType = sharingSongUserType;
    }

    public int getSelectedLangPosition() {
        return selectedLangPosition;
    }

    public void setSelectedLangPosition(int selectedLangPosition) {
        this.selectedLangPosition = selectedLangPosition;
    }

    public String getRootDir() {
        return rootDir;
    }

    /**
     * Overrides the value taken from the environment for the rest of the process. Null is accepted
     * and then returned as is by getRootDir.
     */
    public void setRootDir(String rootDir) {
        this.rootDir = rootDir;
    }

    public boolean isAccelerometerStart() {
        return accelerometerStart;
    }

    public void setAccelerometerStart(boolean accelerometerStart) {
        this.accelerometerStart = accelerometerStart;
    }

    public int getRepeateCount() {
        return repeateCount;
    }

    /**
     * Stores any int, including negatives; the field is never changed here except through this
     * setter.
     */
    public void setRepeateCount(int repeateCount) {
        this.repeateCount = repeateCount;
    }

    public boolean isShuffleFlag() {
        return shuffleFlag;
    }

    public void setShuffleFlag(boolean shuffleFlag) {
        this.shuffleFlag = shuffleFlag;
    }

    public String getSongStartTime() {
        return songStartTime;
    }

    public void setSongStartTime(String songStartTime) {
        this.songStartTime = songStartTime;
    }

    /**
     * Returns the live list rather than a copy. After setUserLoginModelList swaps the reference,
     * both reset methods clear the new list instead. If null is passed in, they throw
     * NullPointerException at the clear call.
     */
    public List<UserLoginModel> getUserLoginModelList() {
        return userLoginModelList;
    }

    public void setUserLoginModelList(List<UserLoginModel> userLoginModelList) {
        this.userLoginModelList = userLoginModelList;
    }

    public boolean isRingtoneCutterFlag() {
        return ringtoneCutterFlag;
    }

    public void setRingtoneCutterFlag(boolean ringtoneCutterFlag) {
        this.ringtoneCutterFlag = ringtoneCutterFlag;
    }

    /**
     * Returns the object recorded by onCreate or setInstance without creating one. Callers that
     * run before onCreate receive null.
     */
    public static BeatleMusicPlayerApplication getInstance() {
        return instance;
    }

    /**
     * initList and onCreate reach the session through getInstance().getSessionUtility() rather
     * than the field directly. They therefore depend on instance already pointing at this object
     * when they run.
     */
    public SessionUtility getSessionUtility() {
        return sessionUtility;
    }

    public void setSessionUtility(SessionUtility sessionUtility) {
        this.sessionUtility = sessionUtility;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // Must be set before initList and setDataOnLanguage run, because both reach the session
        // through getInstance. If this line moved below them, getInstance would return null and
        // onCreate would fail with NullPointerException.
        instance = this;

        // Must come before initList. The custom preset reads seven stored values through this
        // object, and onCreate reads the language index from it just after.
        sessionUtility = new SessionUtility(this);
        // Builds every list, including the presets. mediaPlayer and audioHandler are created
        // separately below, so calling initList again later does not replace them.
        initList();
        // A freshly constructed MediaPlayer has no data source and stays in the idle state until a
        // caller sets one.
        mediaPlayer = new MediaPlayer();
        audioHandler = new Handler();
        // Applies the language index stored in the session. An index outside the bounds of any
        // ApplicationConfiguration label array throws during startup. An index the arrays accept
        // that is above 9 leaves the labels assigned inside the switch null.
        setDataOnLanguage(getInstance().getSessionUtility().getLanguage());
        // Runs after the labels are filled, so an exception earlier in onCreate skips ad
        // initialisation. The app id comes from the string resources.
        MobileAds.initialize(this,
                getString(R.string.admob_app_id));


    }

    /**
     * Replaces each list field with a new empty list and rebuilds both preset lists from scratch.
     * A second call therefore drops all contents and leaves anyone holding the old lists with
     * stale objects. It must run after instance and sessionUtility are set, because the last
     * preset reads the session.
     */
    public void initList() {
        selectedSongsList = new ArrayList<>();
        userLoginModelList = new ArrayList<>();
        songList = new ArrayList<>();
        artistsList = new ArrayList<>();
        albumsList = new ArrayList<>();
        genresList = new ArrayList<>();
        playList = new ArrayList<>();

        karaokePresetNameList = new ArrayList<>();
        // The only karaoke preset. Like every preset here, it is a name followed by seven integers
        // passed to EqualizerModel exactly as written.
        equalizerModel = new EqualizerModel("Karaoke", 1378, 0, 0, 0, 2541, 600, 600);
        karaokePresetNameList.add(equalizerModel);

        presetNameList = new ArrayList<>();


        // Fixed presets are added in a set order, giving list positions from 0 for this entry
        // through 21 for Plate. Code that picks a preset by position depends on that order;
        // inserting or removing one shifts every later index, including the custom preset's.
        equalizerModel = new EqualizerModel("Beatle Music Beat", 1400, 1600, 2000, 2400, 2800, 500, 500);
        presetNameList.add(equalizerModel);
        equalizerModel = new EqualizerModel("2d", 2000, 1800, 1600, 1800, 2000, 600, 600);
        presetNameList.add(equalizerModel);
        equalizerModel = new EqualizerModel("3d", 1600, 1800, 2000, 1800, 1600, 600, 480);
        presetNameList.add(equalizerModel);
        equalizerModel = new EqualizerModel("Dolby", 2800, 2400, 2000, 2400, 2800, 600, 600);
        presetNameList.add(equalizerModel);
        equalizerModel = new EqualizerModel("Dj max", 1223, 2345, 1743, 2400, 1108, 750, 550);
        presetNameList.add(equalizerModel);
        equalizerModel = new EqualizerModel("Normal", 1800, 1500, 1500, 1500, 1800, 600, 600);
        presetNameList.add(equalizerModel);
        equalizerModel = new EqualizerModel("Classical", 2000, 1800, 1300, 1900, 1900, 50, 50);
        presetNameList.add(equalizerModel);
        equalizerModel = new EqualizerModel("Dance", 2100, 1500, 1700, 1900, 1600, 67, 518);
        presetNameList.add(equalizerModel);
        equalizerModel = new EqualizerModel("Flat", 1500, 1500, 1500, 1500, 1500, 93, 68);
        presetNameList.add(equalizerModel);
        equalizerModel = new EqualizerModel("Folk", 1800, 1500, 1500, 1700, 1400, 600, 600);
        presetNameList.add(equalizerModel);
        equalizerModel = new EqualizerModel("Heavy Metal", 1900, 1600, 2400, 1800, 1500, 600, 600);
        presetNameList.add(equalizerModel);
        equalizerModel = new EqualizerModel("Hip Hop", 2000, 1800, 1500, 1600, 1800, 600, 600);
        presetNameList.add(equalizerModel);
        equalizerModel = new EqualizerModel("Jazz", 1900, 1700, 1300, 1700, 2000, 600, 600);
        presetNameList.add(equalizerModel);

        equalizerModel = new EqualizerModel("Pop", 1400, 1700, 2000, 1600, 1300, 210, 169);
        presetNameList.add(equalizerModel);

        equalizerModel = new EqualizerModel("Rock", 2000, 1800, 1400, 1800, 2000, 100, 100);
        presetNameList.add(equalizerModel);

        // Each entry is a distinct object, even where two presets carry identical numbers, so
        // changing one entry's values does not affect another.
        equalizerModel = new EqualizerModel("None", 1700, 1500, 1500, 1500, 1700, 600, 600);
        presetNameList.add(equalizerModel);
        equalizerModel = new EqualizerModel("Small Room", 2000, 1800, 1600, 1800, 2000, 300, 500);
        presetNameList.add(equalizerModel);
        equalizerModel = new EqualizerModel("Medium Room", 1600, 1800, 2000, 1800, 1600, 600, 600);
        presetNameList.add(equalizerModel);
        equalizerModel = new EqualizerModel("Large Room", 2800, 2400, 2000, 2400, 2800, 600, 600);
        presetNameList.add(equalizerModel);
        equalizerModel = new EqualizerModel("Medium Hall", 1600, 1800, 2000, 2400, 2800, 600, 600);
        presetNameList.add(equalizerModel);
        equalizerModel = new EqualizerModel("Large Hall", 1800, 2200, 2400, 2600, 2800, 600, 600);
        presetNameList.add(equalizerModel);
        equalizerModel = new EqualizerModel("Plate", 1500, 1200, 1000, 1200, 1500, 600, 600);
        presetNameList.add(equalizerModel);

        // user's custom preset, restored from the session
        equalizerModel = new EqualizerModel("Custom Beatle Beat", getInstance().getSessionUtility().getCustomPresetIndex0(),
                getInstance().getSessionUtility().getCustomPresetIndex1(),
                getInstance().getSessionUtility().getCustomPresetIndex2(),
                getInstance().getSessionUtility().getCustomPresetIndex3(),
                getInstance().getSessionUtility().getCustomPresetIndex4(),
                getInstance().getSessionUtility().getCustomBass(),
                getInstance().getSessionUtility().getCustomVirtualizer());
        // Added last, after the twenty-two fixed presets, so it sits at index 22. Its values are
        // read once here: later session changes reach this entry only if initList runs again or
        // the entry is replaced.
        presetNameList.add(equalizerModel);


    }

    /**
     * The sleep timer's hours, minutes and seconds are stored apart from the sleepTimer flag.
     * Setting these parts does not switch the flag on, and clearing the flag does not zero them.
     */
    public int getSleepTimerHours() {
        return sleepTimerHours;
    }

    public void setSleepTimerHours(int sleepTimerHours) {
        this.sleepTimerHours = sleepTimerHours;
    }

    public int getSleepTimerMin() {
        return sleepTimerMin;
    }

    public void setSleepTimerMin(int sleepTimerMin) {
        this.sleepTimerMin = sleepTimerMin;
    }

    public int getSleepTimerSec() {
        return sleepTimerSec;
    }

    public void setSleepTimerSec(int sleepTimerSec) {
        this.sleepTimerSec = sleepTimerSec;
    }

    public boolean isSleepTimer() {
        return sleepTimer;
    }

    public void setSleepTimer(boolean sleepTimer) {
        this.sleepTimer = sleepTimer;
    }

    public boolean isRingtoneCutterRecordFlag() {
        return ringtoneCutterRecordFlag;
    }

    public void setRingtoneCutterRecordFlag(boolean ringtoneCutterRecordFlag) {
        this.ringtoneCutterRecordFlag = ringtoneCutterRecordFlag;
    }

    /**
     * Start and end parts have no link to the long startTime and endTime fields; updating one set
     * does not update the other.
     */
    public int getStartTimeHours() {
        return startTimeHours;
    }

    public void setStartTimeHours(int startTimeHours) {
        this.startTimeHours = startTimeHours;
    }

    public int getStartTimeMin() {
        return startTimeMin;
    }

    public void setStartTimeMin(int startTimeMin) {
        this.startTimeMin = startTimeMin;
    }

    public int getStartTimeSec() {
        return startTimeSec;
    }

    public void setStartTimeSec(int startTimeSec) {
        this.startTimeSec = startTimeSec;
    }

    public int getEndTimeHours() {
        return endTimeHours;
    }

    public void setEndTimeHours(int endTimeHours) {
        this.endTimeHours = endTimeHours;
    }

    public int getEndTimeMin() {
        return endTimeMin;
    }

    public void setEndTimeMin(int endTimeMin) {
        this.endTimeMin = endTimeMin;
    }

    public int getEndTimeSec() {
        return endTimeSec;
    }

    public void setEndTimeSec(int endTimeSec) {
        this.endTimeSec = endTimeSec;
    }

    /**
     * The name is used as it stands. Like ringtoneCutterFlag and ringtoneCutterRecordFlag, it
     * starts false and changes only through its setter.
     */
    public boolean isRingtoneCutterRecordingStartFalg() {
        return ringtoneCutterRecordingStartFalg;
    }

    public void setRingtoneCutterRecordingStartFalg(boolean ringtoneCutterRecordingStartFalg) {
        this.ringtoneCutterRecordingStartFalg = ringtoneCutterRecordingStartFalg;
    }

    /**
     * Returns 11 until setAllSongs changes it; no other member reads the value.
     */
    public int getAllSongs() {
        return allSongs;
    }

    public void setAllSongs(int allSongs) {
        this.allSongs = allSongs;
    }

    /**
     * Empties the seven song, user and genre lists in place with clear rather than replacing them,
     * so every holder of a reference sees them empty at once. The preset lists, the media player
     * and the position fields are left unchanged.
     */
    public void resetSongList() {

        // If a list was replaced with null through a setter or a public field, the clear call
        // throws NullPointerException. A list that rejects modification, such as an unmodifiable
        // view, throws UnsupportedOperationException.
        selectedSongsList.clear();
        userLoginModelList.clear();
        songList.clear();
        artistsList.clear();
        albumsList.clear();
        genresList.clear();
        playList.clear();


    }

    /**
     * Same as resetSongList except that songList keeps its contents. The full song listing
     * survives while selections, login entries, artists, albums, genres and playlist are emptied.
     */
    public void resetSongList1() {

        selectedSongsList.clear();
        userLoginModelList.clear();

        artistsList.clear();
        albumsList.clear();
        genresList.clear();
        playList.clear();


    }

    /**
     * Hands out the shared list itself, so callers change application state directly whenever they
     * modify it.
     */
    public List<SongsModel> getSelectedSongsList() {
        return selectedSongsList;
    }

    /**
     * Only swaps the reference. The previous list is not cleared and stays in use by any caller
     * still holding it.
     */
    public void setSelectedSongsList(List<SongsModel> selectedSongsList) {
        this.selectedSongsList = selectedSongsList;
    }

    /**
     * Each label getter returns whatever setDataOnLanguage last assigned, or null before its first
     * run. A per-label setter changes only that one field, and the next setDataOnLanguage call
     * overwrites it.
     */
    public String getPicLang() {
        return picLang;
    }

    public void setPicLang(String picLang) {
        this.picLang = picLang;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getTotalSongs() {
        return totalSongs;
    }

    public void setTotalSongs(String totalSongs) {
        this.totalSongs = totalSongs;
    }

    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public String getPlaylists() {
        return playlists;
    }

    public void setPlaylists(String playlists) {
        this.playlists = playlists;
    }

    /**
     * songs is a label string and has nothing to do with songList, the list of SongsModel entries.
     */
    public String getSongs() {
        return songs;
    }

    public void setSongs(String songs) {
        this.songs = songs;
    }

    public String getArtists() {
        return artists;
    }

    public void setArtists(String artists) {
        this.artists = artists;
    }

    public String getAlbums() {
        return albums;
    }

    public void setAlbums(String albums) {
        this.albums = albums;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getGenres() {
        return genres;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public String getRecentlyAdded() {
        return recentlyAdded;
    }

    public void setRecentlyAdded(String recentlyAdded) {
        this.recentlyAdded = recentlyAdded;
    }

    public String getRecentlyPlayed() {
        return recentlyPlayed;
    }

    public void setRecentlyPlayed(String recentlyPlayed) {
        this.recentlyPlayed = recentlyPlayed;
    }

    public String getMostPlayed() {
        return mostPlayed;
    }

    public void setMostPlayed(String mostPlayed) {
        this.mostPlayed = mostPlayed;
    }

    public String getCreatePlaylist() {
        return createPlaylist;
    }

    public void setCreatePlaylist(String createPlaylist) {
        this.createPlaylist = createPlaylist;
    }

    public String getSavePlaylist() {
        return savePlaylist;
    }

    public void setSavePlaylist(String savePlaylist) {
        this.savePlaylist = savePlaylist;
    }

    public String getEnterPlaylistName() {
        return enterPlaylistName;
    }

    public void setEnterPlaylistName(String enterPlaylistName) {
        this.enterPlaylistName = enterPlaylistName;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getSettings() {
        return settings;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    /**
     * Replaces the object that every getInstance call returns, including the calls inside initList
     * and onCreate. Pointing it elsewhere sends their session reads to that other object.
     */
    public static void setInstance(BeatleMusicPlayerApplication instance) {
        BeatleMusicPlayerApplication.instance = instance;
    }

    public String getMoreApps() {
        return moreApps;
    }

    public void setMoreApps(String moreApps) {
        this.moreApps = moreApps;
    }

    /**
     * sleepTimerText holds the label and is separate from the boolean sleepTimer returned by
     * isSleepTimer.
     */
    public String getSleepTimerText() {
        return sleepTimerText;
    }

    public void setSleepTimerText(String sleepTimerText) {
        this.sleepTimerText = sleepTimerText;
    }

    public String getHideSmallClips() {
        return hideSmallClips;
    }

    public void setHideSmallClips(String hideSmallClips) {
        this.hideSmallClips = hideSmallClips;
    }

    public String getAutoDownloadAlbumArt() {
        return autoDownloadAlbumArt;
    }

    public void setAutoDownloadAlbumArt(String autoDownloadAlbumArt) {
        this.autoDownloadAlbumArt = autoDownloadAlbumArt;
    }

    public String getFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(String fullScreen) {
        this.fullScreen = fullScreen;
    }

    public String getAlbumViewType() {
        return albumViewType;
    }

    public void setAlbumViewType(String albumViewType) {
        this.albumViewType = albumViewType;
    }

    public String getSelectAnAlbumView() {
        return selectAnAlbumView;
    }

    public void setSelectAnAlbumView(String selectAnAlbumView) {
        this.selectAnAlbumView = selectAnAlbumView;
    }

    public String getGridView() {
        return gridView;
    }

    public void setGridView(String gridView) {
        this.gridView = gridView;
    }

    public String getListView() {
        return listView;
    }

    public void setListView(String listView) {
        this.listView = listView;
    }

    public String getConnectWithFacebook() {
        return connectWithFacebook;
    }

    public void setConnectWithFacebook(String connectWithFacebook) {
        this.connectWithFacebook = connectWithFacebook;
    }

    public String getShareTheApp() {
        return shareTheApp;
    }

    public void setShareTheApp(String shareTheApp) {
        this.shareTheApp = shareTheApp;
    }

    public String getRateTheApp() {
        return rateTheApp;
    }

    public void setRateTheApp(String rateTheApp) {
        this.rateTheApp = rateTheApp;
    }

    /**
     * Filled in each language case from that language's Sec string resource, not from a resource
     * named after the field.
     */
    public String getHideSmallClipsSize() {
        return hideSmallClipsSize;
    }

    public void setHideSmallClipsSize(String hideSmallClipsSize) {
        this.hideSmallClipsSize = hideSmallClipsSize;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getLogout() {
        return logout;
    }

    public void setLogout(String logout) {
        this.logout = logout;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    /**
     * playlist holds a single label. It is a different field from the playlists label and from the
     * playList song list; the three names differ only in spelling and case.
     */
    public String getPlaylist() {
        return playlist;
    }

    public void setPlaylist(String playlist) {
        this.playlist = playlist;
    }

    /**
     * For every language other than English, this returns the same array element as getKaraoke,
     * because both are read from element 1 of that language's navigation list.
     */
    public String getRingtoneCutter() {
        return ringtoneCutter;
    }

    public void setRingtoneCutter(String ringtoneCutter) {
        this.ringtoneCutter = ringtoneCutter;
    }

    public String getReset() {
        return reset;
    }

    public void setReset(String reset) {
        this.reset = reset;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public String getBeatlePlayed() {
        return beatlePlayed;
    }

    public void setBeatlePlayed(String beatlePlayed) {
        this.beatlePlayed = beatlePlayed;
    }

    /**
     * Filled from ApplicationConfiguration.startTime in setDataOnLanguage. It is a label and is
     * unrelated to the long startTime field.
     */
    public String getStartTimeText() {
        return startTimeText;
    }

    public void setStartTimeText(String startTimeText) {
        this.startTimeText = startTimeText;
    }

    public String getEndTimeText() {
        return endTimeText;
    }

    public void setEndTimeText(String endTimeText) {
        this.endTimeText = endTimeText;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getNowPlaying() {
        return nowPlaying;
    }

    public void setNowPlaying(String nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    /**
     * For English this is a literal written in code, so changes to resources or arrays do not
     * affect it. Other languages take it from their navigation list.
     */
    public String getKaraoke() {
        return karaoke;
    }

    public void setKaraoke(String karaoke) {
        this.karaoke = karaoke;
    }

    public String getRetry() {
        return retry;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }

    /**
     * selectedLang and selectedLangPosition are only stored. setDataOnLanguage neither updates nor
     * reads them, so keeping them in step with the language last applied is up to callers.
     */
    public int getSelectedLang() {
        return selectedLang;
    }

    public void setSelectedLang(int selectedLang) {
        this.selectedLang = selectedLang;
    }

    /**
     * The TV labels are assigned before the switch, so they follow position for any index the
     * arrays hold, including indexes the switch has no case for.
     */
    public String getGalleryTV() {
        return galleryTV;
    }

    public void setGalleryTV(String galleryTV) {
        this.galleryTV = galleryTV;
    }

    public String getDefaultTV() {
        return defaultTV;
    }

    public void setDefaultTV(String defaultTV) {
        this.defaultTV = defaultTV;
    }

    public String getTodayTV() {
        return todayTV;
    }

    public void setTodayTV(String todayTV) {
        this.todayTV = todayTV;
    }

    public String getPermanantTV() {
        return permanantTV;
    }

    public void setPermanantTV(String permanantTV) {
        this.permanantTV = permanantTV;
    }

    /**
     * The sharing labels are assigned from arrays indexed by the language position at the top of
     * setDataOnLanguage, outside the switch.
     */
    public String getSharingSongs() {
        return sharingSongs;
    }

    public void setSharingSongs(String sharingSongs) {
        this.sharingSongs = sharingSongs;
    }

    public String getSend() {
        return send;
    }

    public void setSend(String send) {
        this.send = send;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getDevicesFound() {
        return devicesFound;
    }

    public void setDevicesFound(String devicesFound) {
        this.devicesFound = devicesFound;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getInvited() {
        return invited;
    }

    public void setInvited(String invited) {
        this.invited = invited;
    }

    public String getConnected() {
        return connected;
    }

    public void setConnected(String connected) {
        this.connected = connected;
    }

    public String getFailed() {
        return failed;
    }

    public void setFailed(String failed) {
        this.failed = failed;
    }

    public String getUnavailable() {
        return unavailable;
    }

    public void setUnavailable(String unavailable) {
        this.unavailable = unavailable;
    }

    public String getUnknown() {
        return unknown;
    }

    public void setUnknown(String unknown) {
        this.unknown = unknown;
    }

    public String getPressBackToCancel() {
        return pressBackToCancel;
    }

    public void setPressBackToCancel(String pressBackToCancel) {
        this.pressBackToCancel = pressBackToCancel;
    }

    public String getFindingPeers() {
        return findingPeers;
    }

    public void setFindingPeers(String findingPeers) {
        this.findingPeers = findingPeers;
    }

    public String getSending() {
        return sending;
    }

    public void setSending(String sending) {
        this.sending = sending;
    }

    public String getReceiving() {
        return receiving;
    }

    public void setReceiving(String receiving) {
        this.receiving = receiving;
    }

    /**
     * Assigns labels in two steps. First it indexes ApplicationConfiguration's per-label arrays
     * with position; then the switch fills the rest from string resources and per-language arrays.
     * For example, position 1 sets send to ApplicationConfiguration.send[1] and songs to the
     * Spanish songs resource. A negative position, or one past the end of any array, throws
     * ArrayIndexOutOfBoundsException before the switch runs.
     */
    public void setDataOnLanguage(int position) {

        // Every array here is indexed by the same position, so each one must list languages in the
        // same order as the switch cases below.
        sharingSongs = ApplicationConfiguration.sharingSongs[position];
        send = ApplicationConfiguration.send[position];
        receive = ApplicationConfiguration.receive[position];
        devicesFound = ApplicationConfiguration.devicesFound[position];

        available = ApplicationConfiguration.available[position];

        invited = ApplicationConfiguration.invited[position];
        connected = ApplicationConfiguration.connected[position];
        failed = ApplicationConfiguration.failed[position];
        unavailable = ApplicationConfiguration.unavailable[position];
        unknown = ApplicationConfiguration.unknown[position];
        pressBackToCancel = ApplicationConfiguration.pressBackToCancel[position];
        findingPeers = ApplicationConfiguration.findingPeers[position];
        sending = ApplicationConfiguration.sending[position];
        receiving = ApplicationConfiguration.receiving[position];

        /*TVs*/
        galleryTV = ApplicationConfiguration.galleryTV[position];
        defaultTV = ApplicationConfiguration.defaultTV[position];
        todayTV = ApplicationConfiguration.todayTV[position];
        permanantTV = ApplicationConfiguration.permanantTV[position];

        retry = ApplicationConfiguration.retry[position];

        nowPlaying = ApplicationConfiguration.nowPlaying[position];
        reset = ApplicationConfiguration.reset[position];
        start = ApplicationConfiguration.start[position];
        hours = ApplicationConfiguration.hours[position];
        minutes = ApplicationConfiguration.minutes[position];
        seconds = ApplicationConfiguration.seconds[position];
        beatlePlayed = ApplicationConfiguration.beatlePlayed[position];
        // startTimeText and endTimeText come from arrays named startTime and endTime. Only the
        // label fields change here, not the long fields of the same names.
        startTimeText = ApplicationConfiguration.startTime[position];
        endTimeText = ApplicationConfiguration.endTime[position];
        current = ApplicationConfiguration.current[position];

        // Cases 0 to 9 each assign the same set of fields, differing only in the language suffix
        // of the resources and arrays they read.
        switch (position) {

            case 0:  //English
                // English alone uses a literal here. Every later case reads karaoke from element 1
                // of its navigation list, the element also used for ringtoneCutter.
                karaoke = "Beatle Karaoke";
                picLang = getString(R.string.pick_your_language_English);
                next = getString(R.string.next_English);
                totalSongs = getString(R.string.total_songs_English);
                track = getString(R.string.track_English);
                playlists = getString(R.string.playlists_English);
                songs = getString(R.string.songs_English);
                artists = getString(R.string.artists_English);
                albums = getString(R.string.albums_English);
                files = getString(R.string.files_English);
                genres = getString(R.string.genres_English);
                recentlyAdded = getString(R.string.recently_added_English);
                recentlyPlayed = getString(R.string.recently_played_English);
                mostPlayed = getString(R.string.most_played_English);
                createPlaylist = getString(R.string.create_playlist_English);
                savePlaylist = getString(R.string.save_playlist_English);
                enterPlaylistName = getString(R.string.enter_playlist_name_English);
                directory = getString(R.string.directory_English);
                search = getString(R.string.Search_English);
                settings = getString(R.string.SETTINGS_English);
                moreApps = getString(R.string.More_apps_English);
                sleepTimerText = getString(R.string.Sleep_Timer_English);
                hideSmallClips = getString(R.string.Hide_Small_Clips_English);
                autoDownloadAlbumArt = getString(R.string.Auto_Download_Album_Art_English);
                fullScreen = getString(R.string.Full_screen_English);
                albumViewType = getString(R.string.Album_view_type_English);
                selectAnAlbumView = getString(R.string.Select_an_Album_View_English);
                gridView = getString(R.string.Grid_View_English);
                listView = getString(R.string.List_View_English);
                connectWithFacebook = getString(R.string.Connect_with_Facebook_English);
                shareTheApp = getString(R.string.Share_the_app_English);
                rateTheApp = getString(R.string.Rate_the_app_English);
                hideSmallClipsSize = getString(R.string.Sec_English);
                login = getString(R.string.Login_English);
                logout = getString(R.string.Logout_English);
                cancel = getString(R.string.Cancel_English);
                // For every language, the playlist label is element 1 of the select-option list
                // and the ringtone cutter label is element 1 of the navigation list. Reordering
                // those arrays changes these labels.
                playlist = ApplicationConfiguration.selectOptionListEnglish[1];
                ringtoneCutter = ApplicationConfiguration.navigationListEnglish[1];
                break;
            case 1:   //Spanish
                karaoke = ApplicationConfiguration.navigationListSpanish[1];
                picLang = getString(R.string.pick_your_language_Spanish);
                next = getString(R.string.next_Spanish);
                totalSongs = getString(R.string.total_songs_Spanish);
                track = getString(R.string.track_Spanish);
                playlists = getString(R.string.playlists_Spanish);
                songs = getString(R.string.songs_Spanish);
                artists = getString(R.string.artists_Spanish);
                albums = getString(R.string.albums_Spanish);
                files = getString(R.string.files_Spanish);
                genres = getString(R.string.genres_Spanish);
                recentlyAdded = getString(R.string.recently_added_Spanish);
                recentlyPlayed = getString(R.string.recently_played_Spanish);
                mostPlayed = getString(R.string.most_played_Spanish);
                createPlaylist = getString(R.string.create_playlist_Spanish);
                savePlaylist = getString(R.string.save_playlist_Spanish);
                enterPlaylistName = getString(R.string.enter_playlist_name_Spanish);
                directory = getString(R.string.directory_Spanish);
                search = getString(R.string.Search_Spanish);
                settings = getString(R.string.SETTINGS_Spanish);
                moreApps = getString(R.string.More_apps_Spanish);
                sleepTimerText = getString(R.string.Sleep_Timer_Spanish);
                hideSmallClips = getString(R.string.Hide_Small_Clips_Spanish);
                autoDownloadAlbumArt = getString(R.string.Auto_Download_Album_Art_Spanish);
                fullScreen = getString(R.string.Full_screen_Spanish);
                albumViewType = getString(R.string.Album_view_type_Spanish);
                selectAnAlbumView = getString(R.string.Select_an_Album_View_Spanish);
                gridView = getString(R.string.Grid_View_Spanish);
                listView = getString(R.string.List_View_Spanish);
                connectWithFacebook = getString(R.string.Connect_with_Facebook_Spanish);
                shareTheApp = getString(R.string.Share_the_app_Spanish);
                rateTheApp = getString(R.string.Rate_the_app_Spanish);
                hideSmallClipsSize = getString(R.string.Sec_Spanish);
                login = getString(R.string.Login_Spanish);
                logout = getString(R.string.Logout_Spanish);
                cancel = getString(R.string.Cancel_Spanish);
                playlist = ApplicationConfiguration.selectOptionListSpanish[1];
                ringtoneCutter = ApplicationConfiguration.navigationListSpanish[1];
                break;
            case 2: //Arabic
                karaoke = ApplicationConfiguration.navigationListArabic[1];
                picLang = getString(R.string.pick_your_language_Arabic);
                next = getString(R.string.next_Arabic);
                totalSongs = getString(R.string.total_songs_Arabic);
                track = getString(R.string.track_Arabic);
                playlists = getString(R.string.playlists_Arabic);
                songs = getString(R.string.songs_Arabic);
                artists = getString(R.string.artists_Arabic);
                albums = getString(R.string.albums_Arabic);
                files = getString(R.string.files_Arabic);
                genres = getString(R.string.genres_Arabic);
                recentlyAdded = getString(R.string.recently_added_Arabic);
                recentlyPlayed = getString(R.string.recently_played_Arabic);
                mostPlayed = getString(R.string.most_played_Arabic);
                createPlaylist = getString(R.string.create_playlist_Arabic);
                savePlaylist = getString(R.string.save_playlist_Arabic);
                enterPlaylistName = getString(R.string.enter_playlist_name_Arabic);
                directory = getString(R.string.directory_Arabic);
                search = getString(R.string.Search_Arabic);
                settings = getString(R.string.SETTINGS_Arabic);
                moreApps = getString(R.string.More_apps_Arabic);
                sleepTimerText = getString(R.string.Sleep_Timer_Arabic);
                hideSmallClips = getString(R.string.Hide_Small_Clips_Arabic);
                autoDownloadAlbumArt = getString(R.string.Auto_Download_Album_Art_Arabic);
                fullScreen = getString(R.string.Full_screen_Arabic);
                albumViewType = getString(R.string.Album_view_type_Arabic);
                selectAnAlbumView = getString(R.string.Select_an_Album_View_Arabic);
                gridView = getString(R.string.Grid_View_Arabic);
                listView = getString(R.string.List_View_Arabic);
                connectWithFacebook = getString(R.string.Connect_with_Facebook_Arabic);
                shareTheApp = getString(R.string.Share_the_app_Arabic);
                rateTheApp = getString(R.string.Rate_the_app_Arabic);
                hideSmallClipsSize = getString(R.string.Sec_Arabic);
                login = getString(R.string.Login_Arabic);
                logout = getString(R.string.Logout_Arabic);
                cancel = getString(R.string.Cancel_Arabic);
                playlist = ApplicationConfiguration.selectOptionListArabic[1];
                ringtoneCutter = ApplicationConfiguration.navigationListArabic[1];
                break;
            // Cases 3 to 9 carry no language comment; the suffix on each resource and array name
            // shows which language an index selects. For example, 3 reads the French resources and
            // 9 the Telugu ones.
            case 3:
                karaoke = ApplicationConfiguration.navigationListFrench[1];
                picLang = getString(R.string.pick_your_language_French);
                next = getString(R.string.next_French);
                totalSongs = getString(R.string.total_songs_French);
                track = getString(R.string.track_French);
                playlists = getString(R.string.playlists_French);
                songs = getString(R.string.songs_French);
                artists = getString(R.string.artists_French);
                albums = getString(R.string.albums_French);
                files = getString(R.string.files_French);
                genres = getString(R.string.genres_French);
                recentlyAdded = getString(R.string.recently_added_French);
                recentlyPlayed = getString(R.string.recently_played_French);
                mostPlayed = getString(R.string.most_played_French);
                createPlaylist = getString(R.string.create_playlist_French);
                savePlaylist = getString(R.string.save_playlist_French);
                enterPlaylistName = getString(R.string.enter_playlist_name_French);
                directory = getString(R.string.directory_French);
                search = getString(R.string.Search_French);
                settings = getString(R.string.SETTINGS_French);
                moreApps = getString(R.string.More_apps_French);
                sleepTimerText = getString(R.string.Sleep_Timer_French);
                hideSmallClips = getString(R.string.Hide_Small_Clips_French);
                autoDownloadAlbumArt = getString(R.string.Auto_Download_Album_Art_French);
                fullScreen = getString(R.string.Full_screen_French);
                albumViewType = getString(R.string.Album_view_type_French);
                selectAnAlbumView = getString(R.string.Select_an_Album_View_French);
                gridView = getString(R.string.Grid_View_French);
                listView = getString(R.string.List_View_French);
                connectWithFacebook = getString(R.string.Connect_with_Facebook_French);
                shareTheApp = getString(R.string.Share_the_app_French);
                rateTheApp = getString(R.string.Rate_the_app_French);
                hideSmallClipsSize = getString(R.string.Sec_French);
                login = getString(R.string.Login_French);
                logout = getString(R.string.Logout_French);
                cancel = getString(R.string.Cancel_French);
                playlist = ApplicationConfiguration.selectOptionListFrench[1];
                ringtoneCutter = ApplicationConfiguration.navigationListFrench[1];
                break;
            case 4:
                karaoke = ApplicationConfiguration.navigationListBengali[1];
                picLang = getString(R.string.pick_your_language_Bengali);
                next = getString(R.string.next_Bengali);
                totalSongs = getString(R.string.total_songs_Bengali);
                track = getString(R.string.track_Bengali);
                playlists = getString(R.string.playlists_Bengali);
                songs = getString(R.string.songs_Bengali);
                artists = getString(R.string.artists_Bengali);
                albums = getString(R.string.albums_Bengali);
                files = getString(R.string.files_Bengali);
                genres = getString(R.string.genres_Bengali);
                recentlyAdded = getString(R.string.recently_added_Bengali);
                recentlyPlayed = getString(R.string.recently_played_Bengali);
                mostPlayed = getString(R.string.most_played_Bengali);
                createPlaylist = getString(R.string.create_playlist_Bengali);
                savePlaylist = getString(R.string.save_playlist_Bengali);
                enterPlaylistName = getString(R.string.enter_playlist_name_Bengali);
                directory = getString(R.string.directory_Bengali);
                search = getString(R.string.Search_Bengali);
                settings = getString(R.string.SETTINGS_Bengali);
                moreApps = getString(R.string.More_apps_Bengali);
                sleepTimerText = getString(R.string.Sleep_Timer_Bengali);
                hideSmallClips = getString(R.string.Hide_Small_Clips_Bengali);
                autoDownloadAlbumArt = getString(R.string.Auto_Download_Album_Art_Bengali);
                fullScreen = getString(R.string.Full_screen_Bengali);
                albumViewType = getString(R.string.Album_view_type_Bengali);
                selectAnAlbumView = getString(R.string.Select_an_Album_View_Bengali);
                gridView = getString(R.string.Grid_View_Bengali);
                listView = getString(R.string.List_View_Bengali);
                connectWithFacebook = getString(R.string.Connect_with_Facebook_Bengali);
                shareTheApp = getString(R.string.Share_the_app_Bengali);
                rateTheApp = getString(R.string.Rate_the_app_Bengali);
                hideSmallClipsSize = getString(R.string.Sec_Bengali);
                login = getString(R.string.Login_Bengali);
                logout = getString(R.string.Logout_Bengali);
                cancel = getString(R.string.Cancel_Bengali);
                playlist = ApplicationConfiguration.selectOptionListBengali[1];
                ringtoneCutter = ApplicationConfiguration.navigationListBengali[1];
                break;

            case 5:
                karaoke = ApplicationConfiguration.navigationListRussian[1];
                picLang = getString(R.string.pick_your_language_Russian);
                next = getString(R.string.next_Russian);
                totalSongs = getString(R.string.total_songs_Russian);
                track = getString(R.string.track_Russian);
                playlists = getString(R.string.playlists_Russian);
                songs = getString(R.string.songs_Russian);
                artists = getString(R.string.artists_Russian);
                albums = getString(R.string.albums_Russian);
                files = getString(R.string.files_Russian);
                genres = getString(R.string.genres_Russian);
                recentlyAdded = getString(R.string.recently_added_Russian);
                recentlyPlayed = getString(R.string.recently_played_Russian);
                mostPlayed = getString(R.string.most_played_Russian);
                createPlaylist = getString(R.string.create_playlist_Russian);
                savePlaylist = getString(R.string.save_playlist_Russian);
                enterPlaylistName = getString(R.string.enter_playlist_name_Russian);
                directory = getString(R.string.directory_Russian);
                search = getString(R.string.Search_Russian);
                settings = getString(R.string.SETTINGS_Russian);
                moreApps = getString(R.string.More_apps_Russian);
                sleepTimerText = getString(R.string.Sleep_Timer_Russian);
                hideSmallClips = getString(R.string.Hide_Small_Clips_Russian);
                autoDownloadAlbumArt = getString(R.string.Auto_Download_Album_Art_Russian);
                fullScreen = getString(R.string.Full_screen_Russian);
                albumViewType = getString(R.string.Album_view_type_Russian);
                selectAnAlbumView = getString(R.string.Select_an_Album_View_Russian);
                gridView = getString(R.string.Grid_View_Russian);
                listView = getString(R.string.List_View_Russian);
                connectWithFacebook = getString(R.string.Connect_with_Facebook_Russian);
                shareTheApp = getString(R.string.Share_the_app_Russian);
                rateTheApp = getString(R.string.Rate_the_app_Russian);
                hideSmallClipsSize = getString(R.string.Sec_Russian);
                login = getString(R.string.Login_Russian);
                logout = getString(R.string.Logout_Russian);
                cancel = getString(R.string.Cancel_Russian);
                playlist = ApplicationConfiguration.selectOptionListRussian[1];
                ringtoneCutter = ApplicationConfiguration.navigationListRussian[1];
                break;
            case 6:
                karaoke = ApplicationConfiguration.navigationListGerman[1];
                picLang = getString(R.string.pick_your_language_German);
                next = getString(R.string.next_German);
                totalSongs = getString(R.string.total_songs_German);
                track = getString(R.string.track_German);
                playlists = getString(R.string.playlists_German);
                songs = getString(R.string.songs_German);
                artists = getString(R.string.artists_German);
                albums = getString(R.string.albums_German);
                files = getString(R.string.files_German);
                genres = getString(R.string.genres_German);
                recentlyAdded = getString(R.string.recently_added_German);
                recentlyPlayed = getString(R.string.recently_played_German);
                mostPlayed = getString(R.string.most_played_German);
                createPlaylist = getString(R.string.create_playlist_German);
                savePlaylist = getString(R.string.save_playlist_German);
                // No German text exists for this prompt; the English one is shown.
                enterPlaylistName = getString(R.string.enter_playlist_name_English);
                directory = getString(R.string.directory_German);
                search = getString(R.string.Search_German);
                settings = getString(R.string.SETTINGS_German);
                moreApps = getString(R.string.More_apps_German);
                sleepTimerText = getString(R.string.Sleep_Timer_German);
                hideSmallClips = getString(R.string.Hide_Small_Clips_German);
                autoDownloadAlbumArt = getString(R.string.Auto_Download_Album_Art_German);
                fullScreen = getString(R.string.Full_screen_German);
                albumViewType = getString(R.string.Album_view_type_German);
                selectAnAlbumView = getString(R.string.Select_an_Album_View_German);
                gridView = getString(R.string.Grid_View_German);
                listView = getString(R.string.List_View_German);
                connectWithFacebook = getString(R.string.Connect_with_Facebook_German);
                shareTheApp = getString(R.string.Share_the_app_German);
                rateTheApp = getString(R.string.Rate_the_app_German);
                hideSmallClipsSize = getString(R.string.Sec_German);
                login = getString(R.string.Login_German);
                logout = getString(R.string.Logout_German);
                cancel = getString(R.string.Cancel_German);
                playlist = ApplicationConfiguration.selectOptionListGerman[1];
                ringtoneCutter = ApplicationConfiguration.navigationListGerman[1];
                break;
            case 7:
                karaoke = ApplicationConfiguration.navigationListJapanese[1];
                picLang = getString(R.string.pick_your_language_Japanese);
                next = getString(R.string.next_Japanese);
                totalSongs = getString(R.string.total_songs_Japanese);
                track = getString(R.string.track_Japanese);
                playlists = getString(R.string.playlists_Japanese);
                songs = getString(R.string.songs_Japanese);
                artists = getString(R.string.artists_Japanese);
                albums = getString(R.string.albums_Japanese);
                files = getString(R.string.files_Japanese);
                genres = getString(R.string.genres_Japanese);
                recentlyAdded = getString(R.string.recently_added_Japanese);
                recentlyPlayed = getString(R.string.recently_played_Japanese);
                mostPlayed = getString(R.string.most_played_Japanese);
                createPlaylist = getString(R.string.create_playlist_Japanese);
                savePlaylist = getString(R.string.save_playlist_Japanese);
                enterPlaylistName = getString(R.string.enter_playlist_name_Japanese);
                directory = getString(R.string.directory_Japanese);
                search = getString(R.string.Search_Japanese);
                settings = getString(R.string.SETTINGS_Japanese);
                moreApps = getString(R.string.More_apps_Japanese);
                sleepTimerText = getString(R.string.Sleep_Timer_Japanese);
                hideSmallClips = getString(R.string.Hide_Small_Clips_Japanese);
                autoDownloadAlbumArt = getString(R.string.Auto_Download_Album_Art_Japanese);
                fullScreen = getString(R.string.Full_screen_Japanese);
                albumViewType = getString(R.string.Album_view_type_Japanese);
                selectAnAlbumView = getString(R.string.Select_an_Album_View_Japanese);
                gridView = getString(R.string.Grid_View_Japanese);
                listView = getString(R.string.List_View_Japanese);
                connectWithFacebook = getString(R.string.Connect_with_Facebook_Japanese);
                // rateTheApp is assigned before shareTheApp here, the reverse of the other cases.
                // The two assignments are independent, so the order has no effect.
                rateTheApp = getString(R.string.Rate_the_app_Japanese);
                shareTheApp = getString(R.string.Share_the_app_Japanese);
                hideSmallClipsSize = getString(R.string.Sec_Japanese);
                login = getString(R.string.Login_Japanese);
                logout = getString(R.string.Logout_Japanese);
                cancel = getString(R.string.Cancel_Japanese);
                playlist = ApplicationConfiguration.selectOptionListJapanese[1];
                ringtoneCutter = ApplicationConfiguration.navigationListJapanese[1];
                break;
            case 8:
                karaoke = ApplicationConfiguration.navigationListPunjabi[1];
                picLang = getString(R.string.pick_your_language_Punjabi);
                next = getString(R.string.next_Punjabi);
                totalSongs = getString(R.string.total_songs_Punjabi);
                track = getString(R.string.track_Punjabi);
                playlists = getString(R.string.playlists_Punjabi);
                songs = getString(R.string.songs_Punjabi);
                artists = getString(R.string.artists_Punjabi);
                albums = getString(R.string.albums_Punjabi);
                files = getString(R.string.files_Punjabi);
                genres = getString(R.string.genres_Punjabi);
                recentlyAdded = getString(R.string.recently_added_Punjabi);
                recentlyPlayed = getString(R.string.recently_played_Punjabi);
                mostPlayed = getString(R.string.most_played_Punjabi);
                createPlaylist = getString(R.string.create_playlist_Punjabi);
                savePlaylist = getString(R.string.save_playlist_Punjabi);
                enterPlaylistName = getString(R.string.enter_playlist_name_Punjabi);
                directory = getString(R.string.directory_Punjabi);
                search = getString(R.string.Search_Punjabi);
                settings = getString(R.string.SETTINGS_Punjabi);
                moreApps = getString(R.string.More_apps_Punjabi);
                sleepTimerText = getString(R.string.Sleep_Timer_Punjabi);
                hideSmallClips = getString(R.string.Hide_Small_Clips_Punjabi);
                autoDownloadAlbumArt = getString(R.string.Auto_Download_Album_Art_Punjabi);
                fullScreen = getString(R.string.Full_screen_Punjabi);
                albumViewType = getString(R.string.Album_view_type_Punjabi);
                selectAnAlbumView = getString(R.string.Select_an_Album_View_Punjabi);
                gridView = getString(R.string.Grid_View_Punjabi);
                listView = getString(R.string.List_View_Punjabi);
                connectWithFacebook = getString(R.string.Connect_with_Facebook_Punjabi);
                shareTheApp = getString(R.string.Share_the_app_Punjabi);
                rateTheApp = getString(R.string.Rate_the_app_Punjabi);
                hideSmallClipsSize = getString(R.string.Sec_Punjabi);
                login = getString(R.string.Login_Punjabi);
                logout = getString(R.string.Logout_Punjabi);
                cancel = getString(R.string.Cancel_Punjabi);
                playlist = ApplicationConfiguration.selectOptionListPunjabi[1];
                ringtoneCutter = ApplicationConfiguration.navigationListPunjabi[1];
                break;
            case 9:
                karaoke = ApplicationConfiguration.navigationListTelugu[1];
                picLang = getString(R.string.pick_your_language_Telugu);
                next = getString(R.string.next_Telugu);
                totalSongs = getString(R.string.total_songs_Telugu);
                track = getString(R.string.track_Telugu);
                playlists = getString(R.string.playlists_Telugu);
                songs = getString(R.string.songs_Telugu);
                artists = getString(R.string.artists_Telugu);
                albums = getString(R.string.albums_Telugu);
                files = getString(R.string.files_Telugu);
                genres = getString(R.string.genres_Telugu);
                recentlyAdded = getString(R.string.recently_added_Telugu);
                recentlyPlayed = getString(R.string.recently_played_Telugu);
                mostPlayed = getString(R.string.most_played_Telugu);
                createPlaylist = getString(R.string.create_playlist_Telugu);
                savePlaylist = getString(R.string.save_playlist_Telugu);
                enterPlaylistName = getString(R.string.enter_playlist_name_Telugu);
                directory = getString(R.string.directory_Telugu);
                search = getString(R.string.Search_Telugu);
                settings = getString(R.string.SETTINGS_Telugu);
                moreApps = getString(R.string.More_apps_Telugu);
                sleepTimerText = getString(R.string.Sleep_Timer_Telugu);
                hideSmallClips = getString(R.string.Hide_Small_Clips_Telugu);
                autoDownloadAlbumArt = getString(R.string.Auto_Download_Album_Art_Telugu);
                fullScreen = getString(R.string.Full_screen_Telugu);
                albumViewType = getString(R.string.Album_view_type_Telugu);
                selectAnAlbumView = getString(R.string.Select_an_Album_View_Telugu);
                gridView = getString(R.string.Grid_View_Telugu);
                listView = getString(R.string.List_View_Telugu);
                connectWithFacebook = getString(R.string.Connect_with_Facebook_Telugu);
                shareTheApp = getString(R.string.Share_the_app_Telugu);
                rateTheApp = getString(R.string.Rate_the_app_Telugu);
                hideSmallClipsSize = getString(R.string.Sec_Telugu);
                login = getString(R.string.Login_Telugu);
                logout = getString(R.string.Logout_Telugu);
                cancel = getString(R.string.Cancel_Telugu);
                playlist = ApplicationConfiguration.selectOptionListTelugu[1];
                ringtoneCutter = ApplicationConfiguration.navigationListTelugu[1];
                break;

            // Reached for positions above 9 that every array before the switch could still index.
            // The fields assigned only inside the cases keep their earlier values, which are null
            // if this is the first call.
            default:
                break;
        }

    }


}
