// Stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener (the SDK is not served here): receives a rewarded ad's reward.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
