package appset;

import android.os.IBinder;

/**
 * The app set service's binder, as the connection handed it over.
 */
public class AppSetServiceProxy {
    /**
     * The binder as handed over. This class adds no calls on it.
     */
    public final IBinder remote;

    public AppSetServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
