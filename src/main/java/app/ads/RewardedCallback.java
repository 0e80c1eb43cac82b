/*
 * Handles a shown rewarded ad's close or failed show. It resets the shared RewardedState flags and
 * reports the outcome to closeListener with the position and type passed in by RewardAdTask. After
 * a dismissal it starts the next load, reading the unit id from the "dashReward" preference, and
 * RewardedLoadCallback stores the result in RewardedState.rewardedAd. A failed show reports
 * rewarded=false and starts no new load.
 */
package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.jvm.internal.Intrinsics;
import app.di.AppPreferences;

public final class RewardedCallback extends FullScreenContentCallback {
    public final AdClosedListener closeListener;
    public final int position;
    public final String type;
    public final Activity activity;
    public final AppPreferences helper;

    public RewardedCallback(int position, Activity activity, AdClosedListener closeListener, AppPreferences helper, String type) {
        this.closeListener = closeListener;
        this.position = position;
        this.type = type;
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("getting_Debug_id", "Ad was dismissed.");
        // RewardedState.rewardedAd is cleared before notifying, so a listener that polls again sees no ad until the
        // new load completes.
        RewardedState.rewardedAd = null;
        RewardedState.isShowing = false;
        RewardedState.isAdRequested = false;
        // The reported reward is RewardedState.isRewardEarned as it stands at dismissal. This class only ever sets it to
        // false, and only on a failed show.
        boolean rewarded = RewardedState.isRewardEarned;
        closeListener.onAdClosed(position, rewarded, type);
        SharedPreferences sharedPref;
        // Stays empty when helper is null or the key is absent, and an empty id skips the reload
        // below.
        String tokenID = "";
        if (helper != null) {
            sharedPref = helper.prefs;
            // Intrinsics.checkNotNull throws a NullPointerException if helper.prefs is null. By
            // then closeListener has already been called and no load has started.
            Intrinsics.checkNotNull(sharedPref);
            String reward = sharedPref.getString("dashReward", "");
            if (reward != null) {
                tokenID = reward;
            }
        }

        Intrinsics.checkNotNullParameter(activity, "activity");
        Log.d("getting_Debug_id", "load Call.");
        String adUnitId = tokenID;
        if (adUnitId.length() != 0) {
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
            RewardedAd.load(activity, adUnitId, adRequest, new RewardedLoadCallback());
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.d("getting_Debug_id", "Ad failed to show.");
        RewardedState.isRewardEarned = false;
        RewardedState.isShowing = false;
        RewardedState.rewardedAd = null;
        RewardedState.isAdRequested = false;
        String adType = type;
        closeListener.onAdClosed(position, false, adType);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("getting_Debug_id", "Ad showed fullscreen content.");
        RewardedState.isShowing = true;
        // isAdRequested stays true while the ad is on screen and is cleared again on dismissal or
        // a failed show.
        RewardedState.isAdRequested = true;
    }
}
