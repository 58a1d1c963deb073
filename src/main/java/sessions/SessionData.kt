package sessions

/** A session event's fields. */
class SessionData(val fields: Map<String, Any?>)
