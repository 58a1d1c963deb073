package app.datastore

import android.content.Context

// Default migration producer: supplies no migrations for any context.
object ContextLambda : (Context) -> List<Any?> {
    /**
     * Every call returns a new empty list, so the store starts with no migrations to run.
     */
    override fun invoke(it: Context): List<Any?> = emptyList()
}
