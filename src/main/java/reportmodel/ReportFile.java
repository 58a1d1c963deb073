package reportmodel;

/**
 * A file attached to a crash report.
 */
public final class ReportFile {
    public final String filename;
    /**
     * Encoded as Base64 text without line breaks.
     */
    public final byte[] contents;

    public ReportFile(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
