package pipeline

import config.Config
import steps.Step

/** A processing pipeline: reader, writer, cache and codec steps, with its format, layout and config. */
class Pipeline(val reader: Step, val writer: Step, val cache: Step, val codec: Step, val format: Format,
               val layout: Layout, val config: Config)
