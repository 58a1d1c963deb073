package app.encode

import android.graphics.Bitmap
import android.util.Log
import app.resource.HeldResource
import encoding.EncodeOptions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Writes a held Bitmap: PNG when it has alpha, else JPEG at quality 90. */
class BitmapWriter : ResourceWriter {
    override fun getPriority(_type: EncodeOptions): Int = 1

    override fun writeDrawableToFile(data: Any?, f: File, type: EncodeOptions): Boolean {
        val bitmap = (data as HeldResource<*>).get() as Bitmap
        val format = if (bitmap.hasAlpha()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        return try {
            FileOutputStream(f).use { bitmap.compress(format, 90, it) }
        } catch (e: IOException) {
            Log.d("BitmapEncoder", "Failed to encode Bitmap", e)
            false
        }
    }
}
