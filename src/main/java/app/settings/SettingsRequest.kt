package app.settings

import installations.Installations

/** The app's values sent with a Crashlytics settings request. */
class SettingsRequest {
    /**
     * Every field starts null. Nothing here checks that any field is set before a request is
     * built.
     */
    @JvmField var googleAppId: String? = null
    /** Delivery mechanism code. */
    @JvmField var source: Int? = null
    @JvmField var deviceModel: String? = null
    @JvmField var osBuildVersion: String? = null
    @JvmField var osDisplayVersion: String? = null
    @JvmField var installIdProvider: Installations? = null
    @JvmField var instanceId: String? = null
    @JvmField var displayVersion: String? = null
    @JvmField var buildVersion: String? = null
}
