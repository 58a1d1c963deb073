package processing

/** Builds a processing object (a processor or a pipeline). */
interface ProcessorSource {
    /**
     * Gives Any, so callers cast to the type they expect.
     */
    fun createProcessor(): Any
}
