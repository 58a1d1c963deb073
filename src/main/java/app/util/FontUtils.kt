package app.util

import app.model.FontWeight

object FontUtils {
    /** The numeric weight: weightValue when given (clamped to Int), else 300/400/500/700 by weight, 400 for none. */
    @JvmStatic
    fun resolveWeight(weight: FontWeight?, weightValue: Long?): Int {
        // weightValue wins over weight. For example, 5000000000 clamps to 2147483647, and -1
        // passes through unchanged.
        if (weightValue != null) return weightValue.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
        // REGULAR and null both fall to 400.
        return when (weight) {
            FontWeight.LIGHT -> 300
            FontWeight.MEDIUM -> 500
            FontWeight.BOLD -> 700
            else -> 400
        }
    }
}
