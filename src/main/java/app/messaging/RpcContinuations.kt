package app.messaging

import android.os.Bundle
import com.google.android.gms.tasks.SuccessContinuation

/**
 * An empty answer lacks the key, so it passes through unchanged. Only a messenger request becomes
 * null.
 */
object RpcContinuations {
    /** The answer of a messenger retry: null when it still asks for the messenger, else the Bundle itself. */
    @JvmField
    val DEFAULT = SuccessContinuation<Bundle, Bundle?> { answer ->
        com.google.android.gms.tasks.Tasks.forResult(if (answer.containsKey("google.messenger")) null else answer)
    }
}
