package codec

/** The configuration a codec is created for. */
class CodecConfig
