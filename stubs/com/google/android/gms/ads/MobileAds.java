package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for AdMob's entry point: the stand-in ads need no start. */
public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
