package encoding;

/**
 * The shared configuration of the crash-report encoder.
 */
public final class EncoderConfig {
    /**
     * The single shared instance; the class holds no state of its own.
     */
    public static final EncoderConfig instance = new EncoderConfig();
}
