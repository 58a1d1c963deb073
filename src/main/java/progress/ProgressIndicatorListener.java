package progress;

/**
 * Marks an activity that shows a progress indicator for its screens.
 */
public interface ProgressIndicatorListener {
}
