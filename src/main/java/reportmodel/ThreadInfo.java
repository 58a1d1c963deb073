package reportmodel;

import java.util.List;

/**
 * A thread of a crash report with its frames.
 */
public final class ThreadInfo {
    public final int importance;
    public final String name;
    /**
     * Each frame is encoded by its own public fields.
     */
    public final List frames;

    public ThreadInfo(int importance, String name, List frames) {
        this.importance = importance;
        this.name = name;
        this.frames = frames;
    }
}
