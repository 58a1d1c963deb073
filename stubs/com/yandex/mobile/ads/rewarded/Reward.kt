// Stand-in for the Yandex Mobile Ads Reward interface (the reward a rewarded ad grants).
package com.yandex.mobile.ads.rewarded

interface Reward {
    val type: String
    val amount: Int
}
