package diskcache

import app.text.ResponseListener
import java.io.File
import java.io.IOException

/**
 * A disk cache of entries with valueCount files each, in directory.
 */
class DiskCache(@JvmField val directory: File, @JvmField val valueCount: Int) {
    @JvmField val entries = LinkedHashMap<String, DiskEntry>()

    companion object {
        /**
         * Ends the edit of `editor`: success makes the entry readable, failure deletes its files. An
         * entry that is still not readable is dropped.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun completeEdit(cache: DiskCache, editor: ResponseListener, success: Boolean) {
            synchronized(cache) {
                val entry = editor.primary as DiskEntry
                // Only the entry's current editor may complete it; any other editor fails with
                // IllegalStateException.
                check(entry.editor === editor)
                if (success) {
                    entry.readable = true
                } else {
                    for (file in entry.files) {
                        // A missing file is fine; one that exists but won't delete throws and
                        // leaves the editor set.
                        if (file.exists() && !file.delete()) {
                            throw IOException("can't delete $file")
                        }
                    }
                }
                entry.editor = null
                // A failed first write leaves readable false and drops the entry; a readable entry
                // survives a failed edit.
                if (!entry.readable) {
                    cache.entries.remove(entry.key)
                }
            }
        }
    }
}
