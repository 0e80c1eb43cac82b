// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (the SDK is not served here): load callbacks taking the ad as Object, as the app's decompiled callers override them.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<Object> {
}
