package network

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import responses.SettingsResponse

/**
 * An HTTP GET request: its url and the headers to send.
 */
class HttpRequest(val url: String) {
    val headers: Map<String, String> = HashMap()

    /** Sends the request with the query parameters that have a value; gives the status code and body. */
    fun execute(query: Map<String, String?>): SettingsResponse {
        // Null values are dropped and both sides are form-encoded as UTF-8, e.g. {"a b": "1", "c":
        // null} gives a+b=1.
        val params = query.filterValues { it != null }.entries
            .joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
        val connection = URL(if (params.isEmpty()) url else "$url?$params").openConnection() as HttpURLConnection
        try {
            headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            val code = connection.responseCode
            // Status 400 or above reads the error stream, which can be null; then the body is
            // null.
            val body = (if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.use { it.readText() }
            return SettingsResponse(code, body)
        } finally {
            connection.disconnect()
        }
    }
}
