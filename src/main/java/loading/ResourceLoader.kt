package loading

import processing.ProcessorError

/** Receives the result of a load. */
interface ResourceLoader {
    fun onSuccess(o: Any?)
    /**
     * Success takes any result, including null; failure takes a ProcessorError.
     */
    fun onFailed(error: ProcessorError)
}
