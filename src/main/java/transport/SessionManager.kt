package transport

/** Marks the owner of the session transports. */
interface SessionManager
