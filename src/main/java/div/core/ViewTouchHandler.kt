package div.core

import functions.TouchHandler

/** The touch handler that a div view hands to its touch listener. */
fun interface ViewTouchHandler : TouchHandler
