package div.model

import expressions.Expression

/** The image model: expressions for the animated preview flag, the alignments and the tint. */
class ImageProperties(
    val animatedPreview: Expression,
    val horizontalAlignment: Expression,
    val verticalAlignment: Expression,
    val tintColor: Expression?,
    val tintMode: Expression
)
