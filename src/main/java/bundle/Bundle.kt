package bundle

/** The parts a pipeline is built from. */
class Bundle(val reader: Any?, val writer: Any?, val cache: Any?, val codec: Any?, val format: Any?,
             val layout: Any?, val config: Any?)
