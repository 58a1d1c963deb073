package dynamite;

/**
 * A policy's choice: the versions it saw and the selection (1 remote, -1 local, 0 none).
 */
public class ModuleSelection {
    public int remoteVersion;
    public int localVersion;
    /**
     * 1 takes the remote version, -1 the local one, 0 neither.
     */
    public int selection;
}
