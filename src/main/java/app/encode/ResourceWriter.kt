package app.encode

import encoding.EncodeOptions
import java.io.File

/** Writes a held resource into a file. */
interface ResourceWriter {
    /** How the written data is kept: 0 the source, 1 the transformed resource, 2 nothing. */
    fun getPriority(_type: EncodeOptions): Int

    /** Writes data's content into f; true when it was written. */
    fun writeDrawableToFile(data: Any?, f: File, type: EncodeOptions): Boolean
}
