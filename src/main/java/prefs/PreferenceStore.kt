package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * One private preferences file of the app.
 */
class PreferenceStore(private val context: Context, private val name: String) {
    /**
     * Looks the file up on each call; the platform caches it by name.
     */
    fun preferences(): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
