package rpc

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Schedulers for observers. */
object Schedulers {
    /** The current thread's scheduler: its looper when it has one, else the calling thread. */
    @JvmStatic
    fun current(): Executor {
        // On a thread without a looper, each task runs inline before execute returns.
        val looper = Looper.myLooper() ?: return Executor { it.run() }
        val handler = Handler(looper)
        return Executor { handler.post(it) }
    }
}
