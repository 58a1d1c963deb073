package buffers

/**
 * An immutable sequence of bytes.
 */
class ByteString(bytes: ByteArray) {
    /**
     * Copied in and out, so no caller can change the bytes.
     */
    private val data = bytes.copyOf()

    fun size(): Int = data.size

    fun toByteArray(): ByteArray = data.copyOf()

    fun hex(): String = data.joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
