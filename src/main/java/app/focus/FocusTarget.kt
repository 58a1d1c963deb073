package app.focus

/** Marks that a view wants the focus. */
interface FocusTarget
