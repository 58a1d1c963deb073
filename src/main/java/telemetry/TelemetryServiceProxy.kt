package telemetry

import android.os.IBinder

/** The telemetry service's remote binder and its interface descriptor. */
class TelemetryServiceProxy(val remote: IBinder, val descriptor: String)
