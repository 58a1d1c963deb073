package codec

/** A codec running at a stage, with its version. */
class CodecWrapper(val stage: Stage, val version: Int) : Codec
