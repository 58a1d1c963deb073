package requests

import responses.RequestResponse

/** Kind 0: delivers the response (or error) to the request, finishes it, then runs callback. */
class RequestTask(private val request: AdRequest, private val response: RequestResponse, private val callback: Runnable?, private val kind: Int) : Runnable {
    override fun run() {
        // A canceled request gets neither response nor error, and the callback never runs.
        if (request.isCanceled) {
            request.finish("canceled-at-delivery")
            return
        }
        val error = response.error
        if (error == null) {
            request.deliverResponse(response.result)
        } else {
            request.deliverError(error)
        }
        // An intermediate response leaves the request open for the final one.
        if (response.intermediate) {
            request.addMarker("intermediate-response")
        } else {
            request.finish("done")
        }
        callback?.run()
    }
}
