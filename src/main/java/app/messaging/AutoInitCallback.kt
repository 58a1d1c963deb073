package app.messaging

/**
 * The listener registered for changes of the data-collection default; kind 0 has no back reference.
 */
class AutoInitCallback(@JvmField val kind: Int)
