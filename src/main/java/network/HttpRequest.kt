package network

/**
 * An HTTP GET request: its url and the headers to send.
 */
class HttpRequest(val url: String) {
    val headers: Map<String, String> = HashMap()
}
