package progress;

/**
 * Marks the activity that shows the progress indicator the fragments turn on while they load.
 */
public interface ProgressIndicatorListener {
}
