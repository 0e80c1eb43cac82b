package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the loaded rewarded ad in RewardedState.rewardedAd, where RewardAdTask polls for it. A failed load sets it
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
        RewardedState.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd rewarded) {
        Intrinsics.checkNotNullParameter(rewarded, "ad");
        Log.d("getting_Debug_id", "Ad was loaded.");
        RewardedState.rewardedAd = rewarded;
    }
}
