package modules

/** The client's DI module: its bindings 0, 1 and 2 are the values it was built with. */
class ClientModule(private vararg val bindings: Any?) {
    /**
     * An index outside the bindings throws ArrayIndexOutOfBoundsException.
     */
    fun binding(index: Int): Any? = bindings[index]
}
