package framelog

/**
 * Labels for frame logging; any non-zero direction counts as outbound.
 */
object MessageBuilder {
    /** The frame direction: 0 inbound, anything else outbound. */
    @JvmStatic
    fun label(direction: Int): String = if (direction == 0) "INBOUND" else "OUTBOUND"
}
