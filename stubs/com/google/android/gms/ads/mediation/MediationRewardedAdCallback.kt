// Stand-in for the Mobile Ads mediation callback of a rewarded ad.
package com.google.android.gms.ads.mediation

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem

interface MediationRewardedAdCallback {
    fun reportAdClicked()

    fun reportAdImpression()

    fun onAdOpened()

    fun onAdClosed()

    fun onVideoStart()

    fun onAdFailedToShow(adError: AdError)

    fun onUserEarnedReward(rewardItem: RewardItem)
}
