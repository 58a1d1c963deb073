package callbacks;

/**
 * Receives a result, and is told when the source closes.
 */
public interface ResultCallback {
    /**
     * The interface fixes no order between results and onClose.
     */
    void onResult(Object result);

    void onClose();
}
