package encoders

import org.json.JSONObject
import sessions.SessionData

/** Kind 28: encodes a session event's fields as JSON bytes. */
class SessionEncoder(private val owner: Any?, private val kind: Int) {
    /**
     * Only the fields map is encoded; the bytes are UTF-8, Kotlin's default.
     */
    fun encode(payload: SessionData): ByteArray = JSONObject(payload.fields).toString().toByteArray()
}
