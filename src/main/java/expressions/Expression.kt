package expressions

import div.expression.ExpressionResolver

/** A model value; this base form is a constant that evaluates to its value under any resolver. */
open class Expression(private val value: Any?) {
    /**
     * Subclasses override this to resolve; the base ignores the resolver.
     */
    open fun evaluate(resolver: ExpressionResolver): Any? = value
}
