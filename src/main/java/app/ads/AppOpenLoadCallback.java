/*
 * Records how an app-open load ended in AppOpenManager. A loaded ad is stored with loadStatus 200;
 * a failure sets loadStatus 404 and leaves any stored ad as it is.
 */
package app.ads;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

	@Override
	public final void onAdLoaded(AppOpenAd ad) {
		Intrinsics.checkNotNullParameter(ad, "ad");
		Log.d("AppOpenManagerSplash", "onAdLoaded: " + ad);
		AppOpenManager.appOpenAd = ad;
		AppOpenManager.loadStatus = 200;
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
		Log.d("AppOpenManagerSplash", "onAdFailedToLoad: " + loadAdError);
		AppOpenManager.loadStatus = 404;
	}
}
