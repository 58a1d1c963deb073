package div.gradient

/** Read before a linear shader is made. */
object GradientDefaults {
    @JvmField val initMarker = 0
}
