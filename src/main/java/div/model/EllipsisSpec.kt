package div.model

import expressions.Expression

/** The text shown at the end of cut text. */
class EllipsisSpec(
    @JvmField val text: Expression,
    @JvmField val images: List<TextImage>?,
    @JvmField val ranges: List<TextRange>?,
    @JvmField val actions: List<TextAction>?
)
