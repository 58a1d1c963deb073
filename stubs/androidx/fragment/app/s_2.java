// Stand-in for androidx's registerForActivityResult pre-attach step: registers the contract and callback once attached.
package androidx.fragment.app;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

public class s_2 implements Runnable {
    private final l_2 registryProvider;
    private final AtomicReference<Consumer<Object>> reference;
    private final L_2 contract;
    private final Consumer<Object> callback;

    public s_2(Fragment fragment, l_2 registryProvider, AtomicReference<Consumer<Object>> reference, L_2 contract,
            Consumer<Object> callback) {
        this.registryProvider = registryProvider;
        this.reference = reference;
        this.contract = contract;
        this.callback = callback;
    }

    /** onPreAttached: the registry's launcher goes into the shared reference. */
    public void a() {
        reference.set(registryProvider.a().register(contract, callback));
    }

    @Override
    public void run() {
        a();
    }
}
