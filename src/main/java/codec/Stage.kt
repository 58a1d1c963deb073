package codec

/** A processing stage, by number. */
class Stage(val number: Int)
