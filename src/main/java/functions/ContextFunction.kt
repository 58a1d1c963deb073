package functions

/** A one-argument change callback, usable wherever an `(Any) -> Any` is expected. */
interface ContextFunction : (Any) -> Any {
    /**
     * Overriding invoke lets one implementation serve both this interface and the function type.
     */
    override fun invoke(o: Any): Any
}
