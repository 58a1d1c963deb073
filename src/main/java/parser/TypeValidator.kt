package parser

/** A value type: its default value and a check whether a value has that type. */
interface TypeValidator {
    /**
     * The value used when none is given.
     */
    fun getValue(): Any?

    fun matchesType(value: Any): Boolean
}
