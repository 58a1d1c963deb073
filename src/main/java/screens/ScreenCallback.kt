package screens

/** Marks a callback that belongs to a screen. */
interface ScreenCallback
