package remote;

/**
 * One call on a connected service client that completes the given callback's task.
 */
public interface RemoteServiceCall {
    /**
     * Both arguments are untyped; the callback completes the task.
     */
    void fetchAppSetId(Object client, Object callback);
}
