package e1;

/**
 * The task executor that work-constraint trackers are created with.
 */
public interface a_2 {
}
