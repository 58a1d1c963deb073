package targets

import android.view.View

/**
 * Gives each item id a stable Android view id, generated on first use.
 */
class TargetResolver {
    private val ids = HashMap<String, Int>()

    /**
     * Locking the map gives each id exactly one generated view id.
     */
    fun resolve(id: String): Int = synchronized(ids) { ids.getOrPut(id) { View.generateViewId() } }
}
