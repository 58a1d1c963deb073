package encoding

/** The options an encoder is given. */
class EncodeOptions
