package rx

import stream.BufferEmitter

/** A source that starts pushing into [emitter] once someone subscribes. */
interface EmitterSource {
    /**
     * Items pushed after this call wait in the emitter's buffer until taken.
     */
    fun subscribeToAnalytics(emitter: BufferEmitter)
}
