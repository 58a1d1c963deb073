package session

import rpc.Access

/** A session: its lock and the requests dispatched on it, in order. */
class Session {
    /**
     * sent is a plain ArrayList, so concurrent users must hold lock.
     */
    val lock = Any()
    val sent = ArrayList<Pair<Access, String>>()
}
