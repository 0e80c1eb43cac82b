package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The rewarded ad's reward listener (RewardAdTask builds it as RewardEarnedListener(7)): an earned reward sets RewardedState.isRewardEarned, which the close listeners read and reset.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final int kind;

    public RewardEarnedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        RewardedState.isRewardEarned = true;
    }
}
