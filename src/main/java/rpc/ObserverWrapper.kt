package rpc

import java.util.concurrent.Executor
import transport.Host

/** An observer bound to the host and the scheduler it was subscribed on. */
class ObserverWrapper(val host: Host, val observer: Observer, val scheduler: Executor) : Observer
