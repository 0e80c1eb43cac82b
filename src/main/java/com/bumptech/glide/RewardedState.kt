package com.bumptech.glide

/**
 * The rewarded flags under the names some screens use; each is the same state as its d_2 field:
 * a request in progress is d_2.d, an earned reward is d_2.b.
 */
object RewardedState {
    var isAdRequested: Boolean
        get() = d_2.d
        set(value) { d_2.d = value }

    var rewardRequested: Boolean
        get() = d_2.d
        set(value) { d_2.d = value }

    var isRewardEarned: Boolean
        get() = d_2.b
        set(value) { d_2.b = value }

    var rewardPending: Boolean
        get() = d_2.b
        set(value) { d_2.b = value }
}
