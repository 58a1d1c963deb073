package div.model

/** A text shadow in px. */
data class ShadowInfo(val offsetX: Float, val offsetY: Float, val radius: Float, val color: Int)
