package app.dispatch

import adconfig.AdParams
import adload.LoadRequest
import adstore.AdRegistry
import analytics.ConnectorRegistry
import android.content.BroadcastReceiver
import android.net.Uri
import android.os.*
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.profileinstaller.ProfileInstallReceiver
import apierrors.StatusException
import appset.AppSetIdClient
import campaigns.Campaign
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.TelemetryData
import comparison.*
import exceptions.StyleException
import evaluable.*
import evaluable.ValueType.*
import fallbackads.FallbackRewardedAd
import fiam.*
import kotlinx.coroutines.*
import mappers.PairMapper
import modules.*
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import primaryads.*
import screens.OverlayFragment
import secondaryads.SecondaryRewardedAd
import stream.BufferEmitter
import tasks.*
import telemetry.*
import ui.UiModeHolder
import java.io.IOException
import java.util.concurrent.CancellationException

@RunWith(RobolectricTestRunner::class)
class TaggedHandlerTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private fun done(v: Any?) = DefaultTask<Any?>().apply { setResult(v) }
    private fun failed(e: Exception) = DefaultTask<Any>().apply { setException(e) }
    private inline fun <reified E : Throwable> thrown(crossinline f: () -> Unit): E = assertThrows(E::class.java) { f() }

    @Test
    fun typeHelpers() {
        // Kind 28 defaults to an empty JSONArray and kind 29 to Uri.EMPTY.
        assertEquals(0, (TaggedHandler(28).getValue() as JSONArray).length())
        assertSame(Uri.EMPTY, TaggedHandler(29).getValue())
        assertTrue(TaggedHandler(29).matchesType(Uri.parse("https://x")))
        // matchesType checks the runtime type, so JSON text held in a String does not count as an
        // array.
        assertFalse(TaggedHandler(28).matchesType("[]"))
    }

    @Test
    fun profileResults() {
        val receiver = ProfileInstallReceiver()
        // The receiver needs a pending result before it can set a result code.
        receiver.pendingResult = BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0)
        val h = TaggedHandler(receiver, 0)
        h.onResultReceived(2, null)
        val io = IOException("x")
        h.onResultReceived(7, io)
        h.onProfileCompressed()
        // The code from the last result call, 7, stays as the result code.
        assertEquals(7, receiver.resultCode)
        // Priority 3 is DEBUG and 6 is ERROR. Code 2 logs as already installed; code 7 logs as an
        // IO error with its exception attached.
        assertEquals(listOf(Triple(3, "RESULT_ALREADY_INSTALLED", null), Triple(6, "RESULT_IO_EXCEPTION", io),
            Triple(3, "DIAGNOSTIC_PROFILE_IS_COMPRESSED", null)),
            ShadowLog.getLogsForTag("ProfileInstaller").map { Triple(it.type, it.msg, it.throwable) })
    }

    private fun await(task: DefaultTask<*>) =
        runBlocking { suspendCancellableCoroutine<Any?> { TaggedHandler(it, 0).onComplete(task) } }

    @Test
    fun onCompleteResumes() {
        assertEquals("v", await(done("v")))
        val io = IOException()
        assertSame(io, thrown<IOException> { await(failed(io)) })
        // A canceled task cancels the coroutine, which surfaces as CancellationException.
        thrown<CancellationException> { await(DefaultTask<Any?>().apply { canceled = true }) }
    }

    @Test
    fun appSetIdRecovery() {
        val fallback = AppSetIdClient(context, null)
        val h = TaggedHandler(AppSetIdClient(context, fallback), 0)
        fun status(code: Int) = failed(StatusException(Status(code, null)))
        // Status 43001 retries through the fallback client and returns that client's result.
        assertEquals(fallback.requestAppSetId().result, h.recoverAppSetId(status(43001)).result)
        fun message(code: Int) = h.recoverAppSetId(status(code)).exception!!.message
        // Statuses 43000 and 15 become exceptions with fixed messages.
        assertEquals("Failed to get app set ID due to an internal error. Please try again later.", message(43000))
        assertEquals("The operation to get app set ID timed out. Please try again later.", message(15))
        // Any other status, a success, or a failure without a status passes through unchanged.
        for (t in listOf(status(8), done("id"), failed(IOException()))) assertSame(t, h.recoverAppSetId(t))
    }

    @Test
    fun insetsAppliedOnce() {
        var layouts = 0
        val layout = object : CoordinatorLayout(context) { override fun requestLayout() { layouts++ } }
        val insets = WindowInsetsCompat(24)
        val h = TaggedHandler(layout, 0)
        // Resets the count so layouts done while building the view are not counted.
        layouts = 0
        assertSame(insets, h.onApplyWindowInsets(layout, insets))
        // A second call with equal insets adds no layout, so the count stays at the first call's
        // two.
        h.onApplyWindowInsets(layout, WindowInsetsCompat(24))
        assertTrue(layout.mDrawStatusBarBackground && !layout.willNotDraw() && layout.mLastInsets === insets)
        assertEquals(2, layouts) // one for the drawing flag, one asked for by the listener
        val child = View(context).apply { fitsSystemWindows = true }
        layout.addView(child)
        val taken = WindowInsetsCompat(0, true)
        (child.layoutParams as CoordinatorLayout.LayoutParams).mBehavior = object : CoordinatorLayout.Behavior() {
            override fun onApplyWindowInsets(coordinatorLayout: CoordinatorLayout, child: View, insets: WindowInsetsCompat) = taken
        }
        // A child that fits system windows gets the insets through its behavior, and the
        // behavior's result is returned.
        assertSame(taken, h.onApplyWindowInsets(layout, WindowInsetsCompat(10)))
    }

    @Test
    fun evaluation() {
        @Suppress("UNCHECKED_CAST")
        fun compare(operator: ComparisonOperator, left: Comparable<*>, right: Comparable<*>) = object : Expression() {
            override fun evaluate(evaluator: TaggedHandler) = TaggedHandler.evaluateComparison(
                operator, left as Comparable<Comparable<*>?>, right as Comparable<Comparable<*>?>)
        }
        val h = TaggedHandler(0)
        assertEquals(true, h.evaluateExpression(compare(Less, 1L, 2L)))
        assertEquals(false, h.evaluateExpression(compare(GreaterOrEqual, "a", "b")))
        val other = compare(object : ComparisonOperator() {}, 1L, 2L)
        // An unknown operator fails as an EvaluationException wrapping a StyleException.
        assertTrue(thrown<EvaluationException> { h.evaluateExpression(other) }.cause is StyleException)
        val own = EvaluationException("own", null)
        // An EvaluationException thrown by the expression is rethrown as it is, not wrapped.
        assertSame(own, thrown<EvaluationException> {
            h.evaluateExpression(object : Expression() { override fun evaluate(evaluator: TaggedHandler) = throw own })
        })
    }

    @Test
    fun apply() {
        val campaign = Campaign()
        val h = TaggedHandler(object : PairMapper {}, 25)
        assertEquals(TriggeredCampaign("k", campaign), h.apply(arrayOf<Any?>("k", campaign)))
        // Kind 25 needs exactly two elements.
        assertEquals("Array of size 2 expected but got 3",
            thrown<IllegalArgumentException> { h.apply(arrayOf<Any?>("k", campaign, 1)) }.message)
        val list = arrayListOf(3, 1, 2)
        // The list is sorted in place and the same instance is returned.
        assertSame(list, TaggedHandler(naturalOrder<Int>(), 0).apply(list))
        assertEquals(listOf(1, 2, 3), list)
    }

    @Test
    fun rewards() {
        val earned = ArrayList<Int>()
        val item = object : RewardItem { override fun getType() = "c"; override fun getAmount() = 1 }
        // Tags 5, 15 and 6 each pass the reward to their own ad's callback.
        TaggedHandler(PrimaryRewardedAd { earned += 1 }, 5).onUserEarnedReward(item)
        TaggedHandler(SecondaryRewardedAd { earned += 2 }, 15).onUserEarnedReward(item)
        TaggedHandler(FallbackRewardedAd { earned += 3 }, 6).onUserEarnedReward(item)
        assertEquals(listOf(1, 2, 3), earned)
    }

    @Test
    fun analyticsEvents() {
        val subscription = AnalyticsSubscription(ConnectorRegistry())
        val emitter = BufferEmitter()
        TaggedHandler(subscription, 0).subscribeToAnalytics(emitter)
        val listener = subscription.registrations.listeners[subscription.handle]!!
        val b = Bundle().apply { putString("events", "e1") }
        listener.onEventsReceived(1, b)
        listener.onEventsReceived(2, b)
        // Only code 2 forwards events to the emitter; code 1 is ignored.
        assertEquals(listOf("e1"), emitter.buffer.toList())
        // Code 2 with a null Bundle throws.
        thrown<NullPointerException> { listener.onEventsReceived(2, null) }
    }

    @Test
    fun telemetrySent() {
        val sent = ArrayList<Any?>()
        val client = TelemetryClient(TelemetryServiceProxy(object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("svc")
                // Records the code, flags and reply, then two ints read from the data.
                return sent.addAll(listOf(code, flags, reply, data.readInt(), data.readInt()))
            }
        }, "svc"))
        val source = TaskCompletion()
        TaggedHandler(TelemetryData(7), 0).sendTelemetry(client, source)
        TaggedHandler(null, 0).sendTelemetry(client, TaskCompletion())
        // Both sends use code 1 with one-way flag 1 and no reply. With telemetry data the ints are
        // 1 and 7; without it they are 0 and 0.
        assertEquals(listOf(1, 1, null, 1, 7, 1, 1, null, 0, 0), sent)
        // The completion source succeeds once the data is sent.
        assertTrue(source.task.isSuccessful)
    }

    @Test
    fun adCache() {
        val registry = AdRegistry()
        val ad = PrimaryAd()
        TaggedHandler(LoadRequest(registry, AdParams("k"), ad), 2).registerCallback()
        // Tag 2 stores the loaded ad under its params' key.
        assertSame(ad, registry.loadedAds["k"])
    }

    @Test
    fun buildComponent() {
        val c = TaggedHandler(ClientModule("p", "d", "s"), 0).buildComponent()
        assertTrue(c.directProvider is ModuleProvider)
        assertEquals(listOf("p", "s", "d"), listOf(c.primaryProvider, c.secondaryProvider, c.directProvider).map { it!!.get() })
        // The first list item of each of the other providers is its index: repository 2, cache 3,
        // loader 0, handler 1.
        assertEquals(listOf(2, 3, 0, 1), listOf(c.repositoryProvider, c.cacheProvider, c.loaderProvider, c.handlerProvider)
            .map { (it!!.get() as List<*>)[0] })
        // Building without a module fails with IllegalStateException.
        assertEquals("modules.ClientModule must be set", thrown<IllegalStateException> { TaggedHandler(null, 0).buildComponent() }.message)
    }

    @Test
    fun toStringForTags10And11() {
        val frag = OverlayFragment()
        val h = TaggedHandler(frag, 11)
        // Only tag 11 appends the fragment to the default Object text.
        assertEquals("app.dispatch.TaggedHandler@${Integer.toHexString(h.hashCode())}{fragment=$frag}", h.toString())
        assertFalse("{" in TaggedHandler(frag, 12).toString())
    }

    @Test
    fun coercion() {
        fun coerce(t: ValueType, vararg v: Any?) =
            TaggedHandler.coerceListTypes(UiModeHolder(listOf(UiModeHolder.Argument(t))), arrayListOf(*v))
        // NUMBER arguments turn Longs into Doubles; INTEGER arguments keep them as Longs.
        assertEquals(listOf(3.0, 4.0), coerce(NUMBER, 3L, 4L))
        assertEquals(listOf(3L, 4L), coerce(INTEGER, 3L, 4L))
        // A null or an unsupported value fails, and the message names its type.
        assertEquals("Unable to find type for null", thrown<EvaluationException> { coerce(NUMBER, null) }.message)
        assertEquals("Unable to find type for java.lang.Object", thrown<EvaluationException> { coerce(NUMBER, Any()) }.message)
    }
}
