package constraints;

/**
 * The task executor that work-constraint trackers are created with.
 */
public interface TaskExecutor {
}
