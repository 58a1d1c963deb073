// Stand-in for androidx's fragment ActivityResultLauncher: launches through the registration made on attach.
package androidx.activity.result;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

public class ActivityResultLauncher {
    private final AtomicReference<Consumer<Object>> reference;

    public ActivityResultLauncher(AtomicReference<Consumer<Object>> reference) {
        this.reference = reference;
    }

    public void launch(Object input) {
        Consumer<Object> launcher = reference.get();
        if (launcher == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        launcher.accept(input);
    }
}
