package handlers;

/**
 * Receives an error.
 */
public interface ErrorHandler {
    /**
     * Takes an Exception, not any Throwable; the response is up to each handler.
     */
    void onError(Exception e);
}
