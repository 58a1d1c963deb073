package stream

import rx.EventEmitter
import java.util.concurrent.ConcurrentLinkedQueue

/** An emitter that buffers every item until the subscriber takes it from [buffer]. */
open class BufferEmitter : EventEmitter {
    val buffer = ConcurrentLinkedQueue<Any?>()

    override fun onNext(value: Any?) {
        // Items are kept in arrival order; the unbounded queue never blocks.
        buffer.offer(value)
    }
}
