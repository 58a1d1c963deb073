package transport

/** Names how event payloads are encoded. */
class JsonEncoding(val name: String)
