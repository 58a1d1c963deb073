package app.work;

/**
 * The scheduler that runs work at once.
 */
public interface WorkScheduler {
}
