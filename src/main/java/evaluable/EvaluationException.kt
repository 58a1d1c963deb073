package evaluable

/** An expression could not be evaluated. */
open class EvaluationException(message: String, cause: Throwable?) : RuntimeException(message, cause)
