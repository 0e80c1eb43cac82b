/*
 * Shows a collapsible banner from BannerManager.loadBanner in its container once it loads, and
 * hides the loading view. If the load fails, it logs the error and hides both views. Unlike
 * BannerAdListener, it has no loaded callback, so the loaded AdView is reported to nothing.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class CollapsibleBannerAdListener extends AdListener {

	public final FrameLayout container;

	public final View adLoadingView;

	public final AdView adView;

	public final BannerManager manager;

	public CollapsibleBannerAdListener(FrameLayout container, AdView adView, View view, BannerManager bannerAdsManager) {
		super();
		this.container = container;
		this.adView = adView;
		this.adLoadingView = view;
		this.manager = bannerAdsManager;
	}

	@Override
	public final void onAdLoaded() {
		int languageLoadCount = BannerManager.languageLoads;
		// Clearing the container before adding leaves the new collapsible banner as its only
		// child, replacing any earlier banner or placeholder.
		this.container.removeAllViews();
		this.container.addView(this.adView);
		this.adLoadingView.setVisibility(View.GONE);
		this.container.setVisibility(View.VISIBLE);
		this.manager.getClass();
		Log.d("BannerMediation", "onAdLoadedCollapsible");
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		Intrinsics.checkNotNullParameter(loadAdError, "adError");
		this.manager.getClass();
		// The whole LoadAdError text is logged, not only its message as in BannerAdListener.
		Log.d("BannerMediation", "" + loadAdError.toString());
		// On failure the loading view and the container are both hidden. The
		// error is logged before the final tag line.
		this.adLoadingView.setVisibility(View.GONE);
		this.container.setVisibility(View.GONE);
		Log.d("BannerMediation", "onAdFailedToLoadCollapsible");
	}
}
