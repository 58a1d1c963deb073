package appcontext

import android.content.Context

/** Holds a context. */
class ContextHolder(val context: Context)
