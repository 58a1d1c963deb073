package store

/** The init task that runs the given migrations before the store is first read. */
class MigrationInit(@JvmField val migrations: List<Any?>, @JvmField val continuation: Any?)
