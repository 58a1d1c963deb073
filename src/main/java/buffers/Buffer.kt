package buffers

import java.io.ByteArrayOutputStream

/**
 * A growing byte buffer. readAll and readBytes return copies and leave the bytes in place.
 */
class Buffer {
    private val out = ByteArrayOutputStream()

    val size: Long
        get() = out.size().toLong()

    fun write(bytes: ByteString) {
        out.write(bytes.toByteArray())
    }

    fun readAll(): ByteString = ByteString(out.toByteArray())

    /**
     * A count above the size gives all bytes, e.g. readBytes(10) on 4 bytes gives 4. A negative
     * count throws.
     */
    fun readBytes(count: Int): ByteString = ByteString(out.toByteArray().copyOf(minOf(count, out.size())))
}
