package div.gradient

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import div.expression.ExpressionResolver
import div.model.HorizontalAlignment
import div.model.VerticalAlignment
import dimensions.DimensionUtils
import model.FixedSize
import model.SizeUnit

/**
 * A gradient radius; the companion holds the dimension and text helpers of text binding.
 */
abstract class DimensionValue {
    companion object {
        /**
         * Always treats value as dp: 10 at density 3.0 gives 30f.
         */
        @JvmStatic
        fun toPixels(value: Number, metrics: DisplayMetrics): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), metrics)

        @JvmStatic
        fun toPixelsExpr(dimension: FixedSize, metrics: DisplayMetrics, resolver: ExpressionResolver): Float =
            DimensionUtils.sizeToPx(dimension, metrics, resolver)

        @JvmStatic
        fun applyFontSize(view: TextView, size: Int, unit: SizeUnit) {
            // The unit is passed through, so SP sizes keep following the user's font scale.
            view.setTextSize(typedUnit(unit), size.toFloat())
        }

        @JvmStatic
        fun applyLetterSpacing(view: TextView, letterSpacing: Double, fontSize: Int) {
            // Letter spacing is in ems, so the absolute spacing is divided by the font size: 2.0
            // at size 16 gives 0.125. A zero size gives infinity or NaN.
            view.letterSpacing = (letterSpacing / fontSize).toFloat()
        }

        @JvmStatic
        fun toGravity(horizontal: HorizontalAlignment, vertical: VerticalAlignment): Int {
            val h = when (horizontal) {
                HorizontalAlignment.LEFT -> Gravity.LEFT
                HorizontalAlignment.CENTER -> Gravity.CENTER_HORIZONTAL
                HorizontalAlignment.RIGHT -> Gravity.RIGHT
                HorizontalAlignment.START -> Gravity.START
                HorizontalAlignment.END -> Gravity.END
            }
            val v = when (vertical) {
                VerticalAlignment.TOP -> Gravity.TOP
                VerticalAlignment.CENTER -> Gravity.CENTER_VERTICAL
                VerticalAlignment.BOTTOM -> Gravity.BOTTOM
            }
            // The horizontal and vertical bits don't overlap, so OR combines them: LEFT with TOP
            // gives Gravity.LEFT or Gravity.TOP.
            return h or v
        }

        /** The TypedValue unit of a DP/SP/PX unit. */
        @JvmStatic
        fun typedUnit(unit: SizeUnit): Int = when (unit) {
            SizeUnit.DP -> TypedValue.COMPLEX_UNIT_DIP
            SizeUnit.SP -> TypedValue.COMPLEX_UNIT_SP
            SizeUnit.PX -> TypedValue.COMPLEX_UNIT_PX
        }
    }
}
