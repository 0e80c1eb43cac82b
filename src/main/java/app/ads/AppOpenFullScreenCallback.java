/*
 * Keeps AppOpenAdManager.interstitialShowing set only while the app-open ad is on screen, and
 * clears AppOpenManager.appOpenAd once that ad is dismissed or fails to show.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {

	@Override
	public final void onAdShowedFullScreenContent() {
		AppOpenAdManager.interstitialShowing = true;
	}

	@Override
	public final void onAdFailedToShowFullScreenContent(AdError adError) {
		Intrinsics.checkNotNullParameter(adError, "adError");
		// A failed show leaves interstitialShowing as it was.
		AppOpenManager.appOpenAd = null;
	}

	@Override
	public final void onAdDismissedFullScreenContent() {
		AppOpenAdManager.interstitialShowing = false;
		AppOpenManager.appOpenAd = null;
	}
}
