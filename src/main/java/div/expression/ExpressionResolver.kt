package div.expression

/** The context that model expressions are evaluated in; the host that binds div views hands it in. */
interface ExpressionResolver
