// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (the SDK is not served here): load callbacks taking an InterstitialAd.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
