/*
 * Builds one preferences store lazily on the first property read and hands back that same instance
 * on every later read. The store is assembled from the application context, shared defaults, one
 * migration step wrapping produceMigrations' list, the corruption handler (a no-op one when null)
 * and the work scope.
 */
package app.datastore

import android.content.Context
import coroutines.WorkScope
import files.FileProvider
import handlers.CorruptionHandler
import handlers.NoOpHandler
import preferences.DataStoreDefaults
import preferences.DataStoreWrapper
import producers.ProducerFunction
import reflection.PropertyRef
import store.DataStoreImpl
import store.MigrationInit

class DataStoreDelegate(
    @JvmField val fileName: String,
    @JvmField val corruptionHandler: CorruptionHandler?,
    @JvmField val produceMigrations: (Context) -> List<Any?>,
    @JvmField val scope: WorkScope,
) {
    @Volatile @JvmField var store: DataStoreWrapper? = null
    @JvmField val lock = Any()

    fun getValue(thisRef: Any, property: PropertyRef): Any {
        val context = thisRef as Context
        // Double-checked locking: the fast path reads the volatile field without the lock, and a
        // caller that lost the race finds store already set inside the lock, so construction and
        // migration production run once.
        return store ?: synchronized(lock) {
            if (store == null) {
                val applicationContext = context.applicationContext
                val migrations = produceMigrations(applicationContext)
                val producer = ProducerFunction(7, applicationContext, this)
                val std = DataStoreWrapper(
                    DataStoreImpl(
                        FileProvider(1, producer),
                        DataStoreDefaults,
                        java.util.Collections.singletonList(MigrationInit(migrations, null)),
                        corruptionHandler ?: NoOpHandler(14),
                        scope,
                    ),
                )
                store = std
            }
            store!!
        }
    }
}
