package com.bumptech.glide;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * The app's rewarded state, under the obfuscated name the ad code uses: a is the loaded rewarded
 * ad, b is true once the reward was earned, c is true while it is on screen, d is true while a
 * rewarded request is in progress, and e counts interstitial calls for the time-based gate
 * (starts at 1, reset to 1 after each interstitial). RewardedState names the same flags.
 */
public final class d_2 {
    public static RewardedAd a;

    public static boolean b;

    public static boolean c;

    public static boolean d;

    public static int e = 1;

    private d_2() {
    }

    /** The lifecycleScope of a fragment (or any lifecycle owner). */
    public static LifecycleCoroutineScope g(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
