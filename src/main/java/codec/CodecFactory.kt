package codec

/** Creates a codec for a configuration. */
interface CodecFactory {
    fun createCodec(codecConfig: CodecConfig): Codec
}
