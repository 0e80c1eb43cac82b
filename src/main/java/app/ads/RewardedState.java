package app.ads;

import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * The app's rewarded state: rewardedAd is the loaded rewarded ad, isRewardEarned is true once the
 * reward was earned, isShowing is true while it is on screen, and isAdRequested is true while a
 * rewarded request is in progress.
 */
public final class RewardedState {
    public static RewardedAd rewardedAd;

    public static boolean isRewardEarned;

    public static boolean isShowing;

    public static boolean isAdRequested;

    private RewardedState() {
    }
}
