package charts

import android.content.Context
import android.view.View
import shapes.ShapeStyle

/**
 * Page indicator view.
 */
class ChartView(context: Context) : View(context) {
    var shapeStyle: ShapeStyle? = null
        private set

    fun setStyle(style: ShapeStyle) {
        shapeStyle = style
        invalidate()
    }
}
