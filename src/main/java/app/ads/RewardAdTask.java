/*
 * Drives one rewarded-ad show request through a fixed chain of delayed retries on the main thread.
 * Each run reads the shared RewardedState.rewardedAd. If an ad is there, the task hides adLayout
 * and, unless an interstitial is on screen, attaches a RewardedCallback and shows it. If not, it
 * posts a fresh task with the next action. Action 0 starts the wait chain, action 1 shows or
 * reports failure at once, and action 7 makes the final check. Results reach the caller only
 * through closeListener, either here or from RewardedCallback.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.di.AppPreferences;

/**
 * Polls RewardedState.rewardedAd for a loaded rewarded ad and shows it. The action value selects the step in a retry
 * chain.
 */
public final class RewardAdTask implements Runnable {
    /**
     * Set to GONE by every branch that stops retrying. Retry branches leave it as it is.
     */
    public final View adLayout;
    public final int position;
    public final String type;
    public final Activity activity;
    public final AdClosedListener closeListener;
    public final AppPreferences helper;
    /**
     * Step in the chain. 0 waits 3000 ms then moves to 2, 2 through 5 each wait 2500 ms and step
     * by one, and 6 waits 2000 ms and moves to 7. Any other value runs the final check. Starting
     * at 0 with no ad ever loading, the task gives up after 3000 + 4 × 2500 + 2000 = 15000 ms.
     */
    public final int action;

    public RewardAdTask(View adLayout, int position, String type, Activity activity, AdClosedListener closeListener, AppPreferences helper, int action) {
        this.adLayout = adLayout;
        this.position = position;
        this.type = type;
        this.activity = activity;
        this.closeListener = closeListener;
        this.helper = helper;
        this.action = action;
    }

    // Last attempt: action 7 runs the default branch
    public RewardAdTask(int position, Activity activity, View adLayout, AdClosedListener closeListener, AppPreferences helper, String type) {
        // The action is fixed at 7 here, so a task built this way always runs the default branch.
        this(adLayout, position, type, activity, closeListener, helper, 7);
    }

    @Override
    public void run() {
        // While no rewarded ad is loaded, actions 0 and 2-6 retry later with the next action; the default branch gives up
        switch (action) {
            case 0:
                if (RewardedState.rewardedAd == null) {
                    // Each retry is a new immutable task posted to the main looper, so every later
                    // check also runs on the main thread. Nothing in this class cancels a pending
                    // retry.
                    new Handler(Looper.getMainLooper()).postDelayed(new RewardAdTask(adLayout, position, type, activity, closeListener, helper, 2), 3000L);
                } else {
                    // The layout is hidden as soon as an ad is present, even when InterstitialState.isShowing blocks the
                    // show below.
                    adLayout.setVisibility(View.GONE);
                    RewardedAd rewardedAdv = RewardedState.rewardedAd;
                    if (rewardedAdv != null) {
                        // While InterstitialState.isShowing is true, the ad is neither shown nor released and
                        // closeListener is not called.
                        if (!InterstitialState.isShowing) {
                            // A new RewardedCallback is attached before each show, so a dismissal
                            // or failed show reports to this task's closeListener with its
                            // position and type.
                            rewardedAdv.setFullScreenContentCallback(new RewardedCallback(position, activity, closeListener, helper, type));
                            rewardedAdv.show(activity, new RewardEarnedListener(7));
                        }
                    } else {
                        // Reached only if the second read of RewardedState.rewardedAd returns null
                        // after the outer check saw an ad.
                        RewardedState.isRewardEarned = false;
                        closeListener.onAdClosed(position, false, type);
                        RewardedState.rewardedAd = null;
                    }
                }
                break;
            // Action 1 skips the wait. With no ad loaded it hides the layout and reports
            // rewarded=false at once, and unlike the final check it leaves
            // RewardedState.isAdRequested unchanged.
            case 1:
                adLayout.setVisibility(View.GONE);
                RewardedAd rewardedAdv2 = RewardedState.rewardedAd;
                if (rewardedAdv2 != null) {
                    if (!InterstitialState.isShowing) {
                        rewardedAdv2.setFullScreenContentCallback(new RewardedCallback(position, activity, closeListener, helper, type));
                        rewardedAdv2.show(activity, new RewardEarnedListener(7));
                    }
                } else {
                    RewardedState.isRewardEarned = false;
                    closeListener.onAdClosed(position, false, type);
                    RewardedState.rewardedAd = null;
                }
                break;
            case 2:
                if (RewardedState.rewardedAd == null) {
                    // Actions 2 to 5 share the 2500 ms delay, so each of these steps adds 2.5 s to
                    // the total wait before giving up.
                    new Handler(Looper.getMainLooper()).postDelayed(new RewardAdTask(adLayout, position, type, activity, closeListener, helper, 3), 2500L);
                } else {
                    adLayout.setVisibility(View.GONE);
                    RewardedAd rewardedAdv4 = RewardedState.rewardedAd;
                    if (rewardedAdv4 != null) {
                        if (!InterstitialState.isShowing) {
                            rewardedAdv4.setFullScreenContentCallback(new RewardedCallback(position, activity, closeListener, helper, type));
                            rewardedAdv4.show(activity, new RewardEarnedListener(7));
                        }
                    } else {
                        RewardedState.isRewardEarned = false;
                        closeListener.onAdClosed(position, false, type);
                        RewardedState.rewardedAd = null;
                    }
                }
                break;
            case 3:
                if (RewardedState.rewardedAd == null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new RewardAdTask(adLayout, position, type, activity, closeListener, helper, 4), 2500L);
                } else {
                    adLayout.setVisibility(View.GONE);
                    RewardedAd rewardedAdv6 = RewardedState.rewardedAd;
                    if (rewardedAdv6 != null) {
                        if (!InterstitialState.isShowing) {
                            rewardedAdv6.setFullScreenContentCallback(new RewardedCallback(position, activity, closeListener, helper, type));
                            rewardedAdv6.show(activity, new RewardEarnedListener(7));
                        }
                    } else {
                        RewardedState.isRewardEarned = false;
                        closeListener.onAdClosed(position, false, type);
                        RewardedState.rewardedAd = null;
                    }
                }
                break;
            case 4:
                if (RewardedState.rewardedAd == null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new RewardAdTask(adLayout, position, type, activity, closeListener, helper, 5), 2500L);
                } else {
                    adLayout.setVisibility(View.GONE);
                    RewardedAd rewardedAdv8 = RewardedState.rewardedAd;
                    if (rewardedAdv8 != null) {
                        if (!InterstitialState.isShowing) {
                            rewardedAdv8.setFullScreenContentCallback(new RewardedCallback(position, activity, closeListener, helper, type));
                            rewardedAdv8.show(activity, new RewardEarnedListener(7));
                        }
                    } else {
                        RewardedState.isRewardEarned = false;
                        closeListener.onAdClosed(position, false, type);
                        RewardedState.rewardedAd = null;
                    }
                }
                break;
            case 5:
                if (RewardedState.rewardedAd == null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new RewardAdTask(adLayout, position, type, activity, closeListener, helper, 6), 2500L);
                } else {
                    adLayout.setVisibility(View.GONE);
                    RewardedAd rewardedAdv10 = RewardedState.rewardedAd;
                    if (rewardedAdv10 != null) {
                        if (!InterstitialState.isShowing) {
                            rewardedAdv10.setFullScreenContentCallback(new RewardedCallback(position, activity, closeListener, helper, type));
                            rewardedAdv10.show(activity, new RewardEarnedListener(7));
                        }
                    } else {
                        RewardedState.isRewardEarned = false;
                        closeListener.onAdClosed(position, false, type);
                        RewardedState.rewardedAd = null;
                    }
                }
                break;
            case 6:
                if (RewardedState.rewardedAd == null) {
                    // The six-argument constructor fixes the action at 7, so the next run, 2000 ms
                    // later, is the final check.
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new RewardAdTask(position, activity, adLayout, closeListener, helper, type),
                            2000L
                    );
                } else {
                    adLayout.setVisibility(View.GONE);
                    RewardedAd rewardedAdv12 = RewardedState.rewardedAd;
                    if (rewardedAdv12 != null) {
                        if (!InterstitialState.isShowing) {
                            rewardedAdv12.setFullScreenContentCallback(new RewardedCallback(position, activity, closeListener, helper, type));
                            rewardedAdv12.show(activity, new RewardEarnedListener(7));
                        }
                    } else {
                        RewardedState.isRewardEarned = false;
                        closeListener.onAdClosed(position, false, type);
                        RewardedState.rewardedAd = null;
                    }
                }
                break;
            default:
                // Giving up also clears RewardedState.isAdRequested and reports rewarded=false. The layout is hidden on
                // both paths.
                if (RewardedState.rewardedAd == null) {
                    // No further task is posted from here, so the chain ends even if an ad loads
                    // later. That ad stays in RewardedState.rewardedAd for the next request.
                    adLayout.setVisibility(View.GONE);
                    RewardedState.isAdRequested = false;
                    RewardedState.isRewardEarned = false;
                    closeListener.onAdClosed(position, false, type);
                } else {
                    // An ad that arrives only by the final check is still shown, under the same
                    // interstitial guard as the earlier steps.
                    adLayout.setVisibility(View.GONE);
                    RewardedAd rewardedAdv = RewardedState.rewardedAd;
                    if (rewardedAdv != null) {
                        if (!InterstitialState.isShowing) {
                            rewardedAdv.setFullScreenContentCallback(new RewardedCallback(position, activity, closeListener, helper, type));
                            rewardedAdv.show(activity, new RewardEarnedListener(7));
                        }
                    } else {
                        RewardedState.isRewardEarned = false;
                        closeListener.onAdClosed(position, false, type);
                        RewardedState.rewardedAd = null;
                    }
                }
                break;
        }
    }
}
