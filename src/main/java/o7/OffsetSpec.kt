package o7

/** A shadow offset. */
class OffsetSpec(@JvmField val x: DimensionSpec, @JvmField val y: DimensionSpec)
