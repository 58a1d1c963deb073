package comparison

/**
 * One shared instance, so a when branch can match it directly.
 */
object Less : ComparisonOperator()
