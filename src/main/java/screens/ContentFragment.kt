package screens

/** The screen whose fragment a tag-10 handler holds. */
open class ContentFragment
