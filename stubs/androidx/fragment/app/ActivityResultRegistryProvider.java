// Stand-in for androidx's fragment registry provider: the activity-result registry of the fragment's activity.
package androidx.fragment.app;

public class ActivityResultRegistryProvider {
    private final Fragment fragment;

    public ActivityResultRegistryProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    public FragmentActivity getActivityResultRegistry() {
        return fragment.requireActivity();
    }
}
