/*
 * Holds one signed-in user's details and profile picture as plain fields with a getter and setter
 * each; every setter stores the value as given, null included, and nothing is checked or derived
 * here.
 */
package com.cyrarix.beatlemusicplayer.model;

import android.graphics.Bitmap;

/**
 * The Facebook login record: token, user id, names, email, gender and the profile picture.
 */
public class UserLoginModel {

    /**
     * Package-private, so classes in the model package can read and write these without the
     * accessors.
     */
    String accessToken, userId, firstName, lastName, email, gender;
    /**
     * Holds the caller's Bitmap object itself, so changes made to it show here too.
     */
    Bitmap profile;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Bitmap getProfile() {
        return profile;
    }

    public void setProfile(Bitmap profile) {
        this.profile = profile;
    }
}
