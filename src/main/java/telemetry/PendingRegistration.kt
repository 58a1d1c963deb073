package telemetry

/**
 * A registration that waits in a registry until its task completes.
 */
class PendingRegistration
