package executors

import android.os.Handler
import java.util.concurrent.Executor

/** Runs each runnable on the handler's thread. */
class HandlerExecutor(private val handler: Handler, private val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        // Posts and returns at once; the command runs later on that thread.
        handler.post(command)
    }
}
