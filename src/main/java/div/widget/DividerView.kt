package div.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

/** A one-pixel line across the middle of the view, horizontal or vertical. */
open class DividerView(context: Context) : View(context) {
    private val paint = Paint()
    var isHorizontal = true
        private set

    fun setDividerColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setHorizontal(horizontal: Boolean) {
        isHorizontal = horizontal
        invalidate()
    }

    fun getDividerColor(): Int = paint.color

    override fun onDraw(canvas: Canvas) {
        // Draws a 1px band from the middle: a height of 10 gives y 5 to 6.
        if (isHorizontal) canvas.drawRect(0f, height / 2f, width.toFloat(), height / 2f + 1, paint)
        else canvas.drawRect(width / 2f, 0f, width / 2f + 1, height.toFloat(), paint)
    }
}
