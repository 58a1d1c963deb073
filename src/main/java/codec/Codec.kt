package codec

/** A codec built by a CodecFactory. */
interface Codec
