package div.binding

import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.util.Base64
import div.core.ImageLoader
import div.errors.ErrorHandler
import div.model.ImageProperties
import div.model.TintMode
import div.preview.PreviewSuccess
import div.view.LayoutGravityAction
import div.view.ViewStateAction
import div.widget.PreviewImageView

/** Binds the image model to a div image view: its alignment, tint and preview. */
class ImageBinder {
    /** Applies the alignment and the tint of the model to the view. */
    fun bindImage(view: PreviewImageView, loader: ImageLoader, properties: ImageProperties, errors: ErrorHandler) {
        LayoutGravityAction(this, view, properties, loader.resolver, 0).invoke(Unit)
        LayoutGravityAction(this, view, properties, loader.resolver, 1).invoke(Unit)
    }

    /** Decodes the view's Base64 preview and shows it, fading it in when animated; a bad preview is reported. */
    fun bindPreview(view: PreviewImageView, loader: ImageLoader, properties: ImageProperties, animated: Boolean,
                    errors: ErrorHandler) {
        // No preview returns without reporting; bad Base64 and bytes that aren't an image both end
        // in one reported error.
        val data = try { Base64.decode(view.preview ?: return, Base64.DEFAULT) } catch (e: IllegalArgumentException) { null }
        val bitmap = data?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            ?: return errors.reportError(IllegalArgumentException("Invalid preview"))
        ViewStateAction(view, 1).invoke(PreviewSuccess(bitmap))
        if (animated) {
            view.alpha = 0f
            // Starts fully transparent so the preview fades in instead of appearing at once.
            view.animate().alpha(1f)
        }
    }

    companion object {
        @JvmStatic
        fun applyTint(view: PreviewImageView, color: Int?, mode: TintMode) {
            // A null color removes any tint; the mode's name must match a PorterDuff.Mode constant
            // or valueOf throws.
            if (color == null) view.clearColorFilter() else view.setColorFilter(color, PorterDuff.Mode.valueOf(mode.name))
        }
    }
}
