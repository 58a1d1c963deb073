package codec

/** A timeout in milliseconds. */
class Timeout(val millis: Long)
