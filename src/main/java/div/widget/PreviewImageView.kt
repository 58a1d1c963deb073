package div.widget

import android.content.Context
import android.view.Gravity

/** The div image view: the preview it shows (Base64 image data) and the gravity of the image inside it. */
open class PreviewImageView(context: Context) : ImageHolder(context) {
    var preview: String? = null

    var gravity: Int = Gravity.CENTER
        set(value) {
            field = value
            requestLayout()
        }
}
