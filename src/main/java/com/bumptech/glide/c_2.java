package com.bumptech.glide;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The app's interstitial state, under the obfuscated name the ad code uses: c is the loaded
 * interstitial, d is true while an interstitial is on screen, e is true once the splash
 * interstitial was shown, and f is the last load status (0 none or reset, 400 loaded, 404 failed).
 */
public final class c_2 {
    public static InterstitialAd c;

    public static boolean d;

    public static boolean e;

    public static int f;

    private c_2() {
    }
}
