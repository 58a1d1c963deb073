package primaryads

/** A loaded primary ad. */
open class PrimaryAd
