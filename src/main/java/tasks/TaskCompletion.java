package tasks;

/**
 * The producer side of a task: a remote call completes {@link #task} through it.
 */
public class TaskCompletion {
    public final DefaultTask<Object> task = new DefaultTask<>();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
