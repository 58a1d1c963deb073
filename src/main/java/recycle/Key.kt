package recycle

/**
 * A map key that is recycled: offer() hands it back to its pool once the map no longer keeps it.
 */
interface Key {
    /**
     * After offer() the key may be reused, so it must not be kept.
     */
    fun offer()
}
