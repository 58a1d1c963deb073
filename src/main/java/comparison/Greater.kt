package comparison

/**
 * A singleton with no state, so callers can test it with ===.
 */
object Greater : ComparisonOperator()
