package comparison

/** An operator that compares two values. */
abstract class ComparisonOperator
