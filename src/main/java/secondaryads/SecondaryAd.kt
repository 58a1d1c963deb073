package secondaryads

/** A loaded secondary ad. */
open class SecondaryAd
