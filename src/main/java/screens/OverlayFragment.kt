package screens

/** The screen whose fragment a tag-11 handler holds. */
open class OverlayFragment
