package com.cyrarix.beatlemusicplayer.model;

/**
 * One device image: its file path and the name of the folder (bucket) holding it.
 */
public class GalleryModle {

    String path, folderName;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }
}
