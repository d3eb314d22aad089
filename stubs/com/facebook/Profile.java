/*
 * Stand-in for the Facebook SDK (a sign-in service that can't be had here). The stand-in keeps no
 * public profile, so there is never a current one and the app shows its own profile icon.
 */
package com.facebook;

import android.net.Uri;

public class Profile {

    private final Uri pictureUri;

    private Profile(Uri pictureUri) {
        this.pictureUri = pictureUri;
    }

    public static Profile getCurrentProfile() {
        return null;
    }

    public Uri getProfilePictureUri(int width, int height) {
        return pictureUri;
    }
}
