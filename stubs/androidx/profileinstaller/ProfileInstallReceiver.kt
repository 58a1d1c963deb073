// Stand-in for androidx ProfileInstallReceiver: a broadcast receiver whose result code the install callback sets.
package androidx.profileinstaller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class ProfileInstallReceiver : BroadcastReceiver() {
    /**
     * Does nothing in this stub; the real receiver acts on profile install broadcasts.
     */
    override fun onReceive(context: Context, intent: Intent) {}
}
