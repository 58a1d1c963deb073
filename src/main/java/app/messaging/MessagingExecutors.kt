package app.messaging

import java.util.concurrent.Executor

/**
 * Commands run synchronously inside the caller, so they block it until they finish.
 */
object MessagingExecutors {
    /** Runs each command at once on the calling thread. */
    @JvmField
    val DEFAULT = Executor { it.run() }
}
