package appset

import android.content.Context
import com.google.android.gms.tasks.Task
import tasks.DefaultTask
import java.util.UUID

/**
 * Asks for the app set ID: a random ID made once and kept in this app's preferences.
 * [fallbackClient] is the client that answers when this one's request fails.
 */
class AppSetIdClient(private val context: Context, val fallbackClient: AppSetIdClient?) {
    fun requestAppSetId(): Task<*> {
        // The first call makes and stores a UUID, and later calls return the same one.
        val prefs = context.getSharedPreferences("appset", Context.MODE_PRIVATE)
        val id = prefs.getString("app_set_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("app_set_id", it).apply() }
        // The returned task is already complete.
        return DefaultTask<String>().apply { setResult(id) }
    }
}
