package com.belrovio.ads;

import android.content.Context;

/**
 * Stand-in for the interstitial ad, whose ad service is not served here: it shows no ad and hands
 * straight on to what comes after the ad, if anything.
 */
public class MyBigAd {

    public static void show(Context context, Runnable afterAd) {
        if (afterAd != null) {
            afterAd.run();
        }
    }
}
