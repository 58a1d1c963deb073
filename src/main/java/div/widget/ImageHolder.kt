package div.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * An image view that shows a placeholder, then a preview, then the full image. It counts as finished once the
 * full image (a bitmap) is set; placeholders and previews are shown as drawables.
 */
open class ImageHolder(context: Context) : ImageView(context) {
    var isFinished = false
        private set

    /**
     * Any bitmap, even null, marks the view finished, and it is never set back to false.
     */
    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        isFinished = true
    }

    fun setPlaceholder(placeholder: Drawable?) = setImageDrawable(placeholder)

    /**
     * The bitmap is wrapped as a drawable so a preview does not count as finished.
     */
    fun setPreview(preview: Bitmap) = setImageDrawable(BitmapDrawable(resources, preview))

    fun setPreview(preview: Drawable) = setImageDrawable(preview)

    fun setImageScale(scale: ScaleType) {
        scaleType = scale
    }
}
