/*
 * Handles the result of an interstitial load. Success stores the ad and sets loadStatus 400;
 * failure clears the stored ad and sets loadStatus 404. When the callback is built for the splash
 * screen, each outcome is also logged as an event through AppPreferences with the held activity.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.di.AppPreferences;

/**
 * Stores the loaded interstitial in InterstitialState.interstitialAd and its status in InterstitialState.loadStatus for AdShowTask to read.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

	/**
	 * Decides only whether the splash events are logged; the stored ad and status are set the same
	 * way either way.
	 */
	public final boolean isSplash;

	public final AppPreferences adsManager;

	public final Activity activity;

	public InterstitialLoadCallback(boolean isSplash, AppPreferences appPreferences, Activity activity) {
		super();
		this.isSplash = isSplash;
		this.adsManager = appPreferences;
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded(InterstitialAd ad) {
		Intrinsics.checkNotNullParameter(ad, "interstitialAd");
		Log.d("InterstitialAdClass", "loadInterstitialAdmob:Ad was loaded.");
		// 400 marks a loaded interstitial, unlike AppOpenLoadCallback, which uses 200 for the same
		// outcome.
		InterstitialState.loadStatus = 400;
		InterstitialState.interstitialAd = ad;
		boolean splash = this.isSplash;
		AppPreferences appPreferences = this.adsManager;
		Activity activity = this.activity;
		if (splash) {
			appPreferences.getClass();
			AppPreferences.logAntiTheftEvent(activity, "Splash_Int_Loaded");
		}
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		Intrinsics.checkNotNullParameter(loadAdError, "adError");
		StringBuilder sb = new StringBuilder("onAdFailedToLoad    ");
		sb.append(loadAdError.getMessage());
		String message = sb.toString();
		Log.d("InterstitialAdClass", message);
		InterstitialState.loadStatus = 404;
		// With the ad cleared, a later AdShowTask in mode 0 finds no interstitial and shows
		// nothing.
		InterstitialState.interstitialAd = null;
		boolean splash = this.isSplash;
		AppPreferences appPreferences = this.adsManager;
		Activity activity = this.activity;
		if (splash) {
			appPreferences.getClass();
			AppPreferences.logAntiTheftEvent(activity, "Splash_Int_Load_Failed");
		}
	}
}
