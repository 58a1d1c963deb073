package model

/**
 * How an item's bounds change: a SequenceSpec or a FadeSpec (change bounds).
 */
abstract class TransitionSpec
