package signals

/** A signal collected for a platform. */
class SignalValue(val value: String)
