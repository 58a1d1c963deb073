package telemetry

/** The registrations that wait for their tasks to complete. */
class RegistrationRegistry {
    /**
     * A plain ArrayList; callers must synchronize when it is shared across threads.
     */
    @JvmField val pending: MutableCollection<PendingRegistration> = ArrayList()
}
