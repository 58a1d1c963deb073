package primaryads

import adload.RewardCallback

/** A primary rewarded ad; [rewardCallback] grants the reward. */
class PrimaryRewardedAd(val rewardCallback: RewardCallback)
