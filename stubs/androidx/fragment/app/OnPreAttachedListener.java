// Stand-in for androidx's registerForActivityResult pre-attach step: registers the contract and callback once attached.
package androidx.fragment.app;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

public class OnPreAttachedListener implements Runnable {
    private final ActivityResultRegistryProvider registryProvider;
    private final AtomicReference<Consumer<Object>> reference;
    private final ActivityResultContract contract;
    private final Consumer<Object> callback;

    /**
     * The fragment is ignored here; androidx keys the registration by it.
     */
    public OnPreAttachedListener(Fragment fragment, ActivityResultRegistryProvider registryProvider, AtomicReference<Consumer<Object>> reference, ActivityResultContract contract,
            Consumer<Object> callback) {
        this.registryProvider = registryProvider;
        this.reference = reference;
        this.contract = contract;
        this.callback = callback;
    }

    /** The registry's launcher goes into the shared reference. */
    public void onPreAttached() {
        reference.set(registryProvider.getActivityResultRegistry().register(contract, callback));
    }

    @Override
    public void run() {
        onPreAttached();
    }
}
