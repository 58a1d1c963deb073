package dimensions

import android.util.DisplayMetrics
import android.util.TypedValue
import div.expression.ExpressionResolver
import model.FixedSize
import model.SizeUnit
import shapes.RoundedSize
import shapes.ShapeDetails

/**
 * Converts model sizes to pixels and builds rounded indicator shapes.
 */
object DimensionUtils {
    @JvmStatic
    fun sizeToPx(size: FixedSize, metrics: DisplayMetrics, resolver: ExpressionResolver): Float {
        // Unit and value are expressions evaluated on each call, so results follow the resolver's
        // current values.
        val unit = when (size.unit.evaluate(resolver) as SizeUnit) {
            SizeUnit.DP -> TypedValue.COMPLEX_UNIT_DIP
            SizeUnit.SP -> TypedValue.COMPLEX_UNIT_SP
            SizeUnit.PX -> TypedValue.COMPLEX_UNIT_PX
        }
        // Example: 16 DP at density 2.0 gives 32f; PX passes the value through unchanged.
        return TypedValue.applyDimension(unit, (size.value.evaluate(resolver) as Number).toFloat(), metrics)
    }

    @JvmStatic
    fun dimensionToPx(size: FixedSize, metrics: DisplayMetrics, resolver: ExpressionResolver): Float =
        sizeToPx(size, metrics, resolver)

    /**
     * Rounds to the nearest pixel: 2.5 becomes 3, 2.4 becomes 2.
     */
    @JvmStatic
    fun lengthToPx(distance: FixedSize, metrics: DisplayMetrics, resolver: ExpressionResolver): Int =
        Math.round(sizeToPx(distance, metrics, resolver))

    /** Width, height and corner radius are scaled by factor; a null border means no stroke. */
    @JvmStatic
    fun createRoundedShape(color: Int, width: Float, height: Float, radius: Float, factor: Float,
                           borderWidth: Float?, borderColor: Int?): ShapeDetails =
        ShapeDetails(color, RoundedSize(width * factor, height * factor, radius * factor), borderWidth, borderColor)
}
