package textviews

import android.widget.TextView

/** Helper bound to one TextView. */
class TextViewHelper(val textView: TextView)
