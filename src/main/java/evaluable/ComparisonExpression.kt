package evaluable

import app.dispatch.TaggedHandler
import comparison.ComparisonOperator

/** Compares two values with [operator]. */
class ComparisonExpression(
    private val operator: ComparisonOperator,
    private val left: Comparable<*>,
    private val right: Comparable<*>,
) : Expression() {
    @Suppress("UNCHECKED_CAST")
    override fun evaluate(evaluator: TaggedHandler): Any? = TaggedHandler.evaluateComparison(
        operator, left as Comparable<Comparable<*>?>, right as Comparable<Comparable<*>?>,
    )
}
