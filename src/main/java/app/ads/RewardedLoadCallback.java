package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.d_2;

/**
 * Stores the loaded rewarded ad in d_2.a, where RewardAdTask polls for it. A failed load sets it
 * back to null.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        String adString = loadAdError.toString();
        if (adString != null) {
            Log.d("getting_Debug_id", adString);
        }
        d_2.a = null;
    }

    @Override
    public void onAdLoaded(RewardedAd rewarded) {
        Intrinsics.checkNotNullParameter(rewarded, "ad");
        Log.d("getting_Debug_id", "Ad was loaded.");
        d_2.a = rewarded;
    }
}
