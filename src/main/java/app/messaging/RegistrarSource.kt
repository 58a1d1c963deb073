package app.messaging

/**
 * Where listeners for app-wide changes are registered.
 */
interface RegistrarSource
