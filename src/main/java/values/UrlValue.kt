package values

/** A URL value of the expression language. */
class UrlValue
