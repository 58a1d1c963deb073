// Stand-in for androidx's fragment ActivityResultLauncher: launches through the registration made on attach.
package androidx.fragment.app;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

public class o_2 {
    private final AtomicReference<Consumer<Object>> reference;

    public o_2(AtomicReference<Consumer<Object>> reference) {
        this.reference = reference;
    }

    /** launch. */
    public void a(Object input) {
        Consumer<Object> launcher = reference.get();
        if (launcher == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        launcher.accept(input);
    }
}
