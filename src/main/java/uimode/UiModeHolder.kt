package uimode

import android.app.UiModeManager

/**
 * While uiModeManager is null, no device is treated as a television.
 */
object UiModeHolder {
    /** The UI mode service; while null no device counts as a television. */
    @JvmField
    var uiModeManager: UiModeManager? = null
}
