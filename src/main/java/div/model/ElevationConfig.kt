package div.model

import android.graphics.drawable.Drawable
import expressions.Expression

/**
 * The shadow of a div view: whether it is enabled, a drawable that draws it where plain elevation can't, and
 * whether it is hidden altogether.
 */
class ElevationConfig(val enabled: Expression, val fallback: Drawable? = null, val hidden: Boolean = false)
