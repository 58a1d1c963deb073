package network

/** A failed request. */
class ResponseError(message: String?) : Exception(message)
