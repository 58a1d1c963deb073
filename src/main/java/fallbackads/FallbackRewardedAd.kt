package fallbackads

import adload.RewardCallback

/** A fallback rewarded ad; [rewardCallback] grants the reward. */
class FallbackRewardedAd(val rewardCallback: RewardCallback)
