package serialization

import java.io.IOException
import java.io.Writer

/**
 * Writes values as JSON text into `out`: maps (only the keys in `fields`, when given), lists and arrays,
 * numbers, booleans, null, and anything else as a string. Nested levels start on a new line, indented.
 */
class Serializer(val out: Writer, private val indent: String, private val newline: String,
                 private val separator: String, private val fields: Set<String>?) {
    private var depth = 0

    @Throws(IOException::class)
    fun writeValue(value: Any?) {
        when (value) {
            // Kotlin writes null as "null"; booleans become true or false.
            null, is Boolean, is Number -> out.write(value.toString())
            is Map<*, *> -> writeAll('{', '}', value.entries.filter { fields == null || it.key.toString() in fields }) {
                // Keys are always written as strings, so key 1 becomes "1".
                writeString(it.key.toString())
                out.write(separator)
                writeValue(it.value)
            }
            is Iterable<*> -> writeAll('[', ']', value.toList()) { writeValue(it) }
            is Array<*> -> writeAll('[', ']', value.asList()) { writeValue(it) }
            else -> writeString(value.toString())
        }
    }

    /** Ends the document with a line break. */
    @Throws(IOException::class)
    fun finish() = out.write(newline)

    private fun <T> writeAll(open: Char, close: Char, items: List<T>, write: (T) -> Unit) {
        // write(Int) writes the bracket as a single character.
        out.write(open.code)
        depth++
        items.forEachIndexed { i, item ->
            if (i > 0) out.write(",")
            // Each item starts a new line at its depth; with a two-space indent, depth 2 prefixes
            // four spaces.
            out.write(newline + indent.repeat(depth))
            write(item)
        }
        // Depth drops before the closing line, so the bracket lines up with its opener; empty
        // containers print as {} or [].
        depth--
        if (items.isNotEmpty()) out.write(newline + indent.repeat(depth))
        out.write(close.code)
    }

    private fun writeString(s: String) {
        out.write('"'.code)
        for (c in s) when {
            c == '"' || c == '\\' -> out.write("\\" + c)
            c < ' ' -> out.write(String.format("\\u%04x", c.code))
            else -> out.write(c.code)
        }
        out.write('"'.code)
    }
}
