package profile

import java.io.Serializable

/** Receives the profile installer's results and diagnostics. */
interface InstallCallback {
    /**
     * The result code, with data that may be null.
     */
    fun onResultReceived(resultCode: Int, data: Serializable?)

    fun onProfileCompressed()
}
