/*
 * Stand-in for the AdMob SDK (an ad service that can't be had here): it serves no ads.
 * Only the members the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
