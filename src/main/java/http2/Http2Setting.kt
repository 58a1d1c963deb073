package http2

/**
 * HTTP/2 SETTINGS parameters and their identifiers (RFC 7540, 6.5.2).
 */
enum class Http2Setting(val id: Int) {
    HEADER_TABLE_SIZE(1), ENABLE_PUSH(2), MAX_CONCURRENT_STREAMS(3), INITIAL_WINDOW_SIZE(4),
    /**
     * Ids 1 to 6 all fit the seven-slot Settings values array.
     */
    MAX_FRAME_SIZE(5), MAX_HEADER_LIST_SIZE(6)
}
