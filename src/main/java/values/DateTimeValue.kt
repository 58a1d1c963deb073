package values

/** A date and time value of the expression language. */
class DateTimeValue
