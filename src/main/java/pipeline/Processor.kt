package pipeline

import config.Config
import session.Session

/** A processor working on a session with a config. */
class Processor(val session: Session, val config: Config)
