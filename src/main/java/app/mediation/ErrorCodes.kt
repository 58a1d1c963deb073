package app.mediation

import com.yandex.mobile.ads.common.AdError

/**
 * Every error, null included, maps to INTERNAL_ERROR. The AdError is never read.
 */
object ErrorCodes {
    /** AdMob's internal-error code. */
    const val INTERNAL_ERROR = 0

    /** The AdMob code for a Yandex error: a Yandex AdError carries no code AdMob knows, so the internal error. */
    @JvmStatic
    fun toAdMobCode(error: AdError?): Int = INTERNAL_ERROR
}
