package steps

/** A step of a pipeline. */
class Step
