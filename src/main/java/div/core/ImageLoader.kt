package div.core

import div.expression.ExpressionResolver

/** The binding context of an image: the resolver its expressions are evaluated with. */
class ImageLoader(val resolver: ExpressionResolver)
