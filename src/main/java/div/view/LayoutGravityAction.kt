/*
 * A one-argument callback that ignores its argument and re-evaluates image properties against the
 * resolver. Mode 0 combines horizontal and vertical alignment into the view's gravity; any other
 * mode applies the tint colour and tint mode through ImageBinder.applyTint.
 */
package div.view

import kotlin.jvm.internal.Lambda
import functions.ContextFunction
import div.model.HorizontalAlignment
import div.model.ImageProperties
import div.model.TintMode
import div.model.VerticalAlignment
import div.widget.PreviewImageView
import div.expression.ExpressionResolver
import div.util.Utils
import div.binding.ImageBinder

class LayoutGravityAction(val gravityBinder: ImageBinder,
                          val imageView: PreviewImageView, val properties: ImageProperties, val resolver: ExpressionResolver, val mode: Int) : Lambda<Any>(1),
    ContextFunction
{
	@Suppress("IdentifierGrammar")
	override fun invoke(o: Any): Any
	{
		when(mode)
		{
			0 -> {
				val j = properties

				val horizontal = j.horizontalAlignment.evaluate(resolver) as HorizontalAlignment
				val vertical = j.verticalAlignment.evaluate(resolver) as VerticalAlignment
				val gravity = Utils.toGravity(horizontal, vertical)

				imageView.gravity = gravity
			}
			else ->
			{
				val j = properties

				// A tint colour that is absent or evaluates to null passes null to applyTint.
				val tintColor = j.tintColor?.evaluate(resolver) as Int?
				val tintMode = j.tintMode.evaluate(resolver) as TintMode
				ImageBinder.applyTint(imageView, tintColor, tintMode)
			}
		}
		return Unit
	}
}
