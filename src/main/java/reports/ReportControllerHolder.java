package reports;

/** Holds the crash-report controller. */
public class ReportControllerHolder {
    /**
     * Null until a controller is set.
     */
    public ReportController controller;
}
