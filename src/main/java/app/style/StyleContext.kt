package app.style

import div.expression.ExpressionResolver

/**
 * The binding context of one view: the resolver its model's expressions are evaluated with.
 */
class StyleContext(@JvmField val expressionResolver: ExpressionResolver)
