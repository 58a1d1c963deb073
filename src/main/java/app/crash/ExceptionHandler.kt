package app.crash

/** The crash reporter's settings controller, handed to crash handling. */
class ExceptionHandler
