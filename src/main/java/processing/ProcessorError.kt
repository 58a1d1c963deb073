package processing

/** A failure of a processing step. */
class ProcessorError(message: String?) : Exception(message)
