package responses

/**
 * A settings call's HTTP status code and body.
 */
class SettingsResponse(val code: Int, val body: String?)
