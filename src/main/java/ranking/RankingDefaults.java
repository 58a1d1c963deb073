package ranking;

/**
 * Defaults for ranking components.
 */
public final class RankingDefaults {
    /**
     * Static and mutable: a change applies to every later read in the process.
     */
    public static int defaultLevel = 0;
}
