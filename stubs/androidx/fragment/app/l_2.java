// Stand-in for androidx's fragment registry provider: the activity-result registry of the fragment's activity.
package androidx.fragment.app;

import androidx.appcompat.app.j;

public class l_2 {
    private final Fragment fragment;

    public l_2(Fragment fragment) {
        this.fragment = fragment;
    }

    public j a() {
        return fragment.requireActivity();
    }
}
