// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (the SDK is not served here): no-op load callbacks for subclasses.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
