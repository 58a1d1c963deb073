package transportimpl

import encoders.SessionEncoder
import transport.JsonEncoding
import transport.SessionManager

/** Transports that keep what they send in memory, by transport name. */
class LocalTransports : SessionManager, TransportFactory {
    val sent: MutableList<Pair<String, ByteArray>> = java.util.Collections.synchronizedList(ArrayList())

    override fun createTransport(name: String, encoding: JsonEncoding, encoder: SessionEncoder): Transport =
        Transport(name, encoder) { transport, bytes -> sent.add(transport to bytes) }
}
