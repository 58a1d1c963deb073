package model

/**
 * Items may include other sequences, nesting to any depth.
 */
class SequenceSpec(val items: List<TransitionSpec>) : TransitionSpec() {
    val value: SequenceSpec get() = this
}
