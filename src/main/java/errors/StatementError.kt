package errors

/** A failure of a statement batch; extra names what it concerns, if anything. */
class StatementError(message: String, val extra: Any?, cause: Throwable) : Exception(message, cause)
