package div.model

/** Blend mode of an image tint; each constant names its PorterDuff.Mode. */
enum class TintMode { SRC_IN, SRC_ATOP, DARKEN, LIGHTEN, MULTIPLY, SCREEN }
