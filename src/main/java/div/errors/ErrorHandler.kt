package div.errors

/** Collects the non-fatal errors found while binding a div view. */
fun interface ErrorHandler {
    fun reportError(e: Exception)
}
