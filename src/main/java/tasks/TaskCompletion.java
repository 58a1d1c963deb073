package tasks;

/**
 * The producer side of a task: a remote call completes {@link #task} through it.
 */
public class TaskCompletion {
    /**
     * The task is completed only through this object's methods.
     */
    public final DefaultTask<Object> task = new DefaultTask<>();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }

    /** Completes {@link #task} with value unless it is already complete; tells whether it did. */
    public boolean complete(Object value) {
        // Unlike setResult, this reports whether this call completed the task.
        return task.finish(value, null);
    }

    /** {@link #complete}. */
    public boolean trySetResult(Object value) {
        return complete(value);
    }
}
