package pipeline

/** The data layout of a pipeline. */
class Layout
