package results

import errors.StatementError

/** The errors collected while running a statement batch. */
class ResultList(val errors: List<StatementError>)
