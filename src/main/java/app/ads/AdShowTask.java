package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.di.AppPreferences;

/**
 * Mode 0 shows the interstitial held in InterstitialState.interstitialAd. Any other mode shows the app-open ad held in
 * AppOpenManager.
 */
public final class AdShowTask implements Runnable {

	public final int mode;

	public AdShowTask(AppOpenAdManager owner, int mode) {
		super();
		this.mode = mode;
		this.owner = owner;
	}

	public final AppOpenAdManager owner;

	@Override
	public final void run() {
		switch (mode) {
			case 0:
			try {
				this.owner.getClass();
				// The loading dialog is dismissed first in both branches, whether or not an ad is
				// then shown.
				Dialog dialog = this.owner.loadingDialog;
				if (dialog != null) {
					dialog.dismiss();
				}
				Activity currentActivity = this.owner.currentActivity;
				AppPreferences prefs = AppPreferences.lock.getPrefs(currentActivity);
				Intrinsics.checkNotNullParameter(currentActivity, "activity");
				InterstitialAd interstitialAd = InterstitialState.interstitialAd;
				// Showing is skipped only when no ad is held and InterstitialState.isShowing is set. Otherwise any held
				// ad is shown.
				if (interstitialAd == null && InterstitialState.isShowing) {
					Log.d("InterstitialAdClass", "loadInterstitialAdmob:The interstitial ad wasn't ready yet.");
				} else {
					if (interstitialAd != null) {
						interstitialAd.show(currentActivity);
					}
					// InterstitialState.interstitialAd is read again after show(), and the callback is attached only if it is
					// still non-null.
					InterstitialAd shownAd = InterstitialState.interstitialAd;
					if (shownAd != null) {
						shownAd.setFullScreenContentCallback(new AppInterstitialCallback(currentActivity, prefs));
					}
				}
			} catch (IllegalArgumentException e) {
				// An IllegalArgumentException anywhere in this branch is printed and ends the run
				// without rethrowing.
				e.printStackTrace();
			}
			break;
			default:
			try {
				this.owner.getClass();
				Dialog dialog2 = this.owner.loadingDialog;
				if (dialog2 != null) {
					dialog2.dismiss();
				}
				Activity activity = this.owner.currentActivity;

				Intrinsics.checkNotNullParameter(activity, "activity");
				if (AppOpenManager.appOpenAd != null) {
					// The status returns to its initial 0 once a loaded ad is taken for showing.
					AppOpenManager.loadStatus = 0;
					Log.d("AppOpenManagerSplash", "Will show ad.");
					// The callback is attached even when a purchaser skips the ad. Its dismiss
					// handler is then never reached, so appOpenAd stays set.
					AppOpenFullScreenCallback callback = new AppOpenFullScreenCallback();
					AppOpenAd loadedAd = AppOpenManager.appOpenAd;
					if (loadedAd != null) {
						loadedAd.setFullScreenContentCallback(callback);
					}
					// Purchasers never see the app-open ad.
					if (!AppPreferences.lock.getPrefs(activity).getAppPurchased()) {
						AppOpenAd appOpenAd = AppOpenManager.appOpenAd;
						if (appOpenAd != null) {
							appOpenAd.show(activity);
						}
					}
				} else {
					AppOpenManager.appOpenAd = null;
					Log.d("AppOpenManagerSplash", "Can not show ad.");
				}
			} catch (IllegalArgumentException e2) {
				e2.printStackTrace();
			}
		}
	}
}
