package app.font

import android.graphics.Typeface

/** Gives the typeface of a font family for a numeric weight, or null when it has none. */
interface TypefaceProvider {
    /**
     * weight is numeric, e.g. 400 or 700.
     */
    fun getTypefaceFor(weight: Int): Typeface?
}
