package div.model

import expressions.Expression

/** A text shadow: radius in dp, offset, color and alpha (0..1). */
class ShadowSpec(
    @JvmField val radius: Expression,
    @JvmField val offset: OffsetSpec,
    @JvmField val color: Expression,
    @JvmField val alpha: Expression
)
