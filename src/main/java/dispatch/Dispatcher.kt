package dispatch

import rpc.Access
import session.Session

/** Sends request paths on their session. */
object Dispatcher {
    @JvmStatic
    fun dispatch(session: Session, service: Access, path: String) {
        // Records the service and path as one pair in the session's sent list.
        session.sent.add(service to path)
    }
}
