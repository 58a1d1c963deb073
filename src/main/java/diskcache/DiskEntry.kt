package diskcache

import java.io.File

/**
 * One disk cache entry: its in-progress files and its current editor.
 */
class DiskEntry(@JvmField val key: String, @JvmField val files: Array<File>) {
    /**
     * Set once an edit succeeds; nothing here sets it back to false.
     */
    @JvmField var readable = false
    @JvmField var editor: Any? = null
}
