package div.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.LineHeightSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.widget.TextView
import app.style.StyleContext
import app.text.ResponseListener
import div.gradient.DimensionValue
import div.model.TextAction
import div.model.TextImage
import div.model.TextRange
import model.SizeUnit

/**
 * Builds styled text: the font size, family and line height over the whole text, then the colored
 * ranges, the links of the actions and the inline images (plain placeholders). The result goes to
 * `callback`.
 */
class TextStyleApplier(
    owner: ResponseListener,
    private val context: StyleContext,
    private val view: TextView,
    private val text: String?,
    private val fontSize: Long,
    private val unit: SizeUnit?,
    private val fontFamily: String?,
    private val lineHeight: Long?,
    private val ranges: List<TextRange>?,
    private val actions: List<TextAction>?,
    private val images: List<TextImage>?
) {
    var callback: ((CharSequence) -> Unit)? = null

    fun start() {
        val resolver = context.expressionResolver
        val metrics = view.resources.displayMetrics
        // A null text becomes empty, so every span below has zero length and is skipped.
        val builder = SpannableStringBuilder(text ?: "")
        val length = builder.length
        // Defaults to SP, and the line height uses the same unit as the font size.
        val typedUnit = DimensionValue.typedUnit(unit ?: SizeUnit.SP)
        span(builder, AbsoluteSizeSpan(TypedValue.applyDimension(typedUnit, fontSize.toFloat(), metrics).toInt()), 0, length)
        if (fontFamily != null) {
            span(builder, TypefaceSpan(fontFamily), 0, length)
        }
        // LineHeightSpan.Standard exists from API 29 on; older devices keep the default line
        // height.
        if (lineHeight != null && Build.VERSION.SDK_INT >= 29) {
            val height = TypedValue.applyDimension(typedUnit, lineHeight.toFloat(), metrics).toInt()
            // Standard rejects a height below 1, so smaller values are raised to 1.
            span(builder, LineHeightSpan.Standard(Math.max(height, 1)), 0, length)
        }
        for (range in ranges.orEmpty()) {
            // Both ends are clamped to the text and end never precedes start; an empty range gets
            // no span.
            val start = ((range.start.evaluate(resolver) as Number).toInt()).coerceIn(0, length)
            val end = ((range.end.evaluate(resolver) as Number).toInt()).coerceIn(start, length)
            val color = range.textColor?.evaluate(resolver) as Number?
            if (color != null) {
                span(builder, ForegroundColorSpan(color.toInt()), start, end)
            }
        }
        for (action in actions.orEmpty()) {
            // Each action's link covers the whole text; the movement method makes the links
            // tappable.
            span(builder, URLSpan(action.url.evaluate(resolver) as String), 0, length)
            view.movementMethod = LinkMovementMethod.getInstance()
        }
        // Inserted from the last position backward so each insert doesn't shift the offsets still
        // to come.
        for (image in images.orEmpty().sortedByDescending { (it.start.evaluate(resolver) as Number).toInt() }) {
            val at = ((image.start.evaluate(resolver) as Number).toInt()).coerceIn(0, length)
            val placeholder = ColorDrawable(Color.LTGRAY)
            placeholder.setBounds(
                0, 0, DimensionValue.toPixelsExpr(image.width, metrics, resolver).toInt(),
                DimensionValue.toPixelsExpr(image.height, metrics, resolver).toInt()
            )
            // U+FFFC is the object replacement character that the ImageSpan draws over.
            builder.insert(at, "\uFFFC")
            span(builder, ImageSpan(placeholder), at, at + 1)
        }
        callback?.invoke(builder)
    }

    private fun span(builder: SpannableStringBuilder, what: Any, start: Int, end: Int) {
        // Empty ranges are skipped here rather than passed to setSpan.
        if (start < end) {
            builder.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
