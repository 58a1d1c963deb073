package apierrors

import com.google.android.gms.common.api.Status

/** An API call that failed with [status]. */
open class StatusException(val status: Status) : Exception("${status.statusCode}: ${status.statusMessage}")
