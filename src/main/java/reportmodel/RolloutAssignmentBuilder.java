package reportmodel;

/**
 * Collects a rollout assignment's fields as they are read; bit 1 of setFields marks templateVersion.
 */
public final class RolloutAssignmentBuilder {
    public RolloutVariant rolloutVariant;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    /**
     * Bit 1 is set once templateVersion is given, since 0 could be a real value.
     */
    public byte setFields;

    public RolloutAssignment build() {
        // setFields must be exactly 1; any other bit set also fails the check.
        if (setFields != 1 || rolloutVariant == null || parameterKey == null || parameterValue == null) {
            StringBuilder sb = new StringBuilder();
            if (rolloutVariant == null) sb.append(" rolloutVariant");
            if (parameterKey == null) sb.append(" parameterKey");
            if (parameterValue == null) sb.append(" parameterValue");
            if ((setFields & 1) == 0) sb.append(" templateVersion");
            throw new IllegalStateException("Missing required properties:" + sb);
        }
        return new RolloutAssignment(rolloutVariant, parameterKey, parameterValue, templateVersion);
    }
}
