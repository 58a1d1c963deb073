package installations

/**
 * id may be null; equality compares it by value.
 */
data class InstallationId(val id: String?)
