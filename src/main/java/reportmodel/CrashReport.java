package reportmodel;

import java.nio.charset.Charset;
import java.util.List;

/**
 * A crash report: its identifier, threads and loaded binaries.
 */
public final class CrashReport {
    /**
     * Static, so the encoder leaves it out of the JSON.
     */
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public final String identifier;
    public final List<ThreadInfo> threads;
    public final List<BinaryImage> binaryImages;

    public CrashReport(String identifier, List<ThreadInfo> threads, List<BinaryImage> binaryImages) {
        this.identifier = identifier;
        this.threads = threads;
        this.binaryImages = binaryImages;
    }
}
