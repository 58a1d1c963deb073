package transport

import sessions.SessionData

/** An event to send: its payload, priority and extra context. */
class SessionEvent(val payload: SessionData, val priority: EventPriority, val context: Any?)
