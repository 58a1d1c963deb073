package requests

/** A request whose response is delivered to onResponse, or its failure to onError. */
class AdRequest(private val onResponse: (Any?) -> Unit, private val onError: (Exception) -> Unit) {
    val lock = Any()
    var responseDelivered = false
    var isCanceled = false
    var isFinished = false
    val markers: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    fun addMarker(tag: String) {
        markers.add(tag)
    }

    fun deliverResponse(result: Any?) = onResponse(result)

    fun deliverError(error: Exception) = onError(error)

    /**
     * The tag is added before the flag is set, so markers end with the finishing tag.
     */
    fun finish(tag: String) {
        addMarker(tag)
        isFinished = true
    }
}
