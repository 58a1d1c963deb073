package args

/** The arguments of a processor: its session and its config. */
class ProcessorArgs(val session: Any?, val emitter: Any?)
