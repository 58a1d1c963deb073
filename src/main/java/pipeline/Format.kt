package pipeline

/** The data format of a pipeline. */
class Format
