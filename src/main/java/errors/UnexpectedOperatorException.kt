package errors

/** Thrown where no branch matches the value it was given. */
class UnexpectedOperatorException(val code: Int, val flag: Boolean) : RuntimeException("Unexpected case $code")
