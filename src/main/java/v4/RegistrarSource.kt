package v4

/**
 * Where listeners for app-wide changes are registered.
 */
interface RegistrarSource
