package app.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.AppPreferences
import databinding.FragmentSplashBinding

/**
 * The per-screen native/banner loader. The screen's ad type picks the slot:
 * 1 large native (with media), 2 small native, 3 adaptive banner, 4 collapsible banner,
 * 5 full-screen native (onboarding pages); any other type, a purchase, or an empty or "0" unit id
 * shows no ad and hides the ad area. Natives go through NativeAdLoader, banners through
 * BannerManager; the loading view is shown only when the screen's loading control is on.
 */
open class ScreenAdLoader {
    /** Lets screens call ScreenAdLoader.loadAd(...) without an instance. */
    companion object : ScreenAdLoader()

    fun loadAd(
        context: Activity?,
        fragmentName: String,
        drawerAdsType: Int,
        nativeBannerLayout: ConstraintLayout,
        nativeLargeContainer: FrameLayout,
        nativeLargeLayout: View,
        nativeSmallContainer: FrameLayout,
        nativeSmallLayout: View,
        bannerContainer: FrameLayout,
        bannerLayout: View,
        bannerAdKey: String,
        nativeAdKey: String,
        nativeHeadLine: Int,
        nativeCTASize: Int,
        clickAbleAds: Boolean,
        ctaTextColorAd: String,
        ctaButtonColorAd: String,
        isAdsLoadingController: Boolean,
        adsRefreshConfig: Int,
    ) {
        for (view in listOf(nativeLargeContainer, nativeLargeLayout, nativeSmallContainer, nativeSmallLayout, bannerContainer, bannerLayout)) {
            view.visibility = View.GONE
        }
        val prefs = context?.let { AppPreferences.getPrefs(it) }
        val isBanner = drawerAdsType == 3 || drawerAdsType == 4
        val adKey = if (isBanner) bannerAdKey else nativeAdKey
        if (context == null || prefs == null || prefs.appPurchased || drawerAdsType !in 1..5 || adKey.isEmpty() || adKey == "0") {
            nativeBannerLayout.visibility = View.GONE
            return
        }
        nativeBannerLayout.visibility = View.VISIBLE
        if (isBanner) {
            if (isAdsLoadingController) bannerLayout.visibility = View.VISIBLE
            BannerManager().loadBanner(fragmentName, context, bannerContainer, adKey, bannerLayout, drawerAdsType == 3, false, adsRefreshConfig)
            return
        }
        val (cachedAd, layout) = NativeAdLoader.buildNavigationMap(prefs, nativeCTASize)[fragmentName] ?: Pair(null, 0)
        // A placement without a layout (full natives switched off by fullNativeType 0) shows nothing.
        if (layout == 0) {
            nativeBannerLayout.visibility = View.GONE
            return
        }
        val small = drawerAdsType == 2
        val container = if (small) nativeSmallContainer else nativeLargeContainer
        val loadingView = if (small) nativeSmallLayout else nativeLargeLayout
        // The loading view shows only while a request runs; a reused cached ad replaces nothing.
        val requests = cachedAd == null || (adsRefreshConfig != 0 && adsRefreshConfig >= NativeAdLoader.getRefreshLimit(fragmentName))
        if (isAdsLoadingController && requests) loadingView.visibility = View.VISIBLE
        NativeAdLoader().loadNativeAd(
            fragmentName, context, nativeBannerLayout, adKey, container, loadingView, cachedAd, layout, !small,
            nativeHeadLine, adsRefreshConfig, clickAbleAds, ctaTextColorAd, ctaButtonColorAd, AdLoadedCallback(fragmentName, 1)
        )
    }

    /** The splash banner (prefs splashBanner) in the splash screen's banner container. */
    fun loadSplashAd(activity: Activity, prefs: AppPreferences, binding: FragmentSplashBinding) {
        val adKey = prefs.splashBanner
        if (prefs.appPurchased || adKey.isEmpty() || adKey == "0") return
        BannerManager().loadBanner("Splash", activity, binding.bannerContainer, adKey, binding.bannerContainer, true, false, 0)
    }
}
