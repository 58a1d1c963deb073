/*
 * Provides a completed result state pairing an id with JSON data.
 */
package app.result

import org.json.JSONObject

class ReadyResult(override val id: String, override val data: JSONObject) : ResultState {
    /**
     * Equal only when both id and data are equal. JSONObject does not override equals, so the data
     * must be the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadyResult) return false

        if (id != other.id) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Combines the same two fields as equals with the multiplier 31, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    /**
     * Prints as "Ready(id=…, data=…)" with the JSON in compact text form.
     */
    override fun toString(): String {
        return "Ready(id=$id, data=$data)"
    }
}
