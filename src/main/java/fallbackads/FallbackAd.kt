package fallbackads

/** A loaded fallback ad. */
open class FallbackAd
