/*
 * Keeps one track's values exactly as the constructor receives them, with no parsing or checks.
 * Only playCount and adsFlag have setters; all other values are read through getters.
 */
package com.cyrarix.beatlemusicplayer.model;

/**
 * One audio track. The constructor takes the values in the SQLite column order, 0 for the
 * playlist name through 12 for the id. adsFlag is kept only in memory and is never stored.
 */
public class SongsModel {

    /**
     * Size, duration, date, track and id are Strings, so any caller that counts or sorts with them
     * must parse them first.
     */
    String playlistNmae, title, path, size, artist, album, album_id, duration, date, track, id;
    int playCount, recentlyPlayed;
    /**
     * Starts false, since the constructor does not take it.
     */
    boolean adsFlag;

    /**
     * The parameter order differs from the field declarations: playCount and recentlyPlayed sit
     * between track and id. A null argument is stored and returned later by its getter.
     */
    public SongsModel(String playlistNmae, String title, String path, String size, String artist, String album, String album_id, String duration, String date, String track, int playCount, int recentlyPlayed, String id) {
        this.playlistNmae = playlistNmae;
        this.title = title;
        this.path = path;
        this.size = size;
        this.artist = artist;
        this.album = album;
        this.album_id = album_id;
        this.duration = duration;
        this.date = date;
        this.track = track;
        this.playCount = playCount;
        this.recentlyPlayed = recentlyPlayed;
        this.id = id;
    }

    public String getPlaylistNmae() {
        return playlistNmae;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public String getDuration() {
        return duration;
    }

    public String getDate() {
        return date;
    }

    public String getTrack() {
        return track;
    }

    public int getPlayCount() {
        return playCount;
    }

    /**
     * Changes only this object's count.
     */
    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getRecentlyPlayed() {
        return recentlyPlayed;
    }

    public String getId() {
        return id;
    }

    public boolean isAdsFlag() {
        return adsFlag;
    }

    public void setAdsFlag(boolean adsFlag) {
        this.adsFlag = adsFlag;
    }
}
