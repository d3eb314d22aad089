package com.cyrarix.beatlemusicplayer.model;

/**
 * One folder row: the name shown and the folder's path.
 */
public class FilesFolderModel {

    String name, path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
