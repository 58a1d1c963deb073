package model

import expressions.Expression

/** Slide transition: [edge] is an Alignment, [distance] null means the item's own size. */
class ImageItem(val distance: FixedSize?, val edge: Expression, val duration: Expression, val startDelay: Expression,
                val interpolator: Expression) : ItemSpec() {
    /**
     * value returns this object itself, as the other specs do.
     */
    val value: ImageItem get() = this
}
