package appset;

/**
 * The parcel format of the app set service's requests.
 */
public final class AppSetParcels {
    /**
     * Public and not final, so any code can change it for the whole process.
     */
    public static int version = 1;
}
