package transportimpl

import callbacks.ScheduleCallback
import encoders.SessionEncoder
import transport.SessionEvent

/** Encodes each event and hands the bytes to deliver, then tells the callback how it went. */
class Transport(val name: String, private val encoder: SessionEncoder, private val deliver: (String, ByteArray) -> Unit) {
    fun send(event: SessionEvent, callback: ScheduleCallback) {
        // Encoding and delivery failures go to the callback instead of being thrown.
        try {
            deliver(name, encoder.encode(event.payload))
            // Success, reported as null, is signalled only after deliver returns.
            callback.onSchedule(null)
        } catch (e: Exception) {
            callback.onSchedule(e)
        }
    }
}
