package handlers

/** Kind 14: the corruption handler that leaves a corrupt file's error to the store. */
class NoOpHandler(@JvmField val kind: Int) : CorruptionHandler
