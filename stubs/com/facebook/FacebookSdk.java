/*
 * Stand-in for the Facebook SDK (a sign-in service that can't be had here). The account that
 * signs in is the one given to the JVM as system properties (see LoginManager); nothing is sent
 * anywhere. Only the members the app calls.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    public static void sdkInitialize(Context context) {
        // Nothing to set up: the stand-in talks to no server.
    }
}
