/*
 * Tracks one interstitial's full-screen lifecycle and keeps the shared InterstitialState and
 * AdTimestamp fields in step with it. A show sets InterstitialState.isShowing, and for the splash
 * type also InterstitialState.splashShown. An impression reaches the listener through a delayed
 * AdShownNotifier. Close and failure both stamp the time and reset the call counter before
 * reloading. For the splash type, configHelper only gates the logged events, while other types
 * need both configHelper and an id to reload.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;
import app.di.AppPreferences;
import events.AdShownNotifier;
import timing.AdTimestamp;

/**
 * Callback for one interstitial show. On close or failure it clears InterstitialState.interstitialAd and InterstitialState.isShowing and, unless
 * adType equals "Splash", starts loading the next interstitial.
 */
public final class InterstitialCallback extends FullScreenContentCallback {
    public final AdEventListener listener;
    public final int position;
    public final String adType;
    public final String adTag;
    /**
     * May be null. Every use is guarded, and a null value turns off both reloading and event
     * logging.
     */
    public final AppPreferences configHelper;
    public final Activity activity;

    public InterstitialCallback(int adPosition, Activity activity, AdEventListener listener, AppPreferences configHelper, String adType, String adTag) {
        this.adType = adType;
        this.configHelper = configHelper;
        this.activity = activity;
        this.listener = listener;
        this.position = adPosition;
        this.adTag = adTag;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.d("InterstitialAdClass", "loadInterstitialAdmob:onAdClicked");
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        // InterstitialLoader returns early while InterstitialState.interstitialAd is non-null, so it must be cleared before
        // the reload below.
        InterstitialState.interstitialAd = null;
        InterstitialState.isShowing = false;
        // elapsedRealtime counts milliseconds since boot, including deep sleep, so this stamp is
        // unaffected by wall-clock changes.
        AdTimestamp.lastAdTime = SystemClock.elapsedRealtime();
        InterstitialState.callCount = 1;
        // Intrinsics.areEqual is null-safe, so a null adType counts as non-splash and takes the
        // reload path.
        if (!Intrinsics.areEqual(adType, "Splash")) {
            String tokenID;

            if (this.configHelper != null && (tokenID = this.configHelper.getTimeBaseInterstitial()) != null ) {
                InterstitialLoader.loadInterstitialAd(this.activity, tokenID, false, this.configHelper);
            }
        } else if (this.configHelper != null) {
            AppPreferences.logAntiTheftEvent(this.activity, "Splash_Int_Close");
        }

        Log.d("InterstitialAdClass", "loadInterstitialAdmob:Ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        InterstitialState.interstitialAd = null;
        InterstitialState.isShowing = false;
        Log.d("InterstitialAdClass", "loadInterstitialAdmob:Ad failed to show 11.");
        AdEventListener adEventListener = this.listener;
        // listener is called without a null check, so it must be non-null when a show fails.
        adEventListener.onAdDismissed(this.position, this.adTag);
        AdTimestamp.lastAdTime = SystemClock.elapsedRealtime();
        InterstitialState.callCount = 1;
        if (!Intrinsics.areEqual(adType, "Splash")) {
            String tokenID;
            if (this.configHelper != null && (tokenID = this.configHelper.getTimeBaseInterstitial()) != null) {
                InterstitialLoader.loadInterstitialAd(this.activity, tokenID, false, this.configHelper);
            }
        } else if (this.configHelper != null) {
            AppPreferences.logAntiTheftEvent(this.activity, "Splash_Int_Failed");
        }

    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Handler logShowHandler = new Handler(Looper.getMainLooper());
        // The listener call is deferred 100 ms on the main looper instead of running inside the
        // SDK callback.
        logShowHandler.postDelayed(new AdShownNotifier(listener, position, adTag, 2), 100L);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        if (Intrinsics.areEqual(adType, "Splash")) {
            // Set only for the splash type and never cleared in this class.
            InterstitialState.splashShown = true;
            AppPreferences appPreferences = this.configHelper;
            if (appPreferences != null) {
                AppPreferences.logAntiTheftEvent(activity, "Splash_Int_Show");
            }
        }
        // InterstitialState.isShowing is set for every show, splash or not. RewardAdTask shows no rewarded ad while it
        // is true.
        InterstitialState.isShowing = true;
        Log.d("InterstitialAdClass", "loadInterstitialAdmob:Ad showed fullscreen content.");
    }
}
