package div.widget

import android.content.Context
import android.view.View

/** A div view that other views can name as the view they label. */
open class AnchorView(context: Context) : View(context)
