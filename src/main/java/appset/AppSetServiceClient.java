package appset;

/**
 * A client connected to the app set service.
 */
public class AppSetServiceClient {
    private final AppSetServiceProxy service;

    public AppSetServiceClient(AppSetServiceProxy service) {
        this.service = service;
    }

    /**
     * Returns the proxy given at construction, typed as Object.
     */
    public Object getService() {
        return service;
    }
}
