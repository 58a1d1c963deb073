package buffers

/** A key/value buffer bounded by maxSize. */
class ChunkBuffer(@JvmField val maxSize: Int)
