package div.model

import expressions.Expression

/** The model of a text element. */
class TextModel(
    @JvmField val text: Expression,
    @JvmField val fontSize: Expression,
    @JvmField val fontSizeUnit: Expression,
    @JvmField val fontFamily: Expression? = null,
    @JvmField val lineHeight: Expression? = null,
    @JvmField val ellipsis: EllipsisSpec? = null,
    @JvmField val images: List<TextImage>? = null,
    @JvmField val ranges: List<TextRange>? = null
)
