/*
 * Holds one payload and an integer kind, and implements many callback, factory and stream
 * interfaces, each of which casts the payload to the type it needs. If a method is called on a
 * holder whose payload has a different type, the cast throws. The constructor chosen sets the
 * kind, and only createProcessor, createCodec and toString branch on it. The static helpers in the
 * companion object use no instance state, except advanceChecksum, which uses the holder passed to
 * it.
 */
package div.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.ParcelFileDescriptor
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.internal.e_2
import com.yandex.mobile.ads.rewarded.Reward
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.nio.channels.FileChannel
import checks.OutputDeviceType
import processing.ProcessorError
import processing.ProcessorSource
import loading.ResourceLoader
import encoding.EncodeOptions
import encoding.ByteArrayPool
import encoding.Encoder
import org.chromium.net.FileChannelProvider
import div.model.DividerSettings
import div.model.ElevationConfig
import div.model.Orientation
import div.widget.DividerView
import div.widget.ElevationView
import div.util.Utils
import div.expression.ExpressionResolver
import codec.Codec
import codec.CodecConfig
import codec.CodecFactory
import codec.CodecWrapper
import codec.Stage
import codec.Timeout
import rpc.Access
import rpc.ObserverWrapper
import rpc.Observer
import rpc.Schedulers
import rpc.ShutdownState
import streamcodec.CodecImpl
import transport.Channel
import transport.ChecksumStream
import transport.EmptyState
import transport.Host
import transport.TransportListener
import args.ProcessorArgs
import session.Session
import config.Config
import pipeline.Format
import pipeline.Layout
import pipeline.Pipeline
import pipeline.Processor
import bundle.Bundle
import steps.Step
import markers.Marker
import serialization.Serializer
import serialization.SerializerSettings
import dispatch.Dispatcher
import dispatch.Request
import textcodec.Base64Codec
import tracing.Trace
import collect.Collector
import appcontext.ContextHolder

class ValueHolder : ProcessorSource, FileChannelProvider, ResourceLoader, RewardItem, CodecFactory, Encoder, TransportListener, e_2 {
    /**
     * Read only by createProcessor, createCodec and toString; the other members ignore it.
     */
    val kind: Int
    /**
     * Untyped, so its runtime type must match whichever members are called; a mismatch shows up
     * only as a failed cast at call time.
     */
    val payload: Any?

    override fun passThrough(processor: rpc.Processor): rpc.Processor {
        return processor
    }

    /**
     * Kind 8 goes with getType and getAmount, which read this reward.
     */
    constructor(reward: Reward) {
        kind = 8
        payload = reward
    }

    /**
     * The kind is stored as given, but only 14, 17 and 21 pick a specific payload, and every other
     * value stores Stage(7). For example, ValueHolder(17) holds a ValueHolder(14), which in turn
     * holds Timeout(500).
     */
    constructor(t: Int) {
        kind = t
        payload = when (t) {
            14 -> Timeout(500)
            17 -> ValueHolder(14)
            21 -> EmptyState.INSTANCE
            else -> Stage(7)
        }
    }

    /**
     * Kind 4 expects ProcessorArgs; every other kind expects a Bundle and passes its seven parts
     * to Pipeline in the order shown.
     */
    override fun createProcessor(): Any {
        return when (kind) {
            4 -> {
                val a = payload as ProcessorArgs
                Processor(
                    a.session as Session,
                    a.emitter as Config
                )
            }
            else -> {
                val a = payload as Bundle
                Pipeline(
                    a.reader as Step,
                    a.writer as Step,
                    a.cache as Step,
                    a.codec as Step,
                    a.format as Format,
                    a.layout as Layout,
                    a.config as Config
                )
            }
        }
    }

    /**
     * Kind 7; blurBitmap uses this render script.
     */
    constructor(renderScript: RenderScript) {
        kind = 7
        payload = renderScript
    }

    /**
     * Kind 16 holds another holder, which is the payload type that createCodec's non-13 branch
     * passes to CodecImpl.
     */
    constructor(other: ValueHolder) {
        kind = 16
        OutputDeviceType.requireValue(other, "creds1")
        payload = other
        OutputDeviceType.requireValue(other, "creds2")
    }

    override fun onSuccess(o: Any?) {
        if (o as Long? != null) {
            val e = payload as Marker
        }
    }

    override fun onReady() {}

    /**
     * If the descriptor's stat size is -1, the descriptor is closed and the call throws. Otherwise
     * the channel comes from an auto-closing stream, so closing that stream also closes the
     * descriptor.
     */
    @Throws(IOException::class)
    override fun getChannel(): FileChannel {
        val t = payload as ParcelFileDescriptor;
        return if (t.getStatSize() == -1L) {
            t.close(); throw IllegalArgumentException("Not a file: $t") }
        else {
            ParcelFileDescriptor.AutoCloseInputStream(t).getChannel()
        }
    }

    /**
     * Kind 13 wraps the stored Stage; any other kind needs a ValueHolder payload, as kinds 16 and
     * 17 have.
     */
    override fun createCodec(codecConfig: CodecConfig): Codec {
        return when (kind) {
            13 -> CodecWrapper(payload as Stage, 1)
            else -> CodecImpl(payload as ValueHolder)
        }
    }

    override fun onFailed(error: ProcessorError) {
        val d = payload as Marker
    }

    override fun getType(): String = (payload as Reward).type

    override fun getAmount(): Int = (payload as Reward).amount

    /**
     * The shutdown flag is checked before any state changes; the channel is then marked shut down
     * and closed before Channel.finishClose runs.
     */
    override fun finishShutdown() {
        val t = payload as Channel
        OutputDeviceType.checkState("Channel must have been shut down", t.shutdownFlag.get())
        t.isShutdown = true
        t.closeChannel(false)
        Channel.finishClose(t)
    }

    /**
     * Only checks the flag; the state argument is not used.
     */
    override fun checkShutdown(state: ShutdownState) {
        OutputDeviceType.checkState("Channel must have been shut down", (payload as Channel).shutdownFlag.get())
    }

    /**
     * Forwards to the channel's enabler using the channel's own id.
     */
    override fun setEnabledState(enabled: Boolean) {
        val j = payload as Channel
        j.enabler.setEnabledState(j.channelId, enabled)
    }

	/**
	 * Copies the whole stream into the file through a 64 KiB buffer borrowed from the pool. It
	 * returns true only if every write and the close succeed; an IOException is logged at debug
	 * level rather than thrown.
	 */
	@Suppress("UNCHECKED_CAST")
    override fun encodeToFile(source: Any, file: File, options: EncodeOptions): Boolean
    {
        val data = source as InputStream
        val byteArrayPool = payload as ByteArrayPool
        val buffer = byteArrayPool.get(65536, ByteArray::class.java) as ByteArray
        var fos: FileOutputStream? = null
        var success = false
        try {
            fos = FileOutputStream(file)
            while (true) {
                val read: Int = data.read(buffer)
                // read returns -1 only at end of stream; a read of 0 bytes simply loops again.
                if (read == -1) {
                    break
                }
                fos.write(buffer, 0, read)
            }
            fos!!.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // This block runs on every path, so the file stream is closed even after a failed
            // write and the buffer always goes back to the pool.
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                }
            }
            byteArrayPool.put(buffer)
        }
        return success
    }

    /**
     * The payload must be a function that takes a host and an observer.
     */
    fun subscribe(host: Host, observer: Observer) {
        // The observer is wrapped with the current scheduler before it is handed to the source.
        val wrapper = ObserverWrapper(host, observer, Schedulers.current())
        (payload as (Host, Observer) -> Unit)(host, wrapper)
    }

    /**
     * Radius 0 returns the same bitmap; any other radius returns a new bitmap. Radii above 25, the
     * largest that ScriptIntrinsicBlur accepts, are capped by shrinking the input instead. For
     * example, radius 50 gives scale 2, so a 200x100 bitmap is blurred at 100x50 with radius 25
     * and returned at that smaller size.
     */
    fun blurBitmap(bitmap: Bitmap, radius: Int): Bitmap {
        if (radius == 0) return bitmap
        var intRadius = radius
        var scale = 1f
        if (intRadius > 25) {
            scale = radius / 25f
            intRadius = 25
        }
        val input = if (scale == 1f)
            // The copy is mutable, as copyTo below writes the blurred pixels into it.
            bitmap.copy(bitmap.config, true)
        else
            Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width / scale).toInt(),
                (bitmap.height / scale).toInt(), false)
        val rs = payload as RenderScript
        val inputBuffer = Allocation.createFromBitmap(rs, input)
        val outputBuffer = Allocation.createTyped(rs, inputBuffer.type)
        val sci = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        sci.setRadius(intRadius.toFloat())
        sci.setInput(inputBuffer)
        sci.forEach(outputBuffer)
        sci.destroy()
        // The blurred pixels must be copied back before the allocations are destroyed below.
        outputBuffer.copyTo(input)
        inputBuffer.destroy()
        outputBuffer.destroy()
        return input
    }

    /**
     * Writes the value with the payload's serializer settings and returns the text. An IOException
     * is swallowed, so the result may be only what was written before the failure, or empty.
     */
    fun encode(value: Any?): String {
        val writer = StringWriter()
        var stream: Serializer? = null
        try {
            val settings = payload as SerializerSettings
            stream = Serializer(writer, settings.indent, settings.newline, settings.separator,
                    settings.fields)
            stream.writeValue(value)
            stream.finish()
            stream.out.flush()
        } catch (ignored: IOException) {}
        return writer.toString()
    }

    /**
     * Reads one unsigned byte from the buffered window while pos is below limit, and from the
     * source otherwise; every byte updates the checksum and the running total.
     */
    fun readByte(): Int {
        val t = payload as ChecksumStream
        val c = if (t.limit - t.pos > 0)
            t.buf[t.pos++].toInt() and 0xFF
        else
            t.source.readByte()
        t.crc.update(c)
        t.total++
        return c
    }

    fun readShort(): Int {
        // Little-endian: the left call runs first and gives the low byte, so reading 0x34 then
        // 0x12 returns 0x1234.
        return readByte().or(readByte().shl(8))
    }

    /**
     * The bytes still buffered plus the bytes pending in the source.
     */
    fun available(): Int {
        val t = payload as ChecksumStream
        return t.limit - t.pos + t.source.pending
    }

    /**
     * The path is a slash plus the request's URL path, with the params appended as a URL-safe
     * Base64 query when present; dispatch happens while holding the session lock.
     */
    fun requestPath(service: Access, params: ByteArray?) {
        Trace.begin()
        try {
            val request = payload as Request
            var path = "/" + request.urlParts.path
            if (params != null) {
                request.hasQuery = true
                path += ("?" + Base64Codec.UrlSafe.encode(params))
            }
            synchronized(request.session.lock) {
                Dispatcher.dispatch(request.session, service, path)
            }
        } catch (e: Throwable) {
            try {
                // fails when no tracing implementation is set
                Trace.impl.javaClass
            } catch (suppressed: Throwable) {
                e.addSuppressed(suppressed)
            }
            throw e
        }
        Trace.impl.javaClass
    }

	@Suppress("UNCHECKED_CAST")
    override fun toString(): String {
        // Kind 27 holds a flat array of alternating names and values, printed as one "name: value"
        // line per pair. An odd last element is dropped, so [a, 1, b] gives "a: 1\n".
        if (kind == 27)
        {
            val builder = StringBuilder()
            val t = payload as Array<String>
            for (i in 0 until t.size / 2)
                builder.append(t[2 * i + 0]).append(": ").append(t[2 * i + 1]).append("\n");
            return builder.toString()
        }
        return super.toString()
    }

    /**
     * Lets the caller choose both the payload and the kind; nothing checks that they match.
     */
    constructor(o: Any?, i: Int) {
        kind = i
        payload = o
    }

    /**
     * Kind 9; the context is wrapped in a ContextHolder rather than stored directly.
     */
    constructor(context: Context) {
        kind = 9
        payload = ContextHolder(context)
    }

    /**
     * Kind 27; the items are copied into an array at construction, so later changes to the
     * collector's list do not show up in toString.
     */
    constructor(collector: Collector) {
        kind = 27
        val items: ArrayList<*> = collector.items
        payload = items.toArray(arrayOfNulls<String>(items.size))
    }

    companion object {
        /**
         * Skips i bytes but still feeds them to the checksum. It first takes what the buffer
         * holds, then reads the rest from the source in chunks of up to 512 bytes. For example,
         * with 100 bytes buffered and i = 1100, the buffer supplies 100 and the source supplies
         * 512 and then 488; total grows by i.
         */
        @JvmStatic
        fun advanceChecksum(t: ValueHolder, i: Int) {
            val stream = t.payload as ChecksumStream
            val buffered = stream.limit - stream.pos
            var remaining = i
            if (buffered > 0) {
                val a = Math.min(buffered, remaining)
                stream.crc.update(stream.buf, stream.pos, a)
                stream.pos += a
                remaining -= a
            }
            if (remaining > 0) {
                var bytes = ByteArray(512)
                var p = 0
                while (p < remaining) {
                    val l = Math.min(remaining - p, bytes.size)
                    stream.source.read(0, l, bytes)
                    stream.crc.update(bytes, 0, l)
                    p += l
                }
            }
            stream.total += i
        }

        /**
         * An ElevationView binds its own elevation. Any other view gets the shared shadow
         * dimension only when the config exists, is not hidden, evaluates enabled to true and has
         * no fallback, and 0 otherwise.
         */
        @JvmStatic
        fun applyElevation(view: View, resolver: ExpressionResolver, elevation: ElevationConfig?) {
            if (view is ElevationView) {
                view.bindElevation(view, resolver, elevation)
            } else {
                view.setElevation(
                    if (elevation == null || Utils.isHidden(elevation) || !(elevation.enabled.evaluate(resolver) as Boolean) || elevation.fallback != null)
                        0f
                    else
                        view.resources.getDimension(R.dimen.div_shadow_elevation))
            }
        }

        /**
         * Without settings, the view gets a fixed colour and horizontal orientation; otherwise
         * both are evaluated, and any orientation other than HORIZONTAL sets horizontal to false.
         */
        @JvmStatic
        fun applyDivider(view: DividerView, settings: DividerSettings?, resolver: ExpressionResolver) {
            if (settings == null) {
                view.setDividerColor(0x14000000)
                view.setHorizontal(true)
            } else {
                val color = settings.color.evaluate(resolver) as Number
                view.setDividerColor(color.toInt())
                view.setHorizontal(settings.orientation.evaluate(resolver) as Orientation == Orientation.HORIZONTAL)
            }
        }

        /**
         * Returns a new mirrored copy of the whole bitmap with its density set to the default; the
         * source bitmap is not changed.
         */
        @JvmStatic
        fun flipHorizontally(bitmap: Bitmap): Bitmap {
            val matrix = Matrix()
            matrix.preScale(-1f, 1f)
            // The flip is a mirror scale of -1 on x.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                .apply { density = DisplayMetrics.DENSITY_DEFAULT }
        }
    }
}
