package text;

/**
 * Joins texts.
 */
public final class TextUtil {
    private TextUtil() {
    }

    public static String concat(String a, String b, String c, String d) {
        // Java string concatenation writes a null argument as "null".
        return a + b + c + d;
    }
}
