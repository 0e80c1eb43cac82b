/*
 * Puts a standard or medium-rectangle banner built by BannerManager.createBanner into its
 * container once it loads, and hides the loading view. On success the loaded AdView is also passed
 * to the AdLoadedCallback that BannerManager supplies. If the load fails, both the loading view
 * and the container are hidden.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.functions.Function1;

public final class BannerAdListener extends AdListener {

	/**
	 * Holds the AdLoadedCallback passed to the constructor and is invoked with the AdView only
	 * after a successful load.
	 */
	public final Function1 onLoaded;

	public final FrameLayout container;

	public final View adLoadingView;

	public final AdView adView;

	public final BannerManager manager;

	public BannerAdListener(FrameLayout container, AdView adView, View view, BannerManager bannerAdsManager, AdLoadedCallback adLoadedCallback) {
		super();
		this.container = container;
		this.adView = adView;
		this.adLoadingView = view;
		this.manager = bannerAdsManager;
		this.onLoaded = adLoadedCallback;
	}

	@Override
	public final void onAdLoaded() {
		// Clearing first leaves this banner as the container's only child.
		this.container.removeAllViews();
		this.container.addView(this.adView);
		this.adLoadingView.setVisibility(View.GONE);
		this.container.setVisibility(View.VISIBLE);
		this.manager.getClass();
		Log.d("BannerMediation", "onAdLoaded");
		this.onLoaded.invoke(this.adView);
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		Intrinsics.checkNotNullParameter(loadAdError, "adError");
		Log.d("BannerMediation", "Ad failed to load: " + loadAdError.getMessage());
		// On failure only visibility changes, so the container keeps any children it already had.
		this.adLoadingView.setVisibility(View.GONE);
		this.container.setVisibility(View.GONE);
	}
}
