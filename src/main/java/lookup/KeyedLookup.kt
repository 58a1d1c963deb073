package lookup

/** Marks a lookup by key. */
interface KeyedLookup
