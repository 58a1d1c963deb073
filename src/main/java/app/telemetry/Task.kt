package app.telemetry

/** Any Play services task. */
typealias Task = com.google.android.gms.tasks.Task<*>
