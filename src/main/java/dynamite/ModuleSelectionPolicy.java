package dynamite;

import android.content.Context;

/**
 * Chooses whether a module is loaded from its remote or its local version.
 */
public interface ModuleSelectionPolicy {
    /**
     * The versions object lets the policy query both versions by name.
     */
    ModuleSelection loadModule(Context context, String name, ModuleVersions versions);
}
