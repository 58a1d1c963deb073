// Stand-in for the Mobile Ads RewardItem: the reward a user earned.
package com.google.android.gms.ads.rewarded

interface RewardItem {
    fun getType(): String

    fun getAmount(): Int
}
