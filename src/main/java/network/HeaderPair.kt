package network

/** One HTTP header. */
data class HeaderPair(val name: String, val value: String)
