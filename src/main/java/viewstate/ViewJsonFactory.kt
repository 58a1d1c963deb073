package viewstate

import org.json.JSONObject

object ViewJsonFactory {
    /** A new state object for a rectangle on the screen. */
    @JvmStatic
    fun create(x: Int, y: Int, width: Int, height: Int): JSONObject =
        JSONObject().put("x", x).put("y", y).put("width", width).put("height", height)
}
