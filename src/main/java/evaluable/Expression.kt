package evaluable

import app.dispatch.TaggedHandler

/** A node of an expression, evaluated by an evaluator. */
abstract class Expression {
    /**
     * Each node evaluates through the given evaluator; null is a valid result.
     */
    abstract fun evaluate(evaluator: TaggedHandler): Any?
}
