package com.facebook.ads;

import android.content.Context;

/** Stand-in for Audience Network's entry point: the stand-in banner needs no start. */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
