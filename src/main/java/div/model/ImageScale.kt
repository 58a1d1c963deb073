package div.model

/** How an image is fitted into its view. */
enum class ImageScale { FILL, NO_SCALE, FIT, STRETCH }
