package dynamite;

import android.content.Context;

/**
 * Reports the installed versions of a module; the module loader hands it to the policy.
 */
public interface ModuleVersions {
    /**
     * Both versions are asked by name, so one object serves many modules.
     */
    int getRemoteVersion(Context context, String name, boolean forceStaging);

    int getLocalVersion(Context context, String name);
}
