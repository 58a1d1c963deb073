package registry

import records.ViewRecord

/** The views tracked for state reports. */
class ViewRegistry {
    /**
     * Entries may hold views already collected, since each record is weak.
     */
    val views = ArrayList<ViewRecord>()

    companion object {
        /** The registry in use; null while nothing is tracked. */
        @JvmField
        var instance: ViewRegistry? = null
    }
}
