package encoding

import java.io.File

/** Writes a source's data to a file and tells whether it succeeded. */
interface Encoder {
    /**
     * Success is reported by the result, true for a written file.
     */
    fun encodeToFile(source: Any, file: File, options: EncodeOptions): Boolean
}
