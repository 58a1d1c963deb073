package K3

import F4.FieldNode

/**
 * A node that is always printed, even with a null value.
 */
class TaggedFieldNode(kind: Int, flag: Boolean) : FieldNode(kind, flag)
