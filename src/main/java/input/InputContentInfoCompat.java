package input;

import android.view.inputmethod.InputContentInfo;

/**
 * Wraps IME content: the inner object holds the InputContentInfo in wrapped, the outer one (kind 7)
 * holds the inner object in wrapped.
 */
public final class InputContentInfoCompat {
    /**
     * requestPermission casts this to InputContentInfo, so only the inner wrapper can call it; the
     * outer one throws ClassCastException.
     */
    public final Object wrapped;
    public final int kind;

    public InputContentInfoCompat(Object inputContentInfo) {
        this(inputContentInfo, 0);
    }

    public InputContentInfoCompat(Object wrapped, int kind) {
        this.wrapped = wrapped;
        this.kind = kind;
    }

    /** Asks for read permission on the content URI. */
    public final void requestPermission() {
        ((InputContentInfo) wrapped).requestPermission();
    }
}
