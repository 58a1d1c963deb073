package app.bitmap

import android.graphics.Bitmap
import app.pool.BitmapStore
import app.resource.HeldResource

/** Holds a bitmap that belongs to store. */
class BitmapHolder(private val bitmap: Bitmap, val store: BitmapStore?) : HeldResource<Bitmap> {
    /**
     * This returns the same held instance on every call. store may be null.
     */
    override fun get(): Bitmap = bitmap
}
