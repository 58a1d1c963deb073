/*
 * Packs several unrelated helpers into one class: [kind] picks a role, and [holder] and [payload]
 * hold that role's two collaborators, set up by the matching constructor. Kind 5 is a grouped LRU
 * map, made of a sentinel node whose next and prev links form a circular list, plus a hash map
 * from key to node; addToEntry, pollEntry, pollEvictable and toString share those links. Kind 6 is
 * a per-key lock table with a pool for recycling, kind 10 logs HTTP/2 frames, kind 1 parses
 * settings responses, kind 8 cancels a scheduled future, kind 9 serves as a task completion
 * listener, and kind 0 builds view transitions. Each method casts [holder] or [payload] to the
 * type its role expects, so calling it on an instance of another kind throws ClassCastException.
 * The companion object holds stateless helpers for request headers, indicator shapes and
 * transitions.
 */
package app.style

import android.content.Context
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import tasks.CompletionListener
import app.telemetry.MultiPurposeHandler
import telemetry.PendingRegistration
import telemetry.RegistrationRegistry
import com.google.android.gms.cloudmessaging.zzd
import app.settings.SettingsRequest
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import network.HttpRequest
import interpolation.Logger
import checks.OutputDeviceType
import dimensions.DimensionUtils
import targets.TargetResolver
import settings.DefaultSettingsTransform
import shapes.CornerSize
import shapes.FixedCorner
import shapes.ItemCorners
import shapes.ItemShape
import shapes.ShapeDetails
import shapes.ShapeStyle
import crashlog.CrashlyticsLogger
import transitionsupport.TransitionUtils
import expressions.Expression
import div.expression.ExpressionResolver
import buffers.Buffer
import buffers.ByteString
import indicator.UiModeHolder
import java.net.HttpURLConnection
import java.util.EnumMap
import java.util.concurrent.ScheduledFuture
import java.util.logging.Level
import java.util.logging.Logger as JulLogger
import transition.Transition
import transition.TransitionSet
import transition.DefaultTransition
import transitions.ChangeBoundsTransition
import transitions.FadeTransition
import transitions.ScaleTransition
import items.ItemEntry
import model.Alignment
import model.CircleShape
import model.CornerRadii
import model.CutCorners
import model.FadeItem
import model.FadeSpec
import model.GroupItem
import model.ImageItem
import model.IndicatorKind
import model.IndicatorStyle
import model.InterpolationType
import model.ItemSpec
import model.RectShape
import model.RoundedCorners
import model.ScaleItem
import model.SequenceSpec
import model.ShapeSpec
import model.SizeUnit
import model.TransitionSpec
import recycle.Key
import recycle.LruNode
import charts.ChartView
import diskcache.Lock
import cancellation.CancellationToken
import http2.Http2
import http2.Http2Setting
import iteration.ItemIterable
import iteration.ItemIterator
import errors.ErrorCode
import frames.Settings
import pools.Pool
import responses.SettingsResponse
import exceptions.StyleException
import org.json.JSONObject
import framelog.MessageBuilder

/**
 * Multi-purpose holder; [kind] selects the role of an instance and how
 * [holder] and [payload] are interpreted.
 */
class LayoutHelper : CompletionListener {
    /**
     * Fixed for the life of the instance; toString is the only method that branches on it, and the
     * others rely on their casts.
     */
    val kind: Int
    /**
     * Never reassigned after construction; its runtime type depends entirely on [kind].
     */
    val holder: Any?
    var payload: Any?

    constructor(kind: Int) {
        this.kind = kind
        // Only kinds 5, 6 and 11 get dedicated setups; any other kind passed here gets the pair of
        // handlers in the else branch.
        when (kind) {
            5 -> {
                // The sentinel is the head of the circular list. pollEntry moves used nodes to
                // head.next, so that end is most recent, while addToEntry appends new nodes at
                // head.prev, where pollEvictable starts its walk.
                this.holder = LruNode(null)
                this.payload = HashMap<Any?, Any?>()
            }
            6 -> {
                // Maps a safe key to its Lock, and the pool receives locks that releaseLock
                // removes from the map.
                this.holder = HashMap<Any?, Any?>()
                this.payload = Pool(1)
            }
            11 -> {
                this.holder = HashMap<Any?, Any?>()
                this.payload = null
            }
            else -> {
                // The second handler is built around the first, so both fields refer to linked
                // objects.
                this.holder = MultiPurposeHandler(29)
                this.payload = MultiPurposeHandler(this.holder as MultiPurposeHandler?, 28)
            }
        }
    }

    /**
     * Stores the arguments as given, without checks, so the caller must pair the kind with
     * matching holder and payload types.
     */
    constructor(kind: Int, holder: Any?, payload: Any?) {
        this.kind = kind
        this.holder = holder
        this.payload = payload
    }

    /**
     * The fields are swapped relative to the parameter order: the registry goes into payload and
     * the pending registration into holder, which is the layout onComplete reads.
     */
    constructor(registry: RegistrationRegistry, pendingRegistration: PendingRegistration) {
        kind = 9
        payload = registry
        holder = pendingRegistration
    }

    /**
     * Accepts exactly two interface descriptors. A plain messenger binder ends up in holder, a
     * compat binder ends up wrapped in payload, and the other field is null in both cases; any
     * other descriptor is logged and rejected with RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 7
        val interfaceDescriptor: String? = binder.interfaceDescriptor
        if ("android.os.IMessenger" == interfaceDescriptor) {
            holder = Messenger(binder)
            payload = null
        } else {
            if (!("com.google.android.gms.iid.IMessengerCompat" == interfaceDescriptor)) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $interfaceDescriptor")
                throw RemoteException()
            }
            payload = zzd(binder)
            holder = null
        }
    }

    /**
     * The context supplies display metrics for the ImageItem case of toTransition, and the
     * resolver maps item ids to targets in buildTransitionSet.
     */
    constructor(context: Context, repository: TargetResolver) : super() {
        kind = 0
        holder = context
        payload = repository
    }

    /**
     * The logger is looked up by the Http2 class name, and the level serves both as the isLoggable
     * threshold and as the level of every log call.
     */
    constructor(level: Level) {
        kind = 10
        val logger: JulLogger = JulLogger.getLogger(Http2::class.java.getName())
        OutputDeviceType.requireNonNull(level, "level")
        payload = level
        OutputDeviceType.requireNonNull(logger, "logger")
        holder = logger
    }

    /**
     * A null url is rejected before any field is set; after that the url is used only in
     * parseSettings log messages.
     */
    constructor(str: String?, loadEntitiesTransform: DefaultSettingsTransform) {
        kind = 1
        if (str == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        this.payload = loadEntitiesTransform
        holder = str
    }

    /**
     * Only the future is null-checked; a null token passes here but would fail later in cancel.
     */
    constructor(cancellationTokenImpl: CancellationToken, scheduledFuture: ScheduledFuture<*>) {
        kind = 8
        holder = cancellationTokenImpl
        OutputDeviceType.requireNonNull(scheduledFuture, "future")
        payload = scheduledFuture
    }

    /**
     * Sets the token flag before cancelling, and passes false so a task that is already running is
     * not interrupted.
     */
    fun cancel() {
        (holder as CancellationToken).cancelled = true
        (payload as ScheduledFuture<*>).cancel(false)
    }

    /**
     * Finds or creates the node for the key, moves it to the most-recent end just after the head,
     * then pops that node's last value. When a node already exists, the passed key is offered back
     * through offer(), because the stored node keeps its own key.
     */
    fun pollEntry(key: Key): Any? {
        val map = payload as HashMap<Key, LruNode>
        var entry = map[key]
        if (entry == null) {
            entry = LruNode(key)
            map[key] = entry
        } else {
            key.offer()
        }
        // Unlinks the node from its current position by joining its neighbours.
        val evictable = entry.prev
        evictable.next = entry.next
        entry.next.prev = evictable
        val head = holder as LruNode
        // Relinks the node between the head and the old head.next, so it becomes the most recently
        // used node.
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        val size = values?.size ?: 0
        // Takes from the end of the list, so values come out in LIFO order per key: [a, b] returns
        // b and leaves [a]. A new or emptied node returns null but stays in the map and the list.
        return if (size > 0) values!!.removeAt(size - 1) else null
    }

    override fun toString(): String {
        // Only kind 5 has a custom form; every other kind falls back to the default object string.
        when (kind) {
            5 -> {
                val sb = StringBuilder()
                sb.append("GroupedLinkedMap( ")
                var hasAnyEntries = false
                val head = holder as LruNode
                var entry = head.next
                // Walks from most recent to least recent until it returns to the sentinel, and
                // prints each key with its value count, such as "GroupedLinkedMap( {k:2}, {j:0}
                // )".
                while (entry != head) {
                    hasAnyEntries = true
                    sb.append('{')
                    sb.append(entry.key)
                    sb.append(':')
                    sb.append(entry.values?.size ?: 0)
                    sb.append("}, ")
                    entry = entry.next
                }
                if (hasAnyEntries) {
                    // Removes the trailing ", " after the last entry. With no entries this is
                    // skipped, which yields "GroupedLinkedMap(  )".
                    sb.delete(sb.length - 2, sb.length)
                }
                sb.append(" )")
                return sb.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Accepts status 200, 201, 202 and 203 only. Any other code is logged as an error and gives
     * null, and a body that fails to parse as JSON logs the url and raw body and also gives null.
     */
    fun parseSettings(response: SettingsResponse): JSONObject? {
        val statusCode = response.code
        val logger = CrashlyticsLogger.instance
        logger.debug("Settings response code was: $statusCode")

        // Requires a kind 1 instance, whose holder is the url string set by the constructor.
        val requestUrl = holder as String

        if (!((statusCode == HttpURLConnection.HTTP_OK
                || statusCode == HttpURLConnection.HTTP_CREATED
                || statusCode == HttpURLConnection.HTTP_ACCEPTED)
                || statusCode == HttpURLConnection.HTTP_NOT_AUTHORITATIVE)
        ) {
            val message = "Settings request failed; (status: $statusCode) from $requestUrl"
            // The message is only written when error logging is enabled.
            if (logger.canLog(Log.ERROR)) {
                Log.e("FirebaseCrashlytics", message, null)
            }
            return null
        }
        // Shadows the parameter, so from here on response refers to the body text and not the
        // response object.
        val response = response.body

        try {
            return JSONObject(response)
        } catch (e: Exception) {
            logger.error("Failed to parse settings JSON from $requestUrl", e)
            logger.error("Settings response $response", null)
            return null
        }
    }

    /**
     * A new node is linked just before the head, at the least-recent end, so pollEvictable reaches
     * it first until pollEntry moves it. Values pile up at the end of the node's list, duplicates
     * included.
     */
    fun addToEntry(key: Key, value: Any?) {
        var entry: LruNode? = (payload as HashMap<Key, LruNode>)[key]
        if (entry == null) {
            entry = LruNode(key)

            entry.next = entry
            entry.prev = entry
            entry.prev = (holder as LruNode).prev
            entry.next = (holder as LruNode)

            entry.prev.next = entry
            entry.next.prev = entry

            (payload as HashMap<Key, LruNode>)[key] = entry
        } else {
            key.offer()
        }
        // The value list is created on first insert, which is why the readers treat a null list as
        // empty.
        if (entry.values == null) {
            entry.values = arrayListOf()
        }
        entry.values?.add(value)
    }

    /**
     * Updates the bookkeeping under this instance's monitor. A missing key fails in checkNotNull,
     * and a count below 1 or a removed entry that differs from the found lock throws
     * IllegalStateException; at zero interested threads the entry leaves the map.
     */
    fun releaseLock(safeKey: String) {
        var lock = synchronized(this) {
            val lock = (holder as HashMap<String, Lock>)[safeKey]
            Preconditions.checkNotNull(lock, "Argument must not be null")

            if (lock!!.interestedThreads < 1) {
                throw IllegalStateException(
                    ("Cannot release a lock that is not held, safeKey: "
                            + safeKey
                            + ", interestedThreads: "
                            + lock.interestedThreads)
                )
            }

            lock.interestedThreads -= 1
            if (lock.interestedThreads == 0) {
                val removed = (holder as HashMap<String, Lock>).remove(safeKey)
                if (removed != lock) {
                    throw IllegalStateException(
                        ("Removed the wrong lock, expected to remove: "
                                + lock
                                + ", but actually removed: "
                                + removed
                                + ", safeKey: "
                                + safeKey)
                    )
                }
                val pool = payload as Pool
                // Keeps at most 10 spare locks, so once the queue holds 10 the removed lock is
                // simply dropped.
                synchronized(pool.queue) { if (pool.queue.size < 10) {pool.queue.offer(removed)}}
            }
            lock
        }
        // Unlocks after leaving the synchronized block, so this instance's monitor is not held
        // while the per-key lock is released.
        lock.lock.unlock()
    }

    /**
     * Evicts from the least-recent end. The first node that still has a value gives up its last
     * value; each node found empty on the way is unlinked, removed from the map and its key
     * offered back.
     */
    fun pollEvictable(): Any? {
        val head = this.holder as LruNode
        var lRUEntry = head.prev
        while (lRUEntry != head) {

            val values = lRUEntry.values
            val size = values?.size ?: 0
            val result = if (size > 0) values!!.removeAt(size - 1) else null
            if (result != null) {
                return result
            }

            lRUEntry.prev.next = lRUEntry.next
            lRUEntry.next.prev = lRUEntry.prev
            (this.payload as HashMap<Any?, Any?>).remove(lRUEntry.key)
            (lRUEntry.key as Key).offer()
            // The unlinked node still points to its former predecessor, so the walk keeps moving
            // toward the head. Once every node is empty, only the sentinel is left and the method
            // returns null.
            lRUEntry = lRUEntry.prev
        }
        return null
    }

    fun isLoggable(): Boolean {
        // Requires a kind 10 instance. Every log method below checks this first, so the message
        // string is built only when the level is enabled.
        return (holder as JulLogger).isLoggable(payload as Level)
    }

    fun logWindowUpdate(direction: Int, streamId: Int, windowSizeIncrement: Long) {
        if (isLoggable()) {
            (holder as JulLogger).log(payload as Level,
                MessageBuilder.label(direction) + " WINDOW_UPDATE: " +
                        "streamId=" + streamId + " windowSizeIncrement=" + windowSizeIncrement
            )
        }
    }

    fun logSettings(direction: Int, settings: Settings) {
        if (isLoggable()) {
            val builder: StringBuilder = StringBuilder()
            builder
                .append(MessageBuilder.label(direction))
                .append(" SETTINGS: ack=false settings=")
            // EnumMap keeps the settings in enum declaration order. Only settings whose id is
            // marked set are included, and each value is read from the values array at index id.
            val mc = EnumMap<Http2Setting, Int?>(Http2Setting::class.java)
            for (each in Http2Setting.values()) {
                if (settings.isSet(each.id)) {
                    val value = (settings.values as IntArray)[each.id]
                    mc[each] = value
                }
            }
            builder.append(mc.toString())
            (holder as JulLogger).log(payload as Level, builder.toString())
        }
    }

    fun logPing(direction: Int, buffer2: Long) {
        if (isLoggable()) {
            (holder as JulLogger).log(payload as Level,
                MessageBuilder.label(direction) + " PING: ack=false bytes=" + buffer2
            )
        }
    }

    fun logGoAway(direction: Int, lastGoodStreamId: Int, errorCode: ErrorCode?, debugData: ByteString) {
        if (isLoggable()) {
            // The length comes from the original bytes, while the hex dump is made from a copy
            // written into a fresh buffer, so debugData itself is not read by abbreviateBuffer.
            val length = debugData.size()
            val buffer = Buffer()
            buffer.write(debugData)
            (holder as JulLogger).log(payload as Level, MessageBuilder.label(direction) + " GO_AWAY: lastStreamId=" + lastGoodStreamId
                + " errorCode=" + errorCode + " length=" + length + " bytes=" + abbreviateBuffer(buffer))
        }
    }

    fun logRstStream(direction: Int, streamId: Int, errorCode: ErrorCode?) {
        if (isLoggable()) {
            (holder as JulLogger).log(payload as Level, (MessageBuilder.label(direction) + " RST_STREAM: streamId=" + streamId
                + " errorCode=" + errorCode))
        }
    }

    /**
     * Unlike logGoAway, this passes the caller's buffer straight to abbreviateBuffer without
     * copying it.
     */
    fun logData(direction: Int, streamId: Int, buffer: Buffer, byteCount: Int, inFinished: Boolean) {
        if (isLoggable()) {
            (holder as JulLogger).log(payload as Level, (MessageBuilder.label(direction) + " DATA: streamId=" + streamId
                + " endStream=" + inFinished + " length=" + byteCount + " bytes=" + abbreviateBuffer(
                    buffer)))
        }
    }

    /**
     * Drops the pending registration from the registry's pending collection once the task completes,
     * whether it succeeded or not.
     */
    override fun onComplete(task: Task<*>) {
        (payload as RegistrationRegistry).pending.remove(holder as PendingRegistration)
    }

    companion object {
        /**
         * putHeader drops null values, so any missing field means its header is left out. The
         * installation id is the exception: installIdProvider is asserted non-null and throws if
         * it is absent.
         */
        fun addCrashlyticsHeaders(request: HttpRequest, appData: SettingsRequest) {
            putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", appData.googleAppId)
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.2.1")
            putHeader(request, "Accept", "application/json")
            putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", appData.deviceModel)
            putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", appData.osBuildVersion)
            putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", appData.osDisplayVersion)
            putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", appData.installIdProvider!!.currentId().id)
        }

        /**
         * Converts a shape spec into pixel-based ShapeDetails. The border width is null when there
         * is no border or no width, and its unit defaults to DP. Item width, height and corner
         * radius go through sizeToPx, the fill color falls back to fallbackShape, and spacing is
         * passed through unchanged as the scale argument.
         */
        fun createCornersShape(t5: ShapeSpec, metrics: DisplayMetrics, h: ExpressionResolver, fallbackShape: Expression, spacing: Float): ShapeDetails {
            val borderWidthUnit =
                (t5.border
                    ?.unit
                    ?.evaluate(h) as SizeUnit?)
                    ?: SizeUnit.DP
            val borderWidth = run {
                val border = t5.border
                val widthExpression = border?.width
                if (border == null || widthExpression == null) {
                    return@run null
                }
                val widthValue = (widthExpression.evaluate(h) as Number).toDouble()
                // The unit's ordinal selects the TypedValue complex unit.
                val complexUnit = when (borderWidthUnit.ordinal) {
                    0 -> TypedValue.COMPLEX_UNIT_DIP
                    1 -> TypedValue.COMPLEX_UNIT_SP
                    2 -> TypedValue.COMPLEX_UNIT_PX
                    else -> throw StyleException(12, false)
                }
                // For example, a width of 2 dp at density 3.0 gives 6.0 from applyDimension, which
                // rounds to 6.
                val width =
                    OutputDeviceType.round(TypedValue.applyDimension(complexUnit,
                        widthValue.toFloat(),
                        metrics))
                return@run width
            }

            val color = t5.color ?: fallbackShape

            return DimensionUtils.createRoundedShape(
                (color.evaluate(h) as Number).toInt(),
                DimensionUtils.sizeToPx(t5.itemWidth, metrics, h),
                DimensionUtils.sizeToPx(t5.itemHeight, metrics, h),
                DimensionUtils.sizeToPx(t5.cornerRadius, metrics, h),
                spacing,
                borderWidth?.toFloat(),
                t5.border?.color?.evaluate(h) as Int?
            )
        }

        /**
         * Picks the active shape in a fixed priority order: activeItemShape at scale 1; else
         * inactiveItemShape scaled by 1/spaceBetweenCenters; else minimumItemShape scaled by
         * activeItemScale; else the generic itemShape. For example, a spaceBetweenCenters of 1.25
         * applies 0.8 to the inactive spec.
         */
        fun applyIndicatorStyle(chart: ChartView, resolver: ExpressionResolver, style: IndicatorStyle) {
            val displayMetrics = chart.resources.displayMetrics

            val spaceBetweenCenters = (style.activeItemSize.evaluate(resolver) as Number).toDouble().toFloat()
            val activeItemScale = (style.minimumItemSize.evaluate(resolver) as Number).toDouble().toFloat()
            val itemSize = style.activeItemColor

            val itemShape1 = style.inactiveItemShape
            val activeItemShape = style.activeItemShape
            val activeItemStyle = style.minimumItemShape

            val itemCornerSize = style.itemCornerSize

            // Only the fallback branch can produce a plain ItemShape, and only for a circle; a
            // rectangle still goes through createCornersShape.
            val activeItem: UiModeHolder = if (activeItemShape != null)
                createCornersShape(activeItemShape, displayMetrics, resolver, itemSize, 1.0f)
            else if (itemShape1 != null)
                createCornersShape(
                    itemShape1,
                    displayMetrics,
                    resolver,
                    itemSize,
                    1 / spaceBetweenCenters
                )
            else if (activeItemStyle != null)
                createCornersShape(
                    activeItemStyle,
                    displayMetrics,
                    resolver,
                    itemSize,
                    activeItemScale
                )
            else when (val itemShape = style.itemShape) {
                is RectShape -> createCornersShape(itemShape.value, displayMetrics, resolver, itemSize, 1.0f)
                is CircleShape -> {
                    val radius = DimensionUtils.sizeToPx(itemShape.value.radius, displayMetrics, resolver)
                    ItemShape(
                        (itemSize.evaluate(resolver) as Number).toInt(),
                        CornerSize(radius * 1.0f)
                    )
                }

                else -> throw StyleException(12, false)
            }

            // When there is no inactive spec, the inactive item is the active shape scaled by
            // spaceBetweenCenters and recoloured. With the 1/spaceBetweenCenters case above, this
            // returns the shape to roughly its original spec size.
            val inactiveItem =
                if (itemShape1 != null)
                    createCornersShape(itemShape1, displayMetrics, resolver, style.inactiveItemColor, 1.0f)
                else
                    adjustShape(activeItem, spaceBetweenCenters, style.inactiveItemColor.evaluate(resolver) as Int?)

            // Passing null keeps the active item's color for the minimum item.
            val minimumItem =
                if (activeItemStyle != null)
                    createCornersShape(activeItemStyle, displayMetrics, resolver, itemSize, 1.0f)
                else
                    adjustShape(activeItem, activeItemScale, null)

            // Maps WORM to 2 and SLIDER to 3; every other animation kind becomes 1.
            val type = when (style.animation.evaluate(resolver) as IndicatorKind) {
                IndicatorKind.WORM -> 2
                IndicatorKind.SLIDER -> 3
                else -> 1
            }

            // Without explicit corners, rounded corners built from itemCornerSize are used.
            val itemCorners = (style.itemCorners
                ?: RoundedCorners(CornerRadii(itemCornerSize))).let {
                when (it) {
                    is RoundedCorners -> FixedCorner(DimensionUtils.dimensionToPx(it.value.size, displayMetrics, resolver))
                    is CutCorners -> {
                        val radius = DimensionUtils.dimensionToPx(it.value.size, displayMetrics, resolver)
                        // A count outside the int range is pinned to its edge, so 5,000,000,000
                        // becomes Int.MAX_VALUE instead of wrapping.
                        val count = (it.value.count.evaluate(resolver) as Number).toLong()
                        // Clamps the count to the int range.
                        ItemCorners(
                            count.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt(),
                            radius
                        )
                    }

                    else -> throw StyleException(12, false)
                }
            }

            chart.setStyle(
                ShapeStyle(
                    type,
                    inactiveItem,
                    activeItem,
                    minimumItem,
                    itemCorners
                )
            )
        }

        /**
         * Always sets build_version, display_version and source, where source is stringified,
         * possibly as "null". The instance key is added only when the id is neither null nor
         * empty.
         */
        fun buildAppInfoMap(appData: SettingsRequest): HashMap<String, String?> {
            val appInfoMap = HashMap<String, String?>()
            appInfoMap["build_version"] = appData.buildVersion
            appInfoMap["display_version"] = appData.displayVersion
            appInfoMap["source"] = appData.source.toString()
            val gmpAppId = appData.instanceId
            if (!TextUtils.isEmpty(gmpAppId)) {
                appInfoMap["instance"] = gmpAppId
            }
            return appInfoMap
        }

        fun putHeader(request: HttpRequest, key: String, value: String?) {
            if (value != null) {
                (request.headers as HashMap<String, String>).put(key, value)
            }
        }

        /**
         * Rebuilds the shape with an optional color override; a null integer keeps the shape's own
         * color. For ShapeDetails, f becomes the scale argument of createRoundedShape, the same
         * slot spacing fills in createCornersShape. For ItemShape, f multiplies the corner radius
         * directly. A null shape or any other type throws StyleException.
         */
        fun adjustShape(shape: UiModeHolder?, f: Float, integer: Int?): UiModeHolder {
            if (shape is ShapeDetails) {
                val c = integer ?: shape.color
                val h = shape.size
                return DimensionUtils.createRoundedShape(c, h.width, h.height, h.radius, f, shape.borderWidth, shape.borderColor)

            } else if (shape is ItemShape) {
                val color = integer ?: shape.color
                return ItemShape(color, CornerSize(shape.corner.radius * f))
            }
            throw StyleException(12, false)
        }

        /**
         * Handles only sequences, which it converts recursively into nested sets, and fades; every
         * other spec type throws StyleException.
         */
        fun toSequenceTransition(spec: TransitionSpec, h: ExpressionResolver): Transition {
            if (spec is SequenceSpec) {
                val set = TransitionSet()
                (spec.value.items as List<TransitionSpec>).forEach { set.addTransition(toSequenceTransition(it, h)) }
                return set
            }
            if (spec is FadeSpec) {
                val fade = DefaultTransition()
                val timing = spec.value
                val duration: Long = (timing.duration.evaluate(h) as Number).toLong()
                val startDelay: Long = (timing.startDelay.evaluate(h) as Number).toLong()
                val interpolator = timing.interpolator.evaluate(h) as InterpolationType

                fade.duration = duration
                fade.startDelay = startDelay
                fade.interpolator = Logger.toInterpolator(interpolator)

                return fade
            }

            throw StyleException(12, false)
        }

        /**
         * Buffers of up to 64 bytes are dumped in full as hex. Longer ones show only the first 64
         * bytes followed by "...", so a 100-byte buffer gives 128 hex characters plus the marker.
         */
        fun abbreviateBuffer(buffer: Buffer): String {
            val size = buffer.size
            if (size <= 64L) return buffer.readAll().hex()
            return buffer.readBytes(kotlin.math.min(size, 64L).toInt()).hex() + "..."
        }
    }

    /**
     * Requires a kind 0 instance, whose payload resolves item ids to targets. Transitions are
     * added to one set in three groups: out-transitions of the old tree, then change transitions,
     * then in-transitions of the new tree. Items lacking an id or the relevant spec are skipped.
     */
    fun buildTransitionSet(oldTree: ItemIterable?, newTree: ItemIterable?, oldH: ExpressionResolver, newH: ExpressionResolver): TransitionSet {
        val set = TransitionSet()
        set.setOrdering(0)

        val repository = payload as TargetResolver

        if (oldTree != null) {
            val items = ArrayList<Transition>()
            val iterator = ItemIterator(oldTree)
            while (iterator.hasNext()) {
                val pair = iterator.next() as ItemEntry
                val identifier = pair.item.value().getId()
                val spec = pair.item.value().transitionOut()
                if (identifier != null && spec != null) {
                    // Mode 2: items leaving the old tree.
                    val t = toTransition(spec, 2, oldH)
                    t.addTarget(repository.resolve(identifier))
                    items.add(t)
                }
            }
            TransitionUtils.addAll(set, items)
        }

        // Change transitions run only when both trees exist. They are read from the old tree's
        // items and evaluated with the old resolver.
        if (oldTree != null && newTree != null) {
            val items = ArrayList<Transition>()
            val iterator = ItemIterator(oldTree)
            while (iterator.hasNext()) {
                val pair = iterator.next() as ItemEntry
                val identifier = pair.item.value().getId()
                val spec = pair.item.value().transitionChange()
                if (identifier != null && spec != null) {
                    val t = toSequenceTransition(spec, oldH)
                    t.addTarget(repository.resolve(identifier))
                    items.add(t)
                }
            }
            TransitionUtils.addAll(set, items)
        }

        if (newTree != null) {
            val items = ArrayList<Transition>()
            val iterator = ItemIterator(newTree)
            while (iterator.hasNext()) {
                val pair = iterator.next() as ItemEntry
                val identifier = pair.item.value().getId()
                val spec = pair.item.value().transitionIn()
                if (identifier != null && spec != null) {
                    // Mode 1: items entering with the new tree.
                    val t = toTransition(spec, 1, newH)
                    t.addTarget(repository.resolve(identifier))
                    items.add(t)
                }
            }
            TransitionUtils.addAll(set, items)
        }

        return set
    }

    /**
     * GroupItem recurses with the same visibility mode, and each leaf sets its mode, duration,
     * start delay and interpolator from its own spec. Any other spec type throws StyleException.
     */
    fun toTransition(spec: ItemSpec, visibility: Int, h: ExpressionResolver): Transition {
        return when (spec) {
            is GroupItem -> {
                val set = TransitionSet()
                (spec.value.items as List<ItemSpec>).forEach {
                    val transition = toTransition(it, visibility, h)
                    // Grows the set's duration to cover the longest child, counting start delay.
                    // For example, children with (delay 100, duration 200) and (delay 0, duration
                    // 250) raise it to 300 when it starts lower.
                    set.setDuration(kotlin.math.max(set.duration, transition.startDelay + transition.duration))
                    set.addTransition(transition)
                }
                set
            }

            is FadeItem -> {
                val value = (spec.value.alpha.evaluate(h) as Number).toDouble().toFloat()
                val fade = FadeTransition(value)
                fade.setMode(visibility)
                val fadeData = spec.value
                fade.duration = (fadeData.duration.evaluate(h) as Number).toLong()
                fade.startDelay = (fadeData.startDelay.evaluate(h) as Number).toLong()
                fade.interpolator = Logger.toInterpolator(fadeData.interpolator.evaluate(h) as InterpolationType)
                fade
            }

            is ScaleItem -> {
                val newScale = (spec.value.scale.evaluate(h) as Number).toDouble().toFloat()
                val scaleData = spec.value
                val pivotX = (scaleData.pivotX.evaluate(h) as Number).toDouble().toFloat()
                val pivotY = (scaleData.pivotY.evaluate(h) as Number).toDouble().toFloat()
                val scale = ScaleTransition(newScale, pivotX, pivotY)
                scale.setMode(visibility)
                scale.duration = (scaleData.duration.evaluate(h) as Number).toLong()
                scale.startDelay = (scaleData.startDelay.evaluate(h) as Number).toLong()
                scale.interpolator = Logger.toInterpolator(scaleData.interpolator.evaluate(h) as InterpolationType)
                scale
            }

            is ImageItem -> {
                // Ordinals 0 to 3 map to left, top, right and bottom; any other value throws
                // StyleException.
                fun getGravity(alignment: Alignment): Int {
                    return when (alignment.ordinal) {
                        0 -> Gravity.LEFT
                        1 -> Gravity.TOP
                        2 -> Gravity.RIGHT
                        3 -> Gravity.BOTTOM
                        else -> throw StyleException(12, false)
                    }
                }
                val distance = spec.value.distance
                // A missing distance passes -1 as the size. A present one is converted with the
                // display metrics of the context in holder, which needs a kind 0 instance.
                val proportionalSize = if (distance != null) {
                    val displayMetrics = (holder as Context).resources.displayMetrics
                    DimensionUtils.lengthToPx(distance, displayMetrics, h)
                } else {
                    -1
                }
                val imageSpec = spec.value
                val image: ChangeBoundsTransition = ChangeBoundsTransition(
                    proportionalSize,
                    getGravity(imageSpec.edge.evaluate(h) as Alignment))
                image.setMode(visibility)
                image.duration = (imageSpec.duration.evaluate(h) as Number).toLong()
                image.startDelay = (imageSpec.startDelay.evaluate(h) as Number).toLong()
                image.interpolator = Logger.toInterpolator(imageSpec.interpolator.evaluate(h) as InterpolationType)
                image
            }

            else -> throw StyleException(12, false)
        }
    }
}
