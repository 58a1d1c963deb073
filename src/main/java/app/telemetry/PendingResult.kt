package app.telemetry

/** The task that a step hands on. */
typealias PendingResult = com.google.android.gms.tasks.Task<*>
