package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.core.view.i_2;
import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import app.di.AppPreferences;

/**
 * Polls d_2.a for a loaded rewarded ad and shows it. The action value selects the step in a retry
 * chain.
 */
public final class RewardAdTask implements Runnable {
    public final View adLayout;
    public final int position;
    public final String type;
    public final Activity activity;
    public final AdClosedListener closeListener;
    public final AppPreferences helper;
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
        this(adLayout, position, type, activity, closeListener, helper, 7);
    }

    @Override
    public void run() {
        // While no rewarded ad is loaded, actions 0 and 2-6 retry later with the next action; the default branch gives up
        switch (action) {
            // Starting from action 0 with no ad, the task waits 3000, 2500, 2500, 2500, 2500 and
            // 2000 ms through actions 2 to 6 before the default branch. That is 15000 ms in all
            // before giving up.
            case 0:
                if (d_2.a == null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new RewardAdTask(adLayout, position, type, activity, closeListener, helper, 2), 3000L);
                } else {
                    // The layout is hidden as soon as an ad is present, even when c_2.d blocks the
                    // show below.
                    adLayout.setVisibility(View.GONE);
                    RewardedAd rewardedAdv = d_2.a;
                    if (rewardedAdv != null) {
                        // While c_2.d is true, the ad is neither shown nor released and
                        // closeListener is not called.
                        if (!c_2.d) {
                            // The callback is attached before show so that dismissal and show
                            // failure reach closeListener with this position and type.
                            rewardedAdv.setFullScreenContentCallback(new RewardedCallback(position, activity, closeListener, helper, type));
                            RewardedAd rewardedAdv1 = d_2.a;
                            if (rewardedAdv1 != null) {
                                rewardedAdv1.show(activity, new i_2(7));
                            }
                        }
                    } else {
                        d_2.b = false;
                        closeListener.onAdClosed(position, false, type);
                        d_2.a = null;
                    }
                }
                break;
            // Action 1 makes a single attempt with no retry. It shows a loaded ad or reports a
            // close without reward.
            case 1:
                adLayout.setVisibility(View.GONE);
                RewardedAd rewardedAdv2 = d_2.a;
                if (rewardedAdv2 != null) {
                    if (!c_2.d) {
                        rewardedAdv2.setFullScreenContentCallback(new RewardedCallback(position, activity, closeListener, helper, type));
                        RewardedAd rewardedAdv3 = d_2.a;
                        if (rewardedAdv3 != null) {
                            rewardedAdv3.show(activity, new i_2(7));
                        }
                    }
                } else {
                    d_2.b = false;
                    closeListener.onAdClosed(position, false, type);
                    d_2.a = null;
                }
                break;
            case 2:
                if (d_2.a == null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new RewardAdTask(adLayout, position, type, activity, closeListener, helper, 3), 2500L);
                } else {
                    adLayout.setVisibility(View.GONE);
                    RewardedAd rewardedAdv4 = d_2.a;
                    if (rewardedAdv4 != null) {
                        if (!c_2.d) {
                            rewardedAdv4.setFullScreenContentCallback(new RewardedCallback(position, activity, closeListener, helper, type));
                            RewardedAd rewardedAdv5 = d_2.a;
                            if (rewardedAdv5 != null) {
                                rewardedAdv5.show(activity, new i_2(7));
                            }
                        }
                    } else {
                        d_2.b = false;
                        closeListener.onAdClosed(position, false, type);
                        d_2.a = null;
                    }
                }
                break;
            case 3:
                if (d_2.a == null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new RewardAdTask(adLayout, position, type, activity, closeListener, helper, 4), 2500L);
                } else {
                    adLayout.setVisibility(View.GONE);
                    RewardedAd rewardedAdv6 = d_2.a;
                    if (rewardedAdv6 != null) {
                        if (!c_2.d) {
                            rewardedAdv6.setFullScreenContentCallback(new RewardedCallback(position, activity, closeListener, helper, type));
                            RewardedAd rewardedAdv7 = d_2.a;
                            if (rewardedAdv7 != null) {
                                rewardedAdv7.show(activity, new i_2(7));
                            }
                        }
                    } else {
                        d_2.b = false;
                        closeListener.onAdClosed(position, false, type);
                        d_2.a = null;
                    }
                }
                break;
            case 4:
                if (d_2.a == null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new RewardAdTask(adLayout, position, type, activity, closeListener, helper, 5), 2500L);
                } else {
                    adLayout.setVisibility(View.GONE);
                    RewardedAd rewardedAdv8 = d_2.a;
                    if (rewardedAdv8 != null) {
                        if (!c_2.d) {
                            rewardedAdv8.setFullScreenContentCallback(new RewardedCallback(position, activity, closeListener, helper, type));
                            RewardedAd rewardedAdv9 = d_2.a;
                            if (rewardedAdv9 != null) {
                                rewardedAdv9.show(activity, new i_2(7));
                            }
                        }
                    } else {
                        d_2.b = false;
                        closeListener.onAdClosed(position, false, type);
                        d_2.a = null;
                    }
                }
                break;
            case 5:
                if (d_2.a == null) {
                    new Handler(Looper.getMainLooper()).postDelayed(new RewardAdTask(adLayout, position, type, activity, closeListener, helper, 6), 2500L);
                } else {
                    adLayout.setVisibility(View.GONE);
                    RewardedAd rewardedAdv10 = d_2.a;
                    if (rewardedAdv10 != null) {
                        if (!c_2.d) {
                            rewardedAdv10.setFullScreenContentCallback(new RewardedCallback(position, activity, closeListener, helper, type));
                            RewardedAd rewardedAdv11 = d_2.a;
                            if (rewardedAdv11 != null) {
                                rewardedAdv11.show(activity, new i_2(7));
                            }
                        }
                    } else {
                        d_2.b = false;
                        closeListener.onAdClosed(position, false, type);
                        d_2.a = null;
                    }
                }
                break;
            case 6:
                if (d_2.a == null) {
                    // The last retry uses the six-argument constructor, which picks action 7 and
                    // so lands in the default branch.
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new RewardAdTask(position, activity, adLayout, closeListener, helper, type),
                            2000L
                    );
                } else {
                    adLayout.setVisibility(View.GONE);
                    RewardedAd rewardedAdv12 = d_2.a;
                    if (rewardedAdv12 != null) {
                        if (!c_2.d) {
                            rewardedAdv12.setFullScreenContentCallback(new RewardedCallback(position, activity, closeListener, helper, type));
                            RewardedAd rewardedAdv13 = d_2.a;
                            if (rewardedAdv13 != null) {
                                rewardedAdv13.show(activity, new i_2(7));
                            }
                        }
                    } else {
                        d_2.b = false;
                        closeListener.onAdClosed(position, false, type);
                        d_2.a = null;
                    }
                }
                break;
            default:
                // Giving up also clears d_2.d and reports rewarded=false. The layout is hidden on
                // both paths.
                if (d_2.a == null) {
                    adLayout.setVisibility(View.GONE);
                    d_2.d = false;
                    d_2.b = false;
                    closeListener.onAdClosed(position, false, type);
                } else {
                    adLayout.setVisibility(View.GONE);
                    RewardedAd rewardedAdv = d_2.a;
                    if (rewardedAdv != null) {
                        if (!c_2.d) {
                            rewardedAdv.setFullScreenContentCallback(new RewardedCallback(position, activity, closeListener, helper, type));
                            RewardedAd rewardedAdv1 = d_2.a;
                            if (rewardedAdv1 != null) {
                                rewardedAdv1.show(activity, new i_2(7));
                            }
                        }
                    } else {
                        d_2.b = false;
                        closeListener.onAdClosed(position, false, type);
                        d_2.a = null;
                    }
                }
                break;
        }
    }
}
