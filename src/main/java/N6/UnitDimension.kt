package N6

import R3.DimensionValue

/** A relative gradient radius: 1 nearest corner, 2 farthest corner, 3 nearest side, 4 farthest side. */
data class UnitDimension(val code: Int) : DimensionValue()
