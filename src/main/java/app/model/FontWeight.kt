package app.model

/** A named font weight. */
enum class FontWeight {
    /**
     * FontUtils.resolveWeight maps these to 300, 400, 500 and 700.
     */
    LIGHT,
    REGULAR,
    MEDIUM,
    BOLD,
}
