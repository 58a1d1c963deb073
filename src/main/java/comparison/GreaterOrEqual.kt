package comparison

/**
 * Has no fields; the type alone says which comparison is meant.
 */
object GreaterOrEqual : ComparisonOperator()
