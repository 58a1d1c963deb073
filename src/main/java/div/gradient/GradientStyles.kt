package div.gradient

/** Read before a radial shader is made. */
object GradientStyles {
    @JvmField val initMarker = 0
}
