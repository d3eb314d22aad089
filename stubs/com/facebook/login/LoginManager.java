/*
 * Stand-in for the Facebook SDK's login (a sign-in service that can't be had here). Logging in
 * signs in the account given to the JVM as system properties:
 *   facebook.userId, facebook.firstName, facebook.lastName, facebook.email, facebook.gender
 * With no facebook.userId the login is cancelled, as when a user closes the login screen. The
 * outcome reaches the registered callback on the main thread.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;

public class LoginManager {

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final String userId = System.getProperty("facebook.userId");
        final AccessToken token = userId == null ? null
                : new AccessToken(UUID.randomUUID().toString(), userId, new HashSet<>(permissions));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (token == null) {
                    callback.onCancel();
                } else {
                    AccessToken.setCurrentAccessToken(token);
                    callback.onSuccess(new LoginResult(token));
                }
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** The signed-in account's value of a Graph field, or null when it has none. */
    public static String accountField(String userId, String field) {
        if (userId == null || !userId.equals(System.getProperty("facebook.userId"))) {
            return null;
        }
        switch (field) {
            case "id":
                return userId;
            case "first_name":
                return System.getProperty("facebook.firstName");
            case "last_name":
                return System.getProperty("facebook.lastName");
            case "name":
                String first = System.getProperty("facebook.firstName");
                String last = System.getProperty("facebook.lastName");
                return first == null ? last : last == null ? first : first + " " + last;
            case "email":
                return System.getProperty("facebook.email");
            case "gender":
                return System.getProperty("facebook.gender");
            default:
                return null;
        }
    }
}
