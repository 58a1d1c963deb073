package responses

/** A parsed response, or its error; intermediate when a final one follows. */
class RequestResponse(val result: Any?, val error: Exception?, val intermediate: Boolean)
