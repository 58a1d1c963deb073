// Stand-in for the Play services messaging RPC: there is no Play services process to ask, so every request gets an empty answer.
package app.messaging

import android.os.Bundle
import com.google.android.gms.tasks.Task

/**
 * Every send completes at once with a new empty Bundle, whatever data holds, null included.
 */
class RpcClient {
    /** Sends data; the task completes with the answer Bundle. */
    fun send(data: Bundle?): Task<Bundle> = com.google.android.gms.tasks.Tasks.forResult(Bundle())
}
