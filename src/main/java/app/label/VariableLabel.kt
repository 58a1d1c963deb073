/*
 * Holds a variable name and label id with an optional owner.
 */
package app.label

import app.owner.LabelOwner

/**
 * Not a data class, so instances compare by identity.
 */
class VariableLabel(val owner: LabelOwner?, val variableName: String, val labelId: String)
