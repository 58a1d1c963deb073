package app.result

import org.json.JSONObject

/** A raw JSON value with its id. */
interface ResultState {
    val id: String
    /**
     * The property is read-only, but JSONObject is mutable, so callers can still change the
     * content.
     */
    val data: JSONObject
}
