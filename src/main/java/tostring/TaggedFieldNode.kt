package tostring

/**
 * A node that is always printed, even with a null value.
 */
class TaggedFieldNode(kind: Int, flag: Boolean) : FieldNode(kind, flag)
