package k1

/** A failed request. */
class ResponseError(message: String?) : Exception(message)
