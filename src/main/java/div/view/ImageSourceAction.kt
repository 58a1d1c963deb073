/*
 * A one-argument callback whose behaviour is set by the constructor used. The binder-first
 * constructor sets mode 0, which rebinds the image and ignores the argument. The view-first
 * constructor sets mode 1, which treats the argument as a preview string and rebinds the preview
 * only when the view is unfinished and the string has changed.
 */
package div.view

import kotlin.jvm.internal.Lambda
import functions.ContextFunction
import div.model.ImageProperties
import div.widget.PreviewImageView
import div.binding.ImageBinder
import div.core.ImageLoader
import div.errors.ErrorHandler

class ImageSourceAction private constructor(
	val mode: Int,
	val imageView: PreviewImageView,
	val binder:ImageBinder, val loader: ImageLoader,
	val properties: ImageProperties, val errorCollector: ErrorHandler) : Lambda<Any>(1), ContextFunction
{

	constructor(binder: ImageBinder, imageView: PreviewImageView, loader: ImageLoader,
				properties: ImageProperties, errorCollector: ErrorHandler
	) : this(0, imageView, binder, loader, properties, errorCollector)
	constructor(imageView: PreviewImageView, binder: ImageBinder, loader: ImageLoader,
				properties: ImageProperties, errorCollector: ErrorHandler
	) : this(1, imageView, binder, loader, properties, errorCollector)

	override fun invoke(o: Any) : Any
	{
		when (mode)
		{
			0 -> {
				binder.bindImage(imageView, loader, properties, errorCollector)
			}
			else -> {
				val preview = o as String?
				val h = imageView
				if ( !h.isFinished && preview != h.preview )
				{
					// Setting the tag back to null lets ImageViewAction and ViewStateAction apply
					// placeholders again, because they skip only while this tag is false.
					h.setTag(R.id.div_default_image_tag, null)
					h.preview = preview
					binder.bindPreview(h, loader, properties, !h.isFinished && properties.animatedPreview.evaluate(loader.resolver) as Boolean, errorCollector)
				}
			}
		}
		return Unit
	}
}
