package buffers

/** The owner of a pair of chunk buffer references. */
class ChunkSource
