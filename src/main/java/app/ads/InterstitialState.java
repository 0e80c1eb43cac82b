package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The app's interstitial state: interstitialAd is the loaded interstitial, isShowing is true while
 * an interstitial is on screen, splashShown is true once the splash interstitial was shown,
 * loadStatus is the last load status (0 none or reset, 400 loaded, 404 failed), and callCount counts
 * interstitial calls for the time-based gate (starts at 1, reset to 1 after each interstitial).
 */
public final class InterstitialState {
    public static InterstitialAd interstitialAd;

    public static boolean isShowing;

    public static boolean splashShown;

    public static int loadStatus;

    public static int callCount = 1;

    private InterstitialState() {
    }
}
