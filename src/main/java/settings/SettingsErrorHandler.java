package settings;

/**
 * Handles a failed settings fetch.
 */
public interface SettingsErrorHandler {
    /**
     * Called with the exception that made the settings fetch fail.
     */
    void logSettingsError(Exception e);
}
