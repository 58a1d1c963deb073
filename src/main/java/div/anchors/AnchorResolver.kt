package div.anchors

/** Maps a div id to the Android id of its anchor view, or -1 when there is none. */
fun interface AnchorResolver {
    /**
     * Returns -1, not an exception, when the id has no anchor view.
     */
    fun resolve(id: String): Int
}
