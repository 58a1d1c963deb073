package tasks;

import com.google.android.gms.tasks.Task;

/**
 * The project's Task: completed once by its TaskCompletion, with a result or a failure.
 */
public class DefaultTask<T> extends Task<T> {
    public boolean canceled;
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized void setResult(T result) {
        this.result = result;
        complete = true;
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    @Override
    public synchronized T getResult() {
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }
}
