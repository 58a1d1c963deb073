package app.solver

/** A solver variable with its goal strength vector. */
class GoalVariable(val name: String) {
    /**
     * Nine strengths, all zero until set.
     */
    val strengths = FloatArray(9)

    override fun toString(): String = name
}
