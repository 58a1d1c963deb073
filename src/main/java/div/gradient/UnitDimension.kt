package div.gradient

/** A relative gradient radius: 1 nearest corner, 2 farthest corner, 3 nearest side, 4 farthest side. */
data class UnitDimension(val code: Int) : DimensionValue()
