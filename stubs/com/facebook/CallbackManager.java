/*
 * Stand-in for the Facebook SDK (a sign-in service that can't be had here). The stand-in's login
 * opens no login screen, so no activity result ever belongs to it.
 */
package com.facebook;

import android.content.Intent;

public class CallbackManager {

    private CallbackManager() {
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
