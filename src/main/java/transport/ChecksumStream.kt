package transport

import java.util.zip.CRC32

/** A checksummed reader: the buffered window buf[pos until limit], the source behind it, a CRC and a byte count. */
class ChecksumStream(val buf: ByteArray, var pos: Int, val limit: Int, val source: ByteSource) {
    /**
     * crc and total start at zero and cover only the bytes counted into them.
     */
    val crc = CRC32()
    var total = 0
}
