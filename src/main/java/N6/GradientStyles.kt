package N6

/** Read before a radial shader is made. */
object GradientStyles {
    @JvmField val initMarker = 0
}
