package playservice;

import tasks.TaskCompletion;

/**
 * Hands a remote request to its connector on the connector's thread; a failure completes the task.
 */
public class ServiceTaskRunnable implements Runnable {
    private final ServiceConnector connector;
    private final TaskCompletion completion;
    private final TaskCompletion failure;
    private final RequestReviewTask request;

    public ServiceTaskRunnable(ServiceConnector connector, TaskCompletion completion, TaskCompletion failure,
            RequestReviewTask request) {
        this.connector = connector;
        this.completion = completion;
        this.failure = failure;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            // A RuntimeException from call(), e.g. from bindService, fails the task instead of
            // escaping the thread.
            connector.call(completion, request);
        } catch (RuntimeException e) {
            failure.setException(e);
        }
    }
}
