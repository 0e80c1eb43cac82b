// Stand-in for the Google Mobile Ads SDK's AdListener (the SDK is not served here): no-op load callbacks for subclasses.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
