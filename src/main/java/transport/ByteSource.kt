package transport

import java.io.DataInputStream
import java.io.EOFException
import java.io.InputStream

/** The stream behind a ChecksumStream's buffer. */
class ByteSource(input: InputStream) {
    private val input = DataInputStream(input)

    val pending: Int
        get() = input.available()

    /**
     * read returns -1 at end of stream, which becomes an EOFException here.
     */
    fun readByte(): Int = input.read().also { if (it < 0) throw EOFException() }

    /**
     * readFully blocks until length bytes arrive, or throws EOFException.
     */
    fun read(offset: Int, length: Int, dest: ByteArray) = input.readFully(dest, offset, length)
}
