package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.di.AppPreferences;

/**
 * Starts a rewarded show: loads the rewarded unit (prefs dashReward) unless an ad is already held
 * in RewardedState.rewardedAd, shows the loading view, and posts RewardAdTask, which waits for the ad, shows it and
 * reports the outcome to closeListener (rewarded=false when no ad came in time).
 */
public final class RewardedAdHelper {
    private RewardedAdHelper() {
    }

    public static void showRewardedAd(int position, Activity activity, View loadingView, AdClosedListener closeListener, AppPreferences prefs, String type) {
        // Without an activity nothing can be shown: the request ends at once without a reward.
        if (activity == null) {
            RewardedState.isAdRequested = false;
            closeListener.onAdClosed(position, false, type);
            return;
        }
        String adUnitId = prefs != null ? prefs.getDashReward() : "";
        if (RewardedState.rewardedAd == null && adUnitId.length() != 0) {
            RewardedAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedLoadCallback());
        }
        loadingView.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).post(new RewardAdTask(loadingView, position, type, activity, closeListener, prefs, 0));
    }
}
