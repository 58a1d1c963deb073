package transport

/** The state of a transport that holds nothing. */
enum class EmptyState { INSTANCE }
