package div.preview

import android.graphics.drawable.Drawable

/** A preview given as a drawable, used when no bitmap could be decoded. */
class PreviewFallback(val value: Drawable) : PreviewResult()
