package androidx.core.view;

import com.bumptech.glide.d_2;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The rewarded ad's reward listener, under the obfuscated name RewardAdTask uses (built as
 * i_2(7)): an earned reward sets d_2.b, which the close listeners read and reset.
 */
public final class i_2 implements OnUserEarnedRewardListener {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        d_2.b = true;
    }
}
