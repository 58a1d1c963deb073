package div.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.Gravity

/** The div image view: the preview it shows (Base64 image data) and the gravity of the image inside it. */
open class PreviewImageView(context: Context) : ImageHolder(context) {
    var preview: String? = null

    var gravity: Int = Gravity.CENTER
        set(value) {
            field = value
            // A new gravity moves the image, so layout is asked for again.
            requestLayout()
        }

    /** Where the scale leaves free room (CENTER, FIT_CENTER), the image is drawn where the gravity puts it. */
    override fun onDraw(canvas: Canvas) {
        val image = drawable
        // Other scale types place or fill the image themselves, so gravity is ignored for them.
        if (image == null || (scaleType != ScaleType.CENTER && scaleType != ScaleType.FIT_CENTER)) return super.onDraw(canvas)
        val drawn = RectF(image.bounds).also { imageMatrix.mapRect(it) }
        val placed = Rect()
        val content = Rect(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        Gravity.apply(gravity, Math.round(drawn.width()), Math.round(drawn.height()), content, placed, layoutDirection)
        canvas.save()
        // Moves the mapped image onto the gravity rect: padding 8, drawn.left 20, placed.left 8
        // gives a shift of -20.
        canvas.translate(placed.left - paddingLeft - drawn.left, placed.top - paddingTop - drawn.top)
        super.onDraw(canvas)
        // Restore so the shift does not reach later drawing.
        canvas.restore()
    }
}
