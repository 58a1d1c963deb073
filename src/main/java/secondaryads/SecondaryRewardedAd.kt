package secondaryads

import adload.RewardCallback

/** A secondary rewarded ad; [rewardCallback] grants the reward. */
class SecondaryRewardedAd(val rewardCallback: RewardCallback)
