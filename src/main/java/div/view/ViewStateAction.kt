/*
 * A one-argument callback for an image holder. Mode 0 sets the argument as the placeholder, mode 1
 * shows a preview result, and any other mode maps an ImageScale onto the view.
 */
package div.view

import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Lambda
import functions.ContextFunction
import div.widget.ImageHolder
import div.preview.PreviewFallback
import div.preview.PreviewResult
import div.preview.PreviewSuccess
import div.model.ImageScale
import div.util.Utils

class ViewStateAction(val view: ImageHolder, val mode:Int) : Lambda<Any>(1), ContextFunction
{
    override fun invoke(o: Any): Any {
        when(mode)
        {
            0 ->
            {
                // The placeholder is skipped once the view is finished or a preview has set the
                // default-image tag to false.
                val noPreview = o as Drawable?
                view.takeIf { !it.isFinished && it.getTag(R.id.div_default_image_tag) != false }
                    ?.setPlaceholder(noPreview)
            }
            1 ->
            {
                val previewResult = o as PreviewResult?

                view.takeIf { !it.isFinished }?.apply {
                    // A null result, or any type other than these two, sets no preview, but the
                    // tag below is still set.
                    when (previewResult)
                    {
                        is PreviewSuccess -> setPreview(previewResult.value)
                        is PreviewFallback -> setPreview(previewResult.value)
                    }
                    // A false tag stops later placeholders from covering this preview until
                    // ImageSourceAction resets the tag to null.
                    setTag(R.id.div_default_image_tag, false)
                }
            }
            else ->
            {
                val scale = o as ImageScale
                val mappedScale = Utils.toScale(scale)

                view.setImageScale(mappedScale)
            }
        }
        return Unit
    }
}
