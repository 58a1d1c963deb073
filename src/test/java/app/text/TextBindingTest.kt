package app.text

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.util.DisplayMetrics
import app.style.StyleContext
import app.text.ResponseListener.Companion as L
import div.expression.ExpressionResolver
import div.gradient.*
import div.model.*
import div.model.HorizontalAlignment
import div.model.VerticalAlignment
import div.view.LinesRange
import div.widget.AdaptiveTextView
import div.widget.ClippingGroup
import exceptions.StyleException
import expressions.Expression
import model.FixedSize
import model.SizeUnit
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class TextBindingTest {
    private val res = object : ExpressionResolver {}
    /**
     * Density 2 turns 10 dp into 20 px.
     */
    private val dm = DisplayMetrics().apply { density = 2f }
    private val v = AdaptiveTextView(RuntimeEnvironment.getApplication())
    private fun e(x: Any?) = Expression(x)
    private fun n(x: Any) = ValueParams(e(x))

    @Test
    fun centersAndSizes() {
        assertEquals(PixelDimension(20f), L.createCenter(FixedCenter(n(10)), dm, res))
        assertEquals(FloatDimension(0.5f), L.createCenter(RelativeCenter(n(0.5)), dm, res))
        assertThrows(StyleException::class.java) { L.createCenter(object : CenterSpec() {}, dm, res) }
        assertEquals(FixedDimension(20f), L.createSize(PixelSize(n(10)), dm, res))
        assertEquals(UnitDimension(3), L.createSize(EnumSize(UnitParams(e(div.model.SizeUnit.NEAREST_SIDE))), dm, res))
    }

    @Test
    fun sizeLinesAndDecorations() {
        v.text = "Hello world"; v.setPadding(10, 0, 10, 0); v.layout(0, 0, 30, 10)
        // Width 30 minus padding 10 on each side leaves 10.
        assertEquals(10, L.textWidth(ResponseListener("x"), v))
        // 3 000 000 000 overflows Int, so the size is clamped to Int.MAX_VALUE.
        L.applyTextSize(v, 3_000_000_000L, SizeUnit.PX, 0.1)
        assertEquals(Int.MAX_VALUE.toFloat(), v.textSize)
        L.applyMaxLines(v, 3, null); assertEquals(3, v.maxLines)
        // No max lines means unlimited.
        L.applyMaxLines(v, null, null); assertEquals(Int.MAX_VALUE, v.maxLines)
        L.applyMaxLines(v, 3, 2)
        // A second argument switches to an adaptive line range.
        assertEquals(LinesRange(3, 2), v.adaptiveMaxLines!!.params)
        L.applyStrikethrough(v, LineStyle.SINGLE); L.applyUnderline(v, LineStyle.SINGLE)
        // 0x18 masks only the strike-through and underline flags.
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG or Paint.UNDERLINE_TEXT_FLAG, v.paintFlags and 0x18)
        L.applyStrikethrough(v, LineStyle.NONE); L.applyUnderline(v, LineStyle.NONE)
        assertEquals(0, v.paintFlags and 0x18)
        L.applyTextAlignment(v, HorizontalAlignment.CENTER, VerticalAlignment.BOTTOM)
        // Raw alignment 4 is centre; gravity 0x51 is horizontal centre with bottom.
        assertEquals(4, ReflectionHelpers.callInstanceMethod<Int>(v, "getRawTextAlignment")); assertEquals(0x51, v.gravity)
        L.applyTextColor(v, Color.RED, Color.BLUE)
        // The second colour is used for the focused state.
        assertEquals(Color.BLUE, v.textColors.getColorForState(intArrayOf(android.R.attr.state_focused), 0))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shadows() {
        val group = ClippingGroup(v.context); group.addView(v)
        L.applyShadow(v, ShadowInfo(1f, 2f, 3f, Color.BLACK))
        // A shadow turns off clipping in the parent so it can draw outside the view.
        assertFalse(group.clipChildren)
        assertEquals(listOf(1f, 2f, 3f), listOf(v.shadowDx, v.shadowDy, v.shadowRadius))
        L.applyShadow(v, null)
        assertTrue(group.clipChildren); assertEquals(0f, v.shadowRadius)
        val offset = FixedSize(e(1), e(SizeUnit.DP))
        val spec = ShadowSpec(e(2), OffsetSpec(offset, offset), e(0xFF0000FF.toInt()), e(0.5))
        // Alpha 0.5 of 255 truncates to 127.
        assertEquals(127, Color.alpha(L.createShadow(spec, res, dm, 0xFF000000.toInt()).color))
    }

    @Test
    fun binderHyphenatesGradientsAndText() {
        val binder = ResponseListener(0, null, null, null, true)
        binder.applyHyphenation(v, "ab\u00adcd"); assertEquals(1, v.hyphenationFrequency)
        binder.enabled = false
        // A disabled binder turns hyphenation off even for text with soft hyphens.
        binder.applyHyphenation(v, "ab\u00adcd"); assertEquals(0, v.hyphenationFrequency)
        v.text = "Hi"
        binder.applyRadialGradient(v, FixedDimension(5f), PixelDimension(1f), FloatDimension(0.5f), listOf(Color.RED, Color.BLUE))
        // The radial shader waits for layout, since the view has no size yet.
        assertNull(v.paint.shader)
        v.layout(0, 0, 100, 20)
        assertNotNull(v.paint.shader)
        v.paint.shader = null
        binder.applyLinearGradient(v, 45, listOf(Color.RED, Color.BLUE))
        assertNotNull(v.paint.shader)
        val ctx = StyleContext(res)
        binder.applyText(v, ctx, TextModel(e("Hi"), e(12), e(SizeUnit.SP)))
        assertEquals("Hi", v.text.toString())
        binder.applyEllipsis(v, ctx, TextModel(e("Hi"), e(12), e(null)))
        // Without an ellipsis spec the default is the single ellipsis character.
        assertEquals("\u2026", v.getEllipsis())
        binder.applyEllipsis(v, ctx, TextModel(e("Hi"), e(12), e(null), ellipsis = EllipsisSpec(e("more"), null, null, null)))
        assertEquals("more", v.getEllipsis().toString())
    }
}
