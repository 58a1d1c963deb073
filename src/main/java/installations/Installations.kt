package installations

import java.util.UUID

/**
 * Provides this installation's id, generated once.
 */
class Installations {
    /**
     * A random UUID made on first use; another Installations gives another id.
     */
    private val id by lazy { UUID.randomUUID().toString() }

    fun currentId(): InstallationId = InstallationId(id)
}
