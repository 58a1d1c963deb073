package util;

/**
 * Starts a message from its first pieces.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static StringBuilder newBuilder(String a, String b, String c, String d, String e) {
        // Pieces keep argument order; the builder stays open for further appends.
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
