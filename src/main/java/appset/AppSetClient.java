package appset;

import app.callback.TaskHandler;

import com.google.android.gms.tasks.Task;

import tasks.TaskCompletion;

/**
 * Asks the app set service for this app's app set ID; the answer or the failure completes the task.
 */
public class AppSetClient {
    private final AppSetServiceClient client;

    public AppSetClient(AppSetServiceClient client) {
        this.client = client;
    }

    public Task<?> requestAppSetId() {
        TaskCompletion completion = new TaskCompletion();
        try {
            // Exceptions thrown while starting the request fail the returned task instead of
            // reaching the caller.
            new TaskHandler(this).fetchAppSetId(client, completion);
        } catch (Exception e) {
            completion.setException(e);
        }
        return completion.task;
    }
}
