/*
 * Starts loading a single interstitial into the shared InterstitialState slot, which
 * InterstitialCallback and AppInterstitialCallback clear after each show. Those callbacks call it
 * with the splash flag false to fetch the next ad once one closes or fails to show. With the flag
 * set, it also logs a call event. The request goes through the Mobile Ads SDK, and the result is
 * handed to an InterstitialLoadCallback built from the same flag, preferences and activity.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;
import app.di.AppPreferences;

public abstract class InterstitialLoader {

    /**
     * Starts one interstitial load unless the app is purchased, the unit id is empty or "0", or
     * InterstitialState.interstitialAd is already set. Any exception is logged and swallowed.
     */
    public static void loadInterstitialAd(Activity activity, String adUnitId, boolean isSplashAd, AppPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // InterstitialState.loadStatus is reset on every call, including the early returns below.
        InterstitialState.loadStatus = 0;
        try {
            // A null preferences object takes the same early return as a purchased app.
            if (appPreferences == null || appPreferences.getAppPurchased()) {
                Log.d("InterstitialAdClass", "App Purchased");
                return;
            }
            Log.d("InterstitialAdClass", "loadInterstitialAdmob: ID " + adUnitId);
            // Since && binds tighter than ||, this reads (non-null and empty) or equal to "0". So
            // "" and "0" stop here, while a null id passes on and is dropped at the null check
            // below without a request.
            if (adUnitId != null && adUnitId.length() == 0 || Intrinsics.areEqual(adUnitId, "0")) {
                Log.d("InterstitialAdClass", "loadInterstitialAdmob: isEmpty");
            } else if (InterstitialState.interstitialAd != null) {
                Log.d("InterstitialAdClass", "loadInterstitialAdmob: return");
            } else {
                // The splash event is logged before the id's null check, so a null id with
                // isSplashAd true still logs it.
                if (isSplashAd) {
                    AppPreferences.logAntiTheftEvent(activity, "Splash_Int_Call");
                }
                AdRequest adRequest = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");


                String tokenID = adUnitId;
                if (tokenID != null) {


                    Log.d("InterstitialAdClass", "adId: " + adUnitId);



                    // The load is asynchronous, so this method returns before any ad arrives.
                    InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialLoadCallback(isSplashAd, appPreferences, activity));


                }
            }
        } catch (Exception e) {
            Log.d("InterstitialAdClass", "Exception " + e.getMessage());
            e.printStackTrace();
        }
    }
}
