package transportimpl

import encoders.SessionEncoder
import transport.JsonEncoding

/** Gives a named transport whose events are encoded with encoder. */
interface TransportFactory {
    /**
     * Each event sent by the returned transport is encoded with encoder.
     */
    fun createTransport(name: String, encoding: JsonEncoding, encoder: SessionEncoder): Transport
}
