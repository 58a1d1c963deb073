package k1

/** A cached response entry. */
class CacheEntry
