package textcodec

import java.util.Base64

/** Base64 text encodings. */
class Base64Codec private constructor(private val encoder: Base64.Encoder) {
    /**
     * Output uses '-' and '_' with '=' padding; three bytes give four characters.
     */
    fun encode(data: ByteArray): String = encoder.encodeToString(data)

    companion object {
        /** The URL-safe alphabet ('-' and '_'), padded. */
        @JvmField
        val UrlSafe = Base64Codec(Base64.getUrlEncoder())
    }
}
