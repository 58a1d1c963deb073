package viewsupport

/** The system window insets applied to a view. */
data class WindowInsetsData(val left: Int, val top: Int, val right: Int, val bottom: Int)
