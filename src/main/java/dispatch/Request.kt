package dispatch

import java.net.URI
import session.Session

/** A request on a session: its URL and whether a query was added to it. */
class Request(val urlParts: URI, val session: Session) {
    /**
     * Starts false; becomes true once a query part is added to the URL.
     */
    var hasQuery = false
}
