package settings

/**
 * The request factory handed to a settings call.
 */
class DefaultSettingsTransform
