package views;

/**
 * The same lookup as {@link ViewLookup}, under the name the Devices and About screens use.
 */
public final class ViewFinder extends ViewLookup {
    /**
     * The private constructor means the class can't be created from outside; use the inherited
     * static lookup.
     */
    private ViewFinder() {
    }
}
