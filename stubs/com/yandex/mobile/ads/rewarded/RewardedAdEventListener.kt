// Stand-in for the Yandex Mobile Ads rewarded-ad event listener.
package com.yandex.mobile.ads.rewarded

import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData

interface RewardedAdEventListener {
    fun onAdShown()

    fun onAdFailedToShow(adError: AdError)

    fun onAdDismissed()

    fun onAdClicked()

    fun onAdImpression(data: ImpressionData?)

    fun onRewarded(reward: Reward)
}
