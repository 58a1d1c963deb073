package viewsupport

import android.view.View

/** Listens for the window insets applied to a view. */
interface ViewListener {
    fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsData): WindowInsetsData
}
