package div.preview

import android.graphics.Bitmap

/** A decoded preview bitmap. */
class PreviewSuccess(val value: Bitmap) : PreviewResult()
