package adload

/** Grants the reward once the user earned it. */
fun interface RewardCallback {
    /**
     * This is the single abstract method, so a Kotlin lambda can be passed in its place.
     */
    fun onUserEarnedReward()
}
