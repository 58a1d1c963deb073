/*
 * A one-argument callback for a preview image view. Mode 0 sets the argument as the bitmap; any
 * other mode sets it as a placeholder drawable, which may be null, unless the view is finished or
 * its default-image tag is false.
 */
package div.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Lambda
import functions.ContextFunction
import div.widget.PreviewImageView

class ImageViewAction(val imageView: PreviewImageView, val mode: Int) : Lambda<Any>(1),
	ContextFunction
{
	override fun invoke(o: Any): Any
	{
		when (mode)
		{
			0 -> {
				@Suppress("NAME_SHADOWING")
				val o : Bitmap = o as Bitmap
				imageView.setImageBitmap(o)
			}
			else ->
			{
				val definedPlaceholder = o as Drawable?
				imageView.takeIf { !it.isFinished && it.getTag(R.id.div_default_image_tag) != false }
					?.setPlaceholder(definedPlaceholder)
			}
		}
		return Unit
	}
}
