/*
 * Mutable holder for one playlist name, with a no-argument constructor and getter/setter access.
 */
package com.cyrarix.beatlemusicplayer.model;

public class AddPlaylistModel {

    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
