package input;

import android.view.inputmethod.InputContentInfo;

/**
 * Wraps IME content: the inner object holds the InputContentInfo in c, the outer one (kind 7) holds
 * the inner object in c.
 */
public final class InputContentInfoCompat {
    public final Object c;
    public final int b;

    public InputContentInfoCompat(Object inputContentInfo) {
        this(inputContentInfo, 0);
    }

    public InputContentInfoCompat(Object wrapped, int kind) {
        this.c = wrapped;
        this.b = kind;
    }

    /** Asks for read permission on the content URI. */
    public final void o() {
        ((InputContentInfo) c).requestPermission();
    }
}
