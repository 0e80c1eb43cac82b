/*
 * Full-screen callback for an interstitial that tracks display in
 * AppOpenAdManager.interstitialShowing, not InterstitialState.isShowing. On dismissal or a failed
 * show it clears the shared InterstitialState.interstitialAd slot. It then starts the next load
 * through InterstitialLoader when getTimeBaseInterstitial returns an id. Unlike
 * InterstitialCallback, it has no splash case and no listener, and clicks are only logged.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;
import app.di.AppPreferences;

public final class AppInterstitialCallback extends FullScreenContentCallback {
    public final AppPreferences helper;
    public final Activity activity;

    public AppInterstitialCallback(Activity activity, AppPreferences helper) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.d("InterstitialAdClass", "loadInterstitialAdmob app  :onAdClicked");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialState.interstitialAd = null;
        AppOpenAdManager.interstitialShowing = false;
        // helper is dereferenced without a null check, so this callback needs non-null
        // preferences.
        AppPreferences appPreferences = this.helper;
        String tokenID = appPreferences.getTimeBaseInterstitial();
        // A null id skips the reload. An empty id or "0" still reaches InterstitialLoader, which
        // then declines to request an ad.
        if (tokenID != null) {
            InterstitialLoader.loadInterstitialAd(this.activity, tokenID, false, appPreferences);
        }
        Log.d("InterstitialAdClass", "loadInterstitialAdmob app :Ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // A failed show leaves AppOpenAdManager.interstitialShowing as it was, since only
        // onAdShowedFullScreenContent sets it.
        InterstitialState.interstitialAd = null;
        Log.d("InterstitialAdClass", "loadInterstitialAdmob app :Ad failed to show 11.");
        AppPreferences appPreferences = this.helper;
        String tokenID = appPreferences.getTimeBaseInterstitial();
        if (tokenID != null) {
            InterstitialLoader.loadInterstitialAd(this.activity, tokenID, false, appPreferences);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenAdManager.interstitialShowing = true;
        Log.d("InterstitialAdClass", "loadInterstitialAdmob app :Ad showed fullscreen content.");
    }
}
