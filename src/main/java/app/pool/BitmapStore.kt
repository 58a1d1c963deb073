package app.pool

/** The pool that bitmaps are given back to. */
class BitmapStore
