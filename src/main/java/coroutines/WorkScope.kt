package coroutines

/** The scope a data store runs its work in. */
interface WorkScope
