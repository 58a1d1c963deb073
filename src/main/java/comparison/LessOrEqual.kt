package comparison

/**
 * A singleton, so identity comparison is enough to recognise it.
 */
object LessOrEqual : ComparisonOperator()
