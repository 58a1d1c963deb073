package div.view

import android.graphics.*
import android.graphics.drawable.*
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.view.*
import android.widget.*
import args.ProcessorArgs
import bundle.Bundle
import codec.*
import collect.Collector
import encoding.ByteArrayPool
import com.yandex.mobile.ads.rewarded.Reward
import config.Config
import dispatch.Request
import div.binding.ImageBinder
import div.core.ImageLoader
import div.expression.ExpressionResolver
import div.ids.IdResolver
import div.model.*
import div.preview.PreviewSuccess
import div.widget.*
import encoding.EncodeOptions
import expressions.Expression
import gestures.FragmentToolsBinding
import java.io.*
import java.net.URI
import java.util.zip.CRC32
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.GraphicsMode
import pipeline.*
import rpc.*
import serialization.SerializerSettings
import session.Session
import steps.Step
import streamcodec.CodecImpl
import transport.*

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DivViewTest {
	private val ctx = RuntimeEnvironment.getApplication()
	private val res = object : ExpressionResolver {}
	private val tag = R.id.div_default_image_tag
	// A 2x2 bitmap is enough for every check that only needs a decodable image.
	private val bmp = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
	// A null tint gives no tint expression; LayoutGravityAction then clears any colour filter.
	private fun props(tint: Int?) = ImageProperties(Expression(true), Expression(HorizontalAlignment.CENTER),
		Expression(VerticalAlignment.BOTTOM), tint?.let { Expression(it) }, Expression(TintMode.SRC_IN))

	@Test
	fun gestureTouch() {
		val v = View(ctx)
		// Action 0 is ACTION_DOWN, so the detector's onDown sees it and returns true.
		val ev = MotionEvent.obtain(0, 0, 0, 1f, 1f, 0)
		val seen = ArrayList<MotionEvent>()
		// Without a binding, the touch is reported as not handled but still reaches the callback.
		assertFalse(GestureTouchListener({ _, e -> seen += e }, null).onTouch(v, ev))
		val detector = GestureDetector(ctx, object : GestureDetector.SimpleOnGestureListener() {
			override fun onDown(e: MotionEvent) = true
		})
		assertTrue(GestureTouchListener({ _, e -> seen += e }, FragmentToolsBinding(detector)).onTouch(v, ev))
		// The callback gets the event from both calls, with or without a detector.
		assertEquals(listOf(ev, ev), seen)
	}

	@Test
	fun imageSourceAndGravity() {
		val (view, binder, loader) = Triple(PreviewImageView(ctx), ImageBinder(), ImageLoader(res))
		val errors = ArrayList<Exception>()
		ImageSourceAction(binder, view, loader, props(Color.RED), { errors += it }).invoke(Unit)
		// Centre and bottom alignment give these gravity flags, and the red tint sets a colour
		// filter.
		assertEquals(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, view.gravity)
		assertNotNull(view.colorFilter)
		LayoutGravityAction(binder, view, props(null), res, 1).invoke(Unit)
		// Without a tint, the filter set above is cleared.
		assertNull(view.colorFilter)

		val png = ByteArrayOutputStream().also { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
		// Flag 0 is Base64.DEFAULT; the action takes the image as this encoded text.
		val preview = Base64.encodeToString(png.toByteArray(), 0)
		val action = ImageSourceAction(view, binder, loader, props(null), { errors += it })
		// A successful load leaves a false tag as it was, and any other value too.
		view.setTag(tag, false)
		action.invoke(preview)
		assertTrue(view.drawable is BitmapDrawable)
		assertEquals(false, view.getTag(tag))
		view.setTag(tag, "kept")
		action.invoke(preview)
		assertEquals("kept", view.getTag(tag))
		// Input that does not decode clears the tag and reports exactly one error.
		action.invoke("not an image")
		assertNull(view.getTag(tag))
		assertEquals(1, errors.size)

		// A 10x10 red image with CENTER scale; the LEFT/TOP gravity set next must still pin it to
		// the corner.
		view.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
		view.setImageScale(ImageView.ScaleType.CENTER)
		LayoutGravityAction(binder, view, ImageProperties(Expression(true), Expression(HorizontalAlignment.LEFT),
			Expression(VerticalAlignment.TOP), null, Expression(TintMode.SRC_IN)), res, 0).invoke(Unit)
		view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
		view.layout(0, 0, 100, 100)
		val shot = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
		// The image covers pixels 0 to 9 at the top left. Centred, it would cover 45 to 54, and
		// (50, 50) would be red.
		assertEquals(Color.RED, shot.getPixel(5, 5))
		assertEquals(0, shot.getPixel(50, 50))
	}

	@Test
	fun imageViewAction() {
		val view = PreviewImageView(ctx)
		val red = ColorDrawable(Color.RED)
		ImageViewAction(view, 1).invoke(red)
		assertSame(red, view.drawable)
		// A false tag stops index 1 from replacing the drawable. Index 0 still sets a bitmap.
		view.setTag(tag, false)
		ImageViewAction(view, 1).invoke(ColorDrawable(Color.BLUE))
		assertSame(red, view.drawable)
		ImageViewAction(view, 0).invoke(bmp)
		assertSame(bmp, (view.drawable as BitmapDrawable).bitmap)
	}

	@Test
	fun viewStateAction() {
		val view = ImageHolder(ctx)
		ViewStateAction(view, 1).invoke(PreviewSuccess(bmp))
		// A drawable given to index 0 does not replace the bitmap set through index 1.
		ViewStateAction(view, 0).invoke(ColorDrawable(Color.RED))
		assertSame(bmp, (view.drawable as BitmapDrawable).bitmap)
		ViewStateAction(view, 2).invoke(ImageScale.FILL)
		assertEquals(ImageView.ScaleType.CENTER_CROP, view.scaleType)
	}

	@Test
	fun labelFor() {
		val text = TextView(ctx).apply { id = 42 }
		val anchor = AnchorView(ctx).apply { id = 7 }
		FrameLayout(ctx).apply { addView(text); addView(anchor) }
		val errors = ArrayList<Exception>()
		// Each layout grows the height by one, so the bounds differ from the last pass: 1x2, then
		// 2x3, and so on.
		var size = 1
		fun layOut(target: Int, inverted: Boolean) {
			val ids = object : IdResolver { override val id = "l" }
			// Listeners from earlier calls stay attached and run again on later layouts.
			anchor.addOnLayoutChangeListener(LabelForLayoutListener({ target }, ids, anchor, inverted, { errors += it },
				IllegalArgumentException()))
			anchor.layout(0, 0, size, ++size)
		}
		layOut(42, false)
		assertEquals(7, text.labelFor)
		// Inverted clears the link back to NO_ID.
		layOut(42, true)
		assertEquals(View.NO_ID, text.labelFor)
		// Neither -1 nor 99 matches a view; together they must give two errors.
		layOut(-1, false)
		layOut(99, false)
		assertEquals(2, errors.size)
	}

	@Test
	fun rewardFactoriesAndText() {
		val r = ValueHolder(object : Reward { override val type = "coins"; override val amount = 5 })
		assertEquals("coins" to 5, r.getType() to r.getAmount())
		val s = Session()
		assertSame(s, (ValueHolder(ProcessorArgs(s, Config()), 4).createProcessor() as pipeline.Processor).session)
		val st = Step()
		assertTrue(ValueHolder(Bundle(st, st, st, st, Format(), Layout(), Config()), 5).createProcessor() is Pipeline)
		val wrapper = ValueHolder(13).createCodec(CodecConfig()) as CodecWrapper
		assertEquals(7 to 1, wrapper.stage.number to wrapper.version)
		assertEquals(500L, ((ValueHolder(17).createCodec(CodecConfig()) as CodecImpl).settings.payload as Timeout).millis)
		val inner = ValueHolder(17)
		// assertSame: the holder passed in becomes the settings object itself.
		assertSame(inner, (ValueHolder(inner).createCodec(CodecConfig()) as CodecImpl).settings)
		val c = Collector().apply { items += listOf("a", "1", "b", "2", "c") }
		// Items pair up as "key: value" lines; the unpaired last item, c, is dropped.
		assertEquals("a: 1\nb: 2\n", ValueHolder(c).toString())
		// Only keys in the set are written, so b is left out; null stays null and the quote is
		// escaped.
		assertEquals("{\"a\":[1,null,\"q\\\"\"]}", ValueHolder(SerializerSettings("", "", ":", setOf("a")), 0)
			.encode(mapOf("a" to listOf(1, null, "q\""), "b" to 2)))
	}

	@Test
	fun channelShutdown() {
		val ch = Channel(3, InUseTracker())
		val h = ValueHolder(ch, 0)
		// Both calls throw until the shutdown flag is set.
		assertThrows(IllegalStateException::class.java) { h.finishShutdown() }
		assertThrows(IllegalStateException::class.java) { h.checkShutdown(ShutdownState()) }
		ch.shutdownFlag.set(true)
		h.finishShutdown()
		assertTrue(ch.isShutdown && ch.isClosed && ch.isTerminated)
		h.setEnabledState(true)
		assertEquals(setOf(3), ch.enabler.inUse)
	}

	@Test
	fun encodeToFileAndFileChannel() {
		// Each byte is its index mod 256, so a shifted or lost chunk fails the comparison.
		val data = ByteArray(100_000) { it.toByte() }
		val f = File.createTempFile("enc", null)
		val h = ValueHolder(ByteArrayPool(), 0)
		assertTrue(h.encodeToFile(data.inputStream(), f, EncodeOptions()))
		assertArrayEquals(data, f.readBytes())
		ValueHolder(ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY), 0).getChannel().use { assertEquals(100_000L, it.size()) }
		// A directory as target makes encoding return false rather than throw.
		assertFalse(h.encodeToFile(data.inputStream(), f.parentFile!!, EncodeOptions()))
	}

	@Test
	fun checksumReads() {
		// Bytes 34 12 read little-endian give 0x1234; then 1 buffered byte plus 3 source bytes
		// make available() 4.
		val st = ChecksumStream(byteArrayOf(0x34, 0x12, 5), 0, 3, ByteSource(byteArrayOf(9, 8, 7).inputStream()))
		val h = ValueHolder(st, 0)
		assertEquals(0x1234, h.readShort())
		assertEquals(4, h.available())
		// Skipping 2 consumes 5 and 9, which still count: total 5, and the CRC covers 34 12 05 09
		// 08.
		ValueHolder.advanceChecksum(h, 2)
		assertEquals(8, h.readByte())
		assertEquals(5, st.total)
		assertEquals(CRC32().apply { update(byteArrayOf(0x34, 0x12, 5, 9, 8)) }.value, st.crc.value)
	}

	@Test
	fun requestPathAndSubscribe() {
		val (s, a) = Session() to Access()
		val r = Request(URI("svc/M"), s)
		// 0xFB 0xFF encode to -_8= in URL-safe Base64, where standard Base64 would give +/8=.
		ValueHolder(r, 0).requestPath(a, byteArrayOf(0xFB.toByte(), 0xFF.toByte()))
		// A null payload sends the path with no query; both paths get a leading slash.
		ValueHolder(Request(URI("svc/N"), s), 0).requestPath(a, null)
		assertEquals(listOf(a to "/svc/M?-_8=", a to "/svc/N"), s.sent)
		assertTrue(r.hasQuery)
		val (got, o) = ArrayList<Observer>() to object : Observer {}
		ValueHolder({ _: Host, w: Observer -> got += w }, 0).subscribe(Host(), o)
		// The observer arrives wrapped in an ObserverWrapper, not as passed.
		assertSame(o, (got.single() as ObserverWrapper).observer)
	}

	@Test
	fun viewHelpers() {
		val v = View(ctx)
		ValueHolder.applyElevation(v, res, ElevationConfig(Expression(true)))
		assertEquals(ctx.resources.getDimension(R.dimen.div_shadow_elevation), v.elevation, 0f)
		ValueHolder.applyElevation(v, res, ElevationConfig(Expression(false)))
		assertEquals(0f, v.elevation, 0f)
		val d = DividerView(ctx)
		// Without divider settings, the colour falls back to 0x14000000, horizontal.
		ValueHolder.applyDivider(d, null, res)
		assertEquals(0x14000000 to true, d.getDividerColor() to d.isHorizontal)
		ValueHolder.applyDivider(d, DividerSettings(Expression(0xFF00FF00), Expression(Orientation.VERTICAL)), res)
		assertEquals(0xFF00FF00.toInt() to false, d.getDividerColor() to d.isHorizontal)
		val b = Bitmap.createBitmap(intArrayOf(Color.RED, Color.BLUE), 2, 1, Bitmap.Config.ARGB_8888)
		// Radius 0 returns the input bitmap itself.
		assertSame(b, ValueHolder(0).blurBitmap(b, 0))
		val flipped = ValueHolder.flipHorizontally(b)
		assertEquals(listOf(Color.BLUE, Color.RED, 160), listOf(flipped.getPixel(0, 0), flipped.getPixel(1, 0), flipped.density))
	}
}
