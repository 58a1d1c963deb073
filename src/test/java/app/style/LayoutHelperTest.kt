package app.style

import android.graphics.Color
import android.os.*
import android.transition.ChangeBounds
import android.util.Log
import android.view.Gravity
import app.settings.SettingsRequest
import app.telemetry.MultiPurposeHandler
import buffers.*
import cancellation.CancellationToken
import charts.ChartView
import com.google.android.gms.cloudmessaging.zzd
import diskcache.Lock
import errors.ErrorCode
import exceptions.StyleException
import div.expression.ExpressionResolver
import expressions.Expression
import installations.Installations
import model.*
import network.HttpRequest
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import recycle.Key
import responses.SettingsResponse
import settings.DefaultSettingsTransform
import shapes.*
import targets.TargetResolver
import telemetry.PendingRegistration
import telemetry.RegistrationRegistry
import transition.TransitionSet
import transitions.*
import java.util.concurrent.*
import java.util.logging.*
import java.util.logging.Handler

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class LayoutHelperTest {
    private val URL = "http://s.test"
    private val r = object : ExpressionResolver {}
    private fun e(v: Any?) = Expression(v)
    private fun dp(v: Number) = FixedSize(e(v), e(SizeUnit.DP))
    private fun fade(alpha: Double, duration: Long, delay: Long) = FadeItem(e(alpha), e(duration), e(delay), e(InterpolationType.LINEAR))

    @Test
    fun defaultKindPairsProcessors() {
        // Kind 3 pairs the two processors: the payload handler must target the very object held in
        // holder.
        val helper = LayoutHelper(3)
        assertSame(helper.holder, (helper.payload as MultiPurposeHandler).target)
    }

    @Test
    fun groupedLruMap() {
        val offered = ArrayList<Key>()
        data class SizeKey(val size: Int) : Key {
            override fun offer() { offered += this }
            override fun toString() = "$size"
        }
        val map = LayoutHelper(5)
        // SizeKey is a data class, so the second SizeKey(1) is equal to the first and lands in the
        // same group.
        map.addToEntry(SizeKey(1), "x1")
        map.addToEntry(SizeKey(1), "x2")
        // Adding under an already present key offers the incoming key back once instead of keeping
        // it.
        assertEquals(1, offered.size)
        map.addToEntry(SizeKey(2), "y")
        // Each group prints as key:count, so {1:2} means two values are queued under key 1.
        assertEquals("GroupedLinkedMap( {1:2}, {2:1} )", map.toString())
        // pollEntry returns the newest value for the key, so x2 comes back before x1.
        assertEquals("x2", map.pollEntry(SizeKey(1)))
        // pollEntry just touched key 1, so key 2 is least recently used and is evicted first.
        assertEquals("y", map.pollEvictable())
        assertEquals("x1", map.pollEvictable())
        // Once a group's last value is evicted, its key is offered back as well.
        assertEquals(SizeKey(2), offered.last())
        // An empty map yields null and prints with an empty body.
        assertNull(map.pollEvictable())
        assertEquals("GroupedLinkedMap(  )", map.toString())
    }

    @Test
    fun releaseLock() {
        val helper = LayoutHelper(6)
        // One interested thread and a held lock let a single release drop the count to zero,
        // unlock and pool the lock.
        val lock = Lock().apply { interestedThreads = 1; lock.lock() }
        val locks = helper.holder as HashMap<String, Lock>
        locks["k"] = lock
        helper.releaseLock("k")
        assertTrue(locks.isEmpty())
        assertSame(lock, (helper.payload as pools.Pool).queue.peek())
        assertFalse((lock.lock as java.util.concurrent.locks.ReentrantLock).isLocked)
        // The entry was removed by the first release, so releasing again fails the null check.
        assertEquals("Argument must not be null", assertThrows(NullPointerException::class.java) { helper.releaseLock("k") }.message)
        // A fresh Lock has no interested threads, so releasing it is rejected.
        locks["k"] = Lock()
        assertTrue(assertThrows(IllegalStateException::class.java) { helper.releaseLock("k") }.message!!
            .startsWith("Cannot release a lock that is not held, safeKey: k"))
    }

    @Test
    fun messengerFromBinder() {
        // With a null owner, queryLocalInterface finds nothing, so only the descriptor string
        // picks the wrapper.
        fun binder(descriptor: String) = Binder().apply { attachInterface(null, descriptor) }
        assertTrue(LayoutHelper(binder("android.os.IMessenger")).holder is Messenger)
        assertTrue(LayoutHelper(binder("com.google.android.gms.iid.IMessengerCompat")).payload is zzd)
        // An unknown descriptor is refused with RemoteException.
        assertThrows(RemoteException::class.java) { LayoutHelper(binder("other")) }
    }

    @Test
    fun cancel() {
        val ex = Executors.newSingleThreadScheduledExecutor()
        // The hour-long delay keeps the future pending so its cancellation can be observed.
        val future = ex.schedule({}, 1, TimeUnit.HOURS)
        val token = CancellationToken()
        LayoutHelper(token, future).cancel()
        assertTrue(token.cancelled && future.isCancelled)
        ex.shutdownNow()
    }

    @Test
    fun completionRemovesRegistration() {
        val registry = RegistrationRegistry()
        val reg = PendingRegistration()
        registry.pending.add(reg)
        LayoutHelper(registry, reg).onComplete(tasks.TaskCompletion().apply { setResult(null) }.task)
        assertTrue(registry.pending.isEmpty())
    }

    @Test
    fun http2FrameLog() {
        val logger = Logger.getLogger(http2.Http2::class.java.name)
        val logs = ArrayList<String>()
        logger.addHandler(object : Handler() {
            override fun publish(record: LogRecord) { logs.add(record.message) }
            override fun flush() = Unit
            override fun close() = Unit
        })
        val h2 = LayoutHelper(Level.FINE)
        h2.logRstStream(0, 5, ErrorCode.CANCEL)
        // The logger is still at its inherited level, so FINE records are dropped.
        assertTrue(logs.isEmpty())
        logger.level = Level.ALL
        h2.logRstStream(0, 5, ErrorCode.CANCEL)
        h2.logSettings(1, frames.Settings().set(3, 100))
        val data = Buffer().apply { write(ByteString("abc".toByteArray())) }
        h2.logData(0, 3, data, 3, true)
        // Resetting to null restores the inherited level for later tests.
        logger.level = null
        assertEquals(listOf("INBOUND RST_STREAM: streamId=5 errorCode=CANCEL",
            "OUTBOUND SETTINGS: ack=false settings={MAX_CONCURRENT_STREAMS=100}",
            "INBOUND DATA: streamId=3 endStream=true length=3 bytes=616263"), logs)
        // Logging the payload must not consume it; all 3 bytes remain.
        assertEquals(3L, data.size)
        val big = Buffer().apply { write(ByteString(ByteArray(100))) }
        // A 100-byte payload is hex-dumped only up to 64 bytes, then marked with "...".
        assertEquals("00".repeat(64) + "...", LayoutHelper.abbreviateBuffer(big))
    }

    @Test
    fun parseSettings() {
        val fetch = LayoutHelper(URL, DefaultSettingsTransform())
        // Any success status is accepted, not only 200: 203 parses here.
        assertEquals(1, fetch.parseSettings(SettingsResponse(203, "{\"a\":1}"))!!.getInt("a"))
        assertNull(fetch.parseSettings(SettingsResponse(500, "{}")))
        // A body that is not JSON yields null and is logged with its content.
        assertNull(fetch.parseSettings(SettingsResponse(200, "oops")))
        val errors = ShadowLog.getLogsForTag("FirebaseCrashlytics").filter { it.type == Log.ERROR }.map { it.msg }
        assertEquals(listOf("Settings request failed; (status: 500) from $URL",
            "Failed to parse settings JSON from $URL", "Settings response oops"), errors)
        // A null URL is rejected at construction.
        assertThrows(IllegalArgumentException::class.java) { LayoutHelper(null, DefaultSettingsTransform()) }
    }

    @Test
    fun crashlyticsRequest() {
        val ids = Installations()
        val app = SettingsRequest().apply { googleAppId = "app"; source = 4; deviceModel = "Pixel"; installIdProvider = ids; instanceId = ""; displayVersion = "1.0"; buildVersion = "5" }
        val request = HttpRequest(URL)
        LayoutHelper.addCrashlyticsHeaders(request, app)
        // The installation-id header carries the provider's current id.
        assertEquals(mapOf("X-CRASHLYTICS-GOOGLE-APP-ID" to "app", "X-CRASHLYTICS-API-CLIENT-TYPE" to "android",
            "X-CRASHLYTICS-API-CLIENT-VERSION" to "19.2.1", "Accept" to "application/json",
            "X-CRASHLYTICS-DEVICE-MODEL" to "Pixel", "X-CRASHLYTICS-INSTALLATION-ID" to ids.currentId().id),
            request.headers)
        // Numeric fields such as source are turned into strings.
        assertEquals(mapOf("build_version" to "5", "display_version" to "1.0", "source" to "4"), LayoutHelper.buildAppInfoMap(app))
    }

    @Test
    fun indicatorStyle() {
        val chart = ChartView(RuntimeEnvironment.getApplication())
        // At xhdpi (density 2) the 4dp circle is 8px; the 2.0 and 0.5 scales give 16 and 4, and
        // the 10dp spacing gives 20.
        LayoutHelper.applyIndicatorStyle(chart, r, IndicatorStyle(e(2.0), e(0.5), e(Color.RED), e(Color.GRAY),
            e(IndicatorKind.WORM), dp(10), CircleShape(dp(4))))
        fun item(color: Int, r: Float) = ItemShape(color, CornerSize(r))
        assertEquals(ShapeStyle(2, item(Color.GRAY, 16f), item(Color.RED, 8f), item(Color.RED, 4f),
            FixedCorner(20f)), chart.shapeStyle)
        val spec = ShapeSpec(null, dp(10), dp(6), dp(3), ShapeBorder(null, e(2), e(Color.BLUE)))
        // The border width of 2 comes out as 4f at density 2.
        assertEquals(ShapeDetails(Color.GREEN, RoundedSize(10f, 6f, 3f), 4f, Color.BLUE),
            LayoutHelper.createCornersShape(spec, chart.resources.displayMetrics, r, e(Color.GREEN), 0.5f))
        // A missing shape is a StyleException, not a silent default.
        assertThrows(StyleException::class.java) { LayoutHelper.adjustShape(null, 1f, null) }
    }

    @Test
    fun transitions() {
        val targets = TargetResolver()
        val helper = LayoutHelper(RuntimeEnvironment.getApplication(), targets)
        val change = SequenceSpec(listOf(FadeSpec(e(150), e(10), e(InterpolationType.EASE))))
        val slide = ImageItem(null, e(Alignment.BOTTOM), e(300), e(0), e(InterpolationType.EASE_OUT))
        val old = ItemNode("root", items = listOf(ItemNode("a", transitionChange = change, transitionOut = slide)))
        val new = ItemNode(null, items = listOf(ItemNode("title", transitionIn = fade(0.5, 200, 0))))
        // The set lists the out transition of old items, then change transitions, then in
        // transitions of new items.
        val set = helper.buildTransitionSet(old, new, r, r)
        assertEquals(0, set.ordering)
        val out = set.getTransitionAt(0) as ChangeBoundsTransition
        // Bottom alignment of the slide maps to Gravity.BOTTOM.
        assertEquals(listOf(-1, Gravity.BOTTOM, 2), listOf(out.distance, out.edge, out.mode))
        val changed = (set.getTransitionAt(1) as TransitionSet).getTransitionAt(0) as ChangeBounds
        assertEquals(listOf(150L, 10L), listOf(changed.duration, changed.startDelay))
        val appear = set.getTransitionAt(2) as FadeTransition
        assertEquals(listOf(0.5f, 1, 200L), listOf(appear.alpha, appear.mode, appear.duration))
        val (a, t) = listOf("a", "title").map(targets::resolve)
        // Each transition targets its item's resolved id: a for out and change, title for in.
        assertEquals(listOf(a, a, t), (0..2).map { set.getTransitionAt(it).targetIds.single() })
        val group = helper.toTransition(GroupItem(listOf(fade(1.0, 200, 100), fade(1.0, 250, 0))), 1, r)
        // A group lasts as long as its longest child including delay: 100 + 200 = 300 beats 0 +
        // 250.
        assertEquals(300L, group.duration)
    }
}
