package ui

import evaluable.ValueType

/** A function's signature: the types of its declared arguments, the last one repeating. */
class UiModeHolder(private val arguments: List<Argument>) {
    /**
     * The last argument's type repeats for any further arguments.
     */
    fun declaredArguments(): List<Argument> = arguments

    class Argument(val type: ValueType)
}
