package div.model

import model.FixedSize

/** A shadow offset. */
class OffsetSpec(@JvmField val x: FixedSize, @JvmField val y: FixedSize)
