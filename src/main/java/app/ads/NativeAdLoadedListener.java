/*
 * Called when one native ad arrives. It inflates the placement's layout into a NativeAdView and
 * fills it through NativeAdLoader.Companion.populateAdView, using the media, CTA and colour
 * settings fixed at construction. It then swaps the view into adFrame in place of the loading
 * view. Last, it passes the ad to adLoadedCallback, which caches it in the screen's slot.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows a freshly loaded native ad: inflates the placement's layout, fills it, puts it in the
 * frame in place of the loading view, and hands the ad to the callback for caching.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final View loadingView;
    public final AdLoadedCallback adLoadedCallback;
    public final Activity activity;
    public final int layout;
    public final NativeAdLoader loader;
    public final boolean isMedia;
    public final int ctaButton;
    public final boolean isAdColorEnabled;
    public final String ctaTextColor;
    public final String ctaBtnColor;
    public final FrameLayout adFrame;

    public NativeAdLoadedListener(View loadingView, AdLoadedCallback adLoadedCallback, Activity activity, int layout, NativeAdLoader loader,
                                  boolean isMedia, int ctaButton, boolean isAdColorEnabled, String ctaTextColor, String ctaBtnColor, FrameLayout adFrame) {
        this.loadingView = loadingView;
        this.adLoadedCallback = adLoadedCallback;
        this.activity = activity;
        this.layout = layout;
        this.loader = loader;
        this.isMedia = isMedia;
        this.ctaButton = ctaButton;
        this.isAdColorEnabled = isAdColorEnabled;
        this.ctaTextColor = ctaTextColor;
        this.ctaBtnColor = ctaBtnColor;
        this.adFrame = adFrame;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Inflating with a null parent ignores the root's layout_ attributes, and addView below
        // gives it the frame's default params. The layout's root must be a NativeAdView, or the
        // cast throws.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layout, null);
        NativeAdLoader.Companion.populateAdView(nativeAd, adView, isMedia, ctaButton, isAdColorEnabled, ctaTextColor, ctaBtnColor);
        loadingView.setVisibility(View.GONE);
        // Earlier children are cleared first, so a refreshed ad replaces the old one and the frame
        // holds a single ad view.
        adFrame.removeAllViews();
        adFrame.addView(adView);
        adFrame.setVisibility(View.VISIBLE);
        // The ad is cached only after it has been shown, so a slot never holds an ad that failed
        // to reach the frame.
        adLoadedCallback.invoke(nativeAd);
    }
}
