package viewsupport

import android.view.View
import java.util.WeakHashMap

object ViewHelper {
    /** Extra values kept per view. */
    @JvmField
    val viewTags: MutableMap<View, Any?> = WeakHashMap()
}
