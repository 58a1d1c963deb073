/*
 * Bundles several unrelated helpers behind one class, which the constructors set up in different
 * roles: a relay for list responses, a string builder for named fields, a preference-backed cached
 * string, an auto-init flag for messaging, an audio spatializer wrapper, a track-info factory, a
 * chunk-source holder, response and header holders, and a disk-cache editor. Each constructor sets
 * kind and fills primary, secondary, extra and enabled differently, and each instance method casts
 * those fields to the types its role expects. A method used on an instance built by another
 * constructor therefore fails its casts. The companion object holds stateless helpers that
 * evaluate text and gradient model expressions and apply fonts, lines, colors, shadows and
 * alignment to a TextView.
 */
package app.text

import exceptions.StyleException as TemplateException
import div.view.AdaptiveLines
import div.view.AttachListener
import div.widget.ClippingGroup
import div.view.LinesRange
import div.view.PreDrawListener
import div.view.ViewAction
import tostring.FieldNode
import rx.Notifier
import rx.ResponseSink
import rx.ItemList
import rx.ListItem
import app.messaging.AutoInitCallback
import div.gradient.CenterValue
import tostring.TaggedFieldNode
import div.gradient.RadialShaders
import div.gradient.FixedDimension
import div.gradient.FloatDimension
import div.gradient.GradientDefaults
import div.gradient.GradientStyles
import div.gradient.PixelDimension
import div.gradient.UnitDimension
import div.gradient.DimensionValue
import input.ViewCompat
import div.widget.EllipsisTextView
import prefs.PreferenceStore
import app.messaging.TopicRegistrar
import div.expression.ExpressionResolver
import buffers.ChunkBuffer
import div.gradient.LinearShaders
import network.CacheEntry
import network.HeaderPair
import network.ResponseError
import buffers.ChunkSource
import executors.HandlerExecutor
import app.style.StyleContext
import diskcache.DiskCache
import diskcache.DiskEntry
import div.view.LinearGradientLayoutListener
import div.view.RadialGradientLayoutListener
import div.view.TextStyleApplier
import div.model.CenterSpec
import div.model.EnumSize
import div.model.FixedCenter
import model.SizeUnit as FontSizeUnit
import div.model.HorizontalAlignment
import div.model.LineStyle
import div.model.PixelSize
import div.model.RelativeCenter
import div.model.ShadowSpec
import div.model.SizeSpec
import div.model.SizeUnit
import div.model.TextModel
import div.model.VerticalAlignment
import div.widget.AdaptiveTextView
import app.messaging.RegistrarSource
import div.model.ShadowInfo
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.AudioFormatPredicate
import com.google.android.gms.internal.ads.AudioTrackInfo
import com.google.android.gms.internal.ads.CollectPreconditions
import com.google.android.gms.internal.ads.DefaultTrackSelector
import com.google.android.gms.internal.ads.Format
import com.google.android.gms.internal.ads.ImmutableCollectionBuilder
import com.google.android.gms.internal.ads.ImmutableList
import com.google.android.gms.internal.ads.MediaUtil
import com.google.android.gms.internal.ads.PlayerAudioAttributes
import com.google.android.gms.internal.ads.SpatializerStateListener
import com.google.android.gms.internal.ads.TrackGroup
import com.google.android.gms.internal.ads.TrackInfoFactory
import com.google.android.gms.internal.ads.TrackSelectorParameters
import com.google.firebase.messaging.FirebaseMessaging
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Paint
import android.media.AudioFormat
import android.media.Spatializer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Of the members shown, only toString reads kind, and only kind 1 changes its output. The meaning
 * of the other four fields depends on which constructor built the instance.
 */
class ResponseListener(
    @JvmField var kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField var extra: Any?,
    @JvmField var enabled: Boolean
) : ResponseSink, TrackInfoFactory {

    /**
     * Track-factory role, used by create: primary is the selector, secondary the parameters, extra
     * the adaptive support array and enabled the flag that is passed to each track.
     */
    constructor(selector: DefaultTrackSelector, parameters: TrackSelectorParameters, flag: Boolean, adaptiveSupports: IntArray) :
        this(5, selector, parameters, adaptiveSupports, flag)

    /**
     * Spatializer role: enabled records whether the immersive audio level is nonzero. extra and
     * secondary start null, and registerSpatializerListener relies on that to register only once.
     */
    constructor(spatializer: Spatializer) :
        this(6, spatializer, null, null, spatializer.immersiveAudioLevel != 0)

    /**
     * Cached-preference role: extra is the store and secondary the key. enabled false means the
     * value has not been read yet. checkNotEmpty rejects an empty key before it is stored.
     */
    constructor(store: PreferenceStore, key: String) : this(4, null, null, store, false) {
        Preconditions.checkNotEmpty(key)
        secondary = key
    }

    /**
     * Relay role: primary is the downstream sink and secondary the notifier. enabled starts true
     * and stays true until the first item arrives, and onComplete uses it to tell an empty stream
     * from one that delivered items.
     */
    constructor(sink: ResponseSink, notifier: Notifier) : this(2, sink, notifier, ItemList(1), true)

    /**
     * Result role with a parsed body and its cache entry. The error constructor below shares kind
     * 9 but fills only extra.
     */
    constructor(result: JSONObject, entry: CacheEntry) : this(9, result, entry, null, false)

    constructor(error: ResponseError) : this(9, null, null, error, false)

    /**
     * Raw-response role with kind 8: primary is the body, secondary the header map, extra a
     * read-only view of the header list and enabled the not-modified flag.
     */
    constructor(data: ByteArray?, headers: Map<*, *>?, allHeaders: List<*>?, notModified: Boolean) : this(
        8,
        data,
        headers,
        if (allHeaders == null) null else Collections.unmodifiableList(allHeaders),
        notModified
    )

    /**
     * Field-string role: primary is an empty head node that is never printed, extra is the current
     * tail that the put methods append after, and secondary is the name printed before the braces.
     */
    constructor(prime: String) : this(1, null, prime, null, false) {
        this.primary = FieldNode(2, false)
        this.extra = primary
    }

    /**
     * Builds the header map from the list: a null list gives a null map, and an empty list gives
     * an empty map. code and time are not kept.
     */
    constructor(code: Int, data: ByteArray?, notModified: Boolean, time: Long, allHeaders: List<HeaderPair>?) : this(
        data,
        if (allHeaders == null) {
            null
        } else if (allHeaders.isEmpty()) {
            Collections.emptyMap<String, String>()
        } else {
            // header names are matched without regard to case
            val headerMap = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
            for (header in allHeaders) {
                headerMap[header.name] = header.value
            }
            headerMap
        },
        allHeaders,
        notModified
    )

    /**
     * Builds the header list from the map in the map's iteration order. Null stays null, empty
     * gives an empty list, and not-modified is always false here.
     */
    constructor(data: ByteArray?, headers: Map<String, String>?) : this(
        data,
        headers,
        if (headers == null) {
            null
        } else if (headers.isEmpty()) {
            Collections.emptyList<HeaderPair>()
        } else {
            val headerList = ArrayList<HeaderPair>(headers.size)
            for ((key, value) in headers) {
                headerList.add(HeaderPair(key, value))
            }
            headerList
        },
        false
    )

    /**
     * Chunk-source role: the buffer is 8192 when large is true and 1024 otherwise. It is held
     * unmarked in an AtomicMarkableReference, and secondary starts as an empty AtomicReference.
     */
    constructor(source: ChunkSource, large: Boolean) : this(7, null, null, source, large) {
        secondary = AtomicReference<Any?>(null)
        val buffer = ChunkBuffer(if (large) 8192 else 1024)
        primary = AtomicMarkableReference(buffer, false)
    }

    /**
     * Auto-init role: extra is the messaging instance, and secondary holds the loaded flag once
     * loadAutoInitFlag has run. enabled marks that the load has happened.
     */
    constructor(messaging: FirebaseMessaging, source: RegistrarSource) : this(3, source, null, messaging, false)

    /**
     * Disk-editor role: when the entry is not yet readable, secondary is a per-value written-flags
     * array sized to the cache's value count. Otherwise it is null.
     */
    constructor(cache: DiskCache, entry: DiskEntry) :
        this(10, entry, if (entry.readable) null else BooleanArray(cache.valueCount), cache, false)

    companion object {
        // Evaluates the center expression: a fixed center becomes a pixel dimension through the
        // display metrics, and a relative center becomes a float taken as is. Any other spec type
        // throws TemplateException(12, false).
        @JvmStatic
        fun createCenter(
            centerSpec: CenterSpec,
            metrics: DisplayMetrics,
            resolver: ExpressionResolver
        ): CenterValue {
            val center: CenterValue
            if (centerSpec is FixedCenter) {
                center = PixelDimension(
                    DimensionValue.toPixels(centerSpec.params.value.evaluate(resolver) as Number, metrics))
            } else {
                if (centerSpec !is RelativeCenter) {
                    throw TemplateException(12, false)
                }
                center = FloatDimension(
                    (centerSpec.params.value.evaluate(resolver) as Number).toDouble().toFloat())
            }
            return center
        }

        // A pixel size is converted to a fixed pixel dimension. An enum size maps its unit ordinal
        // to a code for UnitDimension, and an unknown spec type or ordinal throws.
        @JvmStatic
        fun createSize(
            sizeSpec: SizeSpec,
            metrics: DisplayMetrics,
            resolver: ExpressionResolver
        ): DimensionValue {
            val size: DimensionValue
            if (sizeSpec is PixelSize) {
                val px = DimensionValue.toPixels(
                    sizeSpec.params.value.evaluate(resolver) as Number, metrics)
                size = FixedDimension(px)
            } else {
                if (sizeSpec !is EnumSize) {
                    throw TemplateException(12, false)
                }
                // The nested checks map ordinals 0, 1, 2 and 3 to codes 1, 2, 3 and 4. For
                // example, ordinal 2 fails the first two tests, sets code 3 and stops there.
                val ordinal = (sizeSpec.params.unit.evaluate(resolver) as SizeUnit).ordinal
                var code = 1
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        code = 3
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw TemplateException(12, false)
                            }
                            code = 4
                        }
                    } else {
                        code = 2
                    }
                }
                size = UnitDimension(code)
            }
            return size
        }

        // Returns the smaller of the content width and the measured text width, truncated to Int.
        // Width 300 with paddings 10 and 10 gives 280, and text measuring 150.7 gives 150.
        @JvmStatic
        fun textWidth(listener: ResponseListener, view: TextView): Int {
            return Math.min(
                view.width - view.paddingRight - view.paddingLeft,
                view.paint.measureText(view.text.toString()).toInt()
            )
        }

        @JvmStatic
        fun applyTextSize(view: TextView, fontSize: Long, unit: FontSizeUnit, letterSpacing: Double) {
            // clamp the value to the Int range
            val high = fontSize shr 31
            val size: Int
            if (high != 0L && high != -1L) {
                if (fontSize > 0L) {
                    size = Int.MAX_VALUE
                } else {
                    size = Int.MIN_VALUE
                }
            } else {
                size = fontSize.toInt()
            }
            DimensionValue.applyFontSize(view, size, unit)
            // Letter spacing is applied after the font size and receives the same clamped size.
            DimensionValue.applyLetterSpacing(view, letterSpacing, size)
        }

        // Detaches any earlier adaptive helper first, so at most one stays hooked to the view.
        // When both limits are given, a new AdaptiveLines with a LinesRange is installed. With
        // only maxLines, a clamped plain limit is set. With neither, setMaxLines(Int.MAX_VALUE) is
        // called.
        @JvmStatic
        fun applyMaxLines(view: AdaptiveTextView, maxLines: Long?, hiddenLines: Long?) {
            val current = view.adaptiveMaxLines
            if (current != null) {
                val listener = current.attachListener
                if (listener != null) {
                    current.textView.removeOnAttachStateChangeListener(listener)
                }
                current.attachListener = null
                current.removePreDrawListener()
            }
            var lower = Int.MIN_VALUE
            var limit = Int.MAX_VALUE
            if (maxLines != null && hiddenLines != null) {
                val adaptive = AdaptiveLines(view)
                val maxValue: Long = maxLines
                val maxHigh = maxValue shr 31
                val max = if (maxHigh != 0L && maxHigh != -1L) {
                    if (maxValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    maxValue.toInt()
                }
                val hiddenValue: Long = hiddenLines
                val hiddenHigh = hiddenValue shr 31
                // A hidden-line count above the Int range becomes Int.MAX_VALUE, and one below the
                // range keeps lower at Int.MIN_VALUE.
                if (hiddenHigh != 0L && hiddenHigh != -1L) {
                    if (hiddenValue > 0L) {
                        lower = Int.MAX_VALUE
                    }
                } else {
                    lower = hiddenValue.toInt()
                }
                val range = LinesRange(max, lower)
                // Listeners are installed only when the range differs from the new helper's
                // current params.
                if (adaptive.params != range) {
                    adaptive.params = range
                    // touches the class so its static state is initialised
                    ViewCompat.a
                    // The pre-draw listener is added here only while the view is attached. A
                    // detached view gets only the attach listener at this point.
                    if (view.isAttachedToWindow && adaptive.preDrawListener == null) {
                        val preDrawListener = PreDrawListener(adaptive, 0)
                        val viewTreeObserver = view.viewTreeObserver
                        viewTreeObserver.addOnPreDrawListener(preDrawListener)
                        adaptive.preDrawListener = preDrawListener
                    }
                    if (adaptive.attachListener == null) {
                        val attachListener = AttachListener(adaptive, 0)
                        view.addOnAttachStateChangeListener(attachListener)
                        adaptive.attachListener = attachListener
                    }
                }
                view.adaptiveMaxLines = adaptive
            } else {
                if (maxLines != null) {
                    val maxValue: Long = maxLines
                    val maxHigh = maxValue shr 31
                    // Values above the Int range clamp to Int.MAX_VALUE, and values below it fall
                    // to lower, which is still Int.MIN_VALUE in this branch. maxLines 5 simply
                    // gives setMaxLines(5).
                    limit = if (maxHigh != 0L && maxHigh != -1L) {
                        if (maxValue > 0L) Int.MAX_VALUE else lower
                    } else {
                        maxValue.toInt()
                    }
                }
                view.setMaxLines(limit)
            }
        }

        @JvmStatic
        fun applyStrikethrough(view: TextView, style: LineStyle) {
            val ordinal = style.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    view.paintFlags = view.paintFlags or 0x10
                }
            } else {
                view.paintFlags = view.paintFlags and 0x10.inv()
            }
        }

        @JvmStatic
        fun applyTextAlignment(view: TextView, horizontal: HorizontalAlignment, vertical: VerticalAlignment) {
            // Gravity is computed from both axes, while text alignment below depends on the
            // horizontal value alone.
            view.gravity = DimensionValue.toGravity(horizontal, vertical)
            val ordinal = horizontal.ordinal
            // Ordinal 1 gives center, ordinals 2 and 4 give view end, and the rest keep view start.
            var alignment = View.TEXT_ALIGNMENT_VIEW_START
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2 || ordinal != 3 && ordinal == 4) {
                        alignment = View.TEXT_ALIGNMENT_VIEW_END
                    }
                } else {
                    alignment = View.TEXT_ALIGNMENT_CENTER
                }
            }
            view.textAlignment = alignment
        }

        @JvmStatic
        fun applyTextColor(view: TextView, color: Int, focusedColor: Int?) {
            // The focused state comes first because a ColorStateList uses the first spec that
            // matches. The empty spec matches every state, so placing it first would hide the
            // focused color.
            val states = arrayOf(intArrayOf(android.R.attr.state_focused), IntArray(0))
            // Without a focused color, both states use the same color.
            val colors = intArrayOf(if (focusedColor != null) focusedColor else color, color)
            view.setTextColor(ColorStateList(states, colors))
        }

        // Clipping on a ClippingGroup parent and on the view's outline is turned off while a
        // shadow is shown, so the shadow can draw past the bounds, and turned back on when it is
        // removed. A parent of any other type is left untouched.
        @JvmStatic
        fun applyShadow(view: TextView, shadow: ShadowInfo?) {
            var group: ViewGroup? = null
            if (shadow == null) {
                val parent = view.parent
                if (parent is ClippingGroup) {
                    group = parent
                }
                if (group != null) {
                    group.setClipChildren(true)
                    group.setClipToPadding(true)
                }
                view.clipToOutline = true
                // A zero radius with a transparent color removes the shadow layer.
                view.setShadowLayer(0.0f, 0.0f, 0.0f, 0)
            } else {
                val parent = view.parent
                if (parent is ClippingGroup) {
                    group = parent
                }
                if (group != null) {
                    group.setClipChildren(false)
                    group.setClipToPadding(false)
                }
                view.clipToOutline = false
                val offsetY = shadow.offsetY
                val color = shadow.color
                view.setShadowLayer(shadow.radius, shadow.offsetX, offsetY, color)
            }
        }

        @JvmStatic
        fun applyUnderline(view: TextView, style: LineStyle) {
            val ordinal = style.ordinal
            // The same ordinal rules as strikethrough.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
            } else {
                view.paintFlags = view.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }
        }

        // Converts radius and offsets to pixels and sets the shadow color on a scratch Paint. It
        // then replaces the alpha with alpha times the top byte of cardinality, and the returned
        // color carries that alpha. For example, alpha 0.5 with cardinality 0xFF000000 gives 255
        // after ushr 24, so the alpha becomes 127.
        @JvmStatic
        fun createShadow(
            shadowSpec: ShadowSpec,
            resolver: ExpressionResolver,
            metrics: DisplayMetrics,
            cardinality: Int
        ): ShadowInfo {
            val radius = DimensionValue.toPixels(shadowSpec.radius.evaluate(resolver)!! as Number, metrics)
            val offsetSpec = shadowSpec.offset
            val dx = DimensionValue.toPixelsExpr(offsetSpec.x, metrics, resolver)
            val dy = DimensionValue.toPixelsExpr(offsetSpec.y, metrics, resolver)
            val paint: Paint = Paint()
            paint.setColor((shadowSpec.color.evaluate(resolver)!! as Number).toInt())
            val alphaVal = (shadowSpec.alpha.evaluate(resolver)!! as Number).toDouble()
            paint.setAlpha((alphaVal * (cardinality ushr 24)).toInt())
            val col = paint.getColor()
            return ShadowInfo(dx, dy, radius, col)
        }
    }

    /**
     * Checks the stored auto_init preference first, then the manifest metadata key. It returns
     * null when neither is set or when the package lookup throws NameNotFoundException.
     * ensureInitialized runs before the app context is read.
     */
    fun readAutoInitFlag(): Boolean? {
        var appHolder = extra as FirebaseMessaging
        var firebaseApp = appHolder.firebaseApp
        firebaseApp.ensureInitialized()
        var applicationContext: Context = firebaseApp.context

        // A stored preference wins over manifest metadata.
        var sharedPref = applicationContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        if (sharedPref.contains("auto_init")) {
            return sharedPref.getBoolean("auto_init", false)
        }

        try {
            var packageManager = applicationContext.getPackageManager()
            if (packageManager != null) {
                // Without GET_META_DATA, metaData is null.
                var applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA)
                if (applicationInfo != null) {
                    var metaData = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // null means no explicit setting, and loadAutoInitFlag then falls back to listening for
        // data-collection default changes.
        return null
    }

    /**
     * Reads the preference only on the first call and caches it in primary. A missing key is
     * cached as null and is not read again.
     */
    fun getCachedValue(): String? {
        if (!enabled) {
            enabled = true
            val sp = extra as PreferenceStore
            primary = sp.preferences().getString(secondary as String, null)
        }
        return primary as String?
    }

    /**
     * Writes through with apply and updates primary at once. It does not set enabled, so the first
     * getCachedValue still reads from preferences.
     */
    fun setCachedValue(value: String?) {
        val sp = extra as PreferenceStore
        val editor = sp.preferences().edit()
        editor.putString(secondary as String, value)
        editor.apply()
        primary = value
    }

    /**
     * Registers at most once: after the first call, extra and secondary are non-null. State
     * callbacks run through a HandlerExecutor on the given looper.
     */
    fun registerSpatializerListener(listener: DefaultTrackSelector, listenerLooper: Looper) {
        if (extra == null && secondary == null) {
            extra = SpatializerStateListener(listener)
            val handler = Handler(listenerLooper)
            secondary = handler
            val spatializer = primary as Spatializer
            spatializer.addOnSpatializerStateChangedListener(HandlerExecutor(handler, 2), extra as SpatializerStateListener)
        }
    }

    /**
     * The channel count is mapped to a channel mask. A 16-channel audio/eac3-joc track is treated
     * as a 12-channel layout, and a mask of 0 means the layout is unsupported, so the method
     * returns false before any spatializer query.
     */
    fun canBeSpatialized(format: Format, attributes: PlayerAudioAttributes): Boolean {
        val isEac3Joc = "audio/eac3-joc".equals(format.m)
        var channelCount = format.A
        if (isEac3Joc && channelCount == 16) {
            channelCount = MediaUtil.getAudioTrackChannelConfig(12)
        } else {
            channelCount = MediaUtil.getAudioTrackChannelConfig(channelCount)
        }
        if (channelCount == 0) {
            return false
        }
        // A sample rate of -1 leaves the builder's default.
        val builder = AudioFormat.Builder()
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .setChannelMask(channelCount)
        val sampleRate = format.B
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate)
        }
        return (primary as Spatializer).canBeSpatialized(attributes.getAudioAttributesV21().audioAttributes, builder.build())
    }

    /**
     * If enabled is still true, no item has arrived, so completion goes to the notifier with this
     * listener. Otherwise it goes to the downstream sink. For example, a stream that completes
     * with no items reaches notifyComplete, not sink.onComplete.
     */
    override fun onComplete() {
        var notifier: Notifier?
        if (enabled) {
            enabled = false
            notifier = secondary as Notifier
            notifier.notifyComplete(this)
        } else {
            var sink = primary as ResponseSink
            sink.onComplete()
        }
    }

    /**
     * Items are collected in the ItemList that the relay constructor created with capacity 1.
     */
    override fun addItem(item: ListItem) {
        var itemList = extra as ItemList
        itemList.add(item)
    }

    /**
     * The first item clears enabled, which changes where onComplete routes completion.
     */
    override fun onItem(item: Any?) {
        if (enabled) {
            enabled = false
        }
        var sink = primary as ResponseSink
        sink.onItem(item)
    }

    /**
     * Builds one AudioTrackInfo for each group in layout, sharing one predicate and passing that
     * group's support value, the parameters and enabled. The array starts at 4 slots and grows
     * through expandedCapacity when needed, so a layout of 6 groups grows it when the fifth track
     * is added.
     */
    override fun create(i: Int, layout: TrackGroup, supports: IntArray): ImmutableList {
        val selector = primary as DefaultTrackSelector
        var predicate = AudioFormatPredicate(selector)
        val streamIndex = (extra as IntArray)[i]
        CollectPreconditions.checkNonnegative(4, "initialCapacity")
        var result = arrayOfNulls<Any>(4)
        var count = 0
        for (groupIndex in 0 until layout.length) {
            val support = supports[groupIndex]
            val parameters = secondary as TrackSelectorParameters
            val track = AudioTrackInfo(i, layout, groupIndex, parameters, support, enabled, predicate)
            val length = result.size
            val newCount = count + 1
            val capacity = ImmutableCollectionBuilder.expandedCapacity(length, newCount)
            if (capacity > length) {
                result = Arrays.copyOf(result, capacity)
            }
            result[count] = track
            count = newCount
        }
        // Only the first count slots form the returned list.
        return ImmutableList.asImmutableList(count, result)
    }

    @Throws(IOException::class)
    fun abortEdit() {
        var cache = extra as DiskCache
        DiskCache.completeEdit(cache, this, false)
    }

    /**
     * Longs and booleans are stored as their string form through putString, so they become tagged
     * nodes.
     */
    fun putLong(value: Long, key: String?) {
        putString(key, value.toString())
    }

    /**
     * Appends a plain node after the tail and makes it the new tail. toString skips a plain node
     * whose value is null when enabled is true.
     */
    fun putObject(value: Any?, key: String?) {
        val node = FieldNode(2, false)
        (extra as FieldNode).next = node
        extra = node
        node.value = value
        node.name = key
    }

    fun putBoolean(key: String?, value: Boolean) {
        putString(key, value.toString())
    }

    /**
     * Tagged nodes are always printed by toString, even when their value is null.
     */
    fun putString(key: String?, value: String?) {
        val node: FieldNode = TaggedFieldNode(2, false)
        (extra as FieldNode).next = node
        extra = node
        node.value = value
        node.name = key
    }

    fun applyHyphenation(view: TextView, text: String) {
        val hyphenationFrequency = view.hyphenationFrequency
        val hyphenate = enabled
        var frequency = 0
        // a soft hyphen near the start of the text turns hyphenation on
        if (hyphenate && TextUtils.indexOf(text, '\u00ad', 0, Math.min(text.length, 10)) > 0) {
            frequency = 1
        }
        if (hyphenationFrequency != frequency) {
            view.hyphenationFrequency = frequency
        }
    }

    /**
     * A laid-out view with no pending layout gets the shader at once, sized by textWidth and the
     * padded content height. Otherwise a layout listener builds the shader later.
     */
    fun applyLinearGradient(view: TextView, angle: Long, colors: List<Int>) {
        if (view.isLaidOut && !view.isLayoutRequested) {
            val paint = view.paint
            GradientDefaults.initMarker
            paint.shader = LinearShaders.create(
                angle, colors.toIntArray(), textWidth(this, view),
                view.height - view.paddingBottom - view.paddingTop
            )
        } else {
            view.addOnLayoutChangeListener(LinearGradientLayoutListener(view, angle, colors, this))
        }
    }

    /**
     * Same timing rule as the linear gradient, with radius and center values resolved by the
     * radial shader.
     */
    fun applyRadialGradient(
        view: TextView,
        radius: DimensionValue,
        centerX: CenterValue,
        centerY: CenterValue,
        colors: List<Int>
    ) {
        if (view.isLaidOut && !view.isLayoutRequested) {
            val paint = view.paint
            GradientStyles.initMarker
            paint.shader = RadialShaders.create(
                radius, centerX, centerY, colors.toIntArray(), textWidth(this, view),
                view.height - view.paddingBottom - view.paddingTop
            )
        } else {
            view.addOnLayoutChangeListener(RadialGradientLayoutListener(view, radius, centerX, centerY, colors, this))
        }
    }

    /**
     * Errors always go to the downstream sink, and enabled is left unchanged.
     */
    override fun onError(error: Throwable) {
        (primary as ResponseSink).onError(error)
    }

    fun applyEllipsis(view: EllipsisTextView, context: StyleContext, model: TextModel) {
        val ellipsis = model.ellipsis
        if (ellipsis == null) {
            view.setEllipsis("\u2026")
            return
        }
        val textExpression = ellipsis.text
        val resolver = context.expressionResolver
        val text = textExpression.evaluate(resolver) as String?
        val fontSize = (model.fontSize.evaluate(resolver) as Number).toLong()
        val unit = model.fontSizeUnit.evaluate(resolver) as FontSizeUnit?
        val fontFamilyExpression = model.fontFamily
        val fontFamily = if (fontFamilyExpression != null) fontFamilyExpression.evaluate(resolver) as String? else null
        val lineHeightExpression = model.lineHeight
        val lineHeight = if (lineHeightExpression != null) lineHeightExpression.evaluate(resolver) as Long? else null
        val images = ellipsis.images
        val ranges = ellipsis.ranges
        val actions = ellipsis.actions
        val applier = TextStyleApplier(
            this, context, view, text, fontSize, unit, fontFamily, lineHeight, ranges, actions, images
        )
        applier.callback = ViewAction(view, 24)
        applier.start()
    }

    /**
     * Same style pipeline as applyEllipsis but for the main text, using the model's ranges and
     * images and no actions.
     */
    fun applyText(view: TextView, context: StyleContext, model: TextModel) {
        val resolver = context.expressionResolver
        val text = model.text.evaluate(resolver) as String?
        val fontSize = (model.fontSize.evaluate(resolver) as Number).toLong()
        val unit = model.fontSizeUnit.evaluate(resolver) as FontSizeUnit?
        val fontFamilyExpression = model.fontFamily
        val fontFamily = if (fontFamilyExpression != null) fontFamilyExpression.evaluate(resolver) as String? else null
        val lineHeightExpression = model.lineHeight
        val lineHeight = if (lineHeightExpression != null) lineHeightExpression.evaluate(resolver) as Long? else null
        val images = model.images
        val ranges = model.ranges
        val applier = TextStyleApplier(
            this, context, view, text, fontSize, unit, fontFamily, lineHeight, ranges, null, images
        )
        applier.callback = ViewAction(view, 25)
        applier.start()
    }

    override fun toString(): String {
        // Only kind 1 builds the field string. With prefix "Point", putLong(3, "x") and
        // putObject(null, "y") with enabled true, the result is "Point{x=3}".
        when (kind) {
            1 -> {
                val omitNullValues = enabled
                val builder = StringBuilder(32)
                builder.append(secondary as String?)
                builder.append('{')
                // The walk starts after the head node, which holds no field.
                var node = (primary as FieldNode).next as FieldNode?
                var separator = ""
                while (node != null) {
                    val value = node.value
                    if (node is TaggedFieldNode || value != null || !omitNullValues) {
                        builder.append(separator)
                        val name = node.name as String?
                        if (name != null) {
                            builder.append(name)
                            builder.append('=')
                        }
                        if (value != null && value.javaClass.isArray) {
                            // strip the brackets of the wrapping array
                            val text = Arrays.deepToString(arrayOf<Any?>(value))
                            builder.append(text, 1, text.length - 1)
                        } else {
                            builder.append(value)
                        }
                        separator = ", "
                    }
                    node = node.next as FieldNode?
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Locks the cache and requires this listener to be the entry's current editor, otherwise it
     * throws IllegalStateException. For an entry that is not yet readable, it marks value 0 as
     * written. It creates the cache directory if missing before returning the first file.
     */
    fun getCacheFile(): File {
        val caches = extra as DiskCache
        synchronized(caches) {
            var entry = primary as DiskEntry
            if (entry.editor !== this@ResponseListener) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                val flags = secondary as BooleanArray
                flags[0] = true
            }
            var file = entry.files[0]
            var dir = extra as DiskCache
            if (!dir.directory.exists()) {
                dir = extra as DiskCache
                dir.directory.mkdirs()
            }
            return file
        }
    }

    /**
     * Runs its body once per instance. Without an explicit flag, it registers a callback for
     * data-collection default changes.
     */
    @Synchronized
    fun loadAutoInitFlag() {
        if (enabled) {
            return
        }
        secondary = readAutoInitFlag()
        if (secondary == null) {
            val dataCollectionDefaultChangeListener = AutoInitCallback(0)
            val registrar = primary as TopicRegistrar
            registrar.registerForDataCollectionDefaultChanges(
                registrar.executor,
                dataCollectionDefaultChangeListener
            )
        }
        enabled = true
    }

    /**
     * Both methods synchronize on this, so the load completes before the flag is read. An explicit
     * flag wins, and otherwise the app's data-collection setting decides.
     */
    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        loadAutoInitFlag()
        val autoInitFlag = secondary as Boolean?
        if (autoInitFlag != null) {
            return autoInitFlag
        }
        return (extra as FirebaseMessaging).firebaseApp.isDataCollectionEnabled()
    }
}
