package network

/** A cached response entry. */
class CacheEntry
