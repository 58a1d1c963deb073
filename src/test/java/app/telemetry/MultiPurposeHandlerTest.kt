package app.telemetry

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.crash.ExceptionHandler
import com.braranix.ffsensitivities.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.textfield.i_2
import database.DatabaseConnection
import database.Statement
import encoders.SessionEncoder
import events.EventSink
import menu.*
import navigation.NavigationController
import navigation.NavigationGraph
import navigation.NavigationNode
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper.idleMainLooper as idle
import reports.*
import requests.AdRequest
import responses.RequestResponse
import sessions.SessionData
import signals.SignalValue
import tasks.DefaultTask
import transport.JsonEncoding
import transport.SessionManager
import transportimpl.Transport
import transportimpl.TransportFactory
import traversal.ViewTraversalCallback
import uimode.UiModeHolder
import androidx.core.view.WindowInsetsCompat
import java.util.concurrent.TimeUnit
import app.telemetry.MultiPurposeHandler as MPH

@RunWith(RobolectricTestRunner::class)
class MultiPurposeHandlerTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val thread = Thread.currentThread()
    private val sent = ArrayList<String>()
    private val events = ArrayList<String>()
    private val sink = object : EventSink {
        override fun logEvent(origin: String, params: Bundle, name: String) { events.add("$origin $name ${params.getLong("timestamp")}") }
    }
    private val rc = ReportController(CrashWorkers(), ReportUploader { sent.add(it) }, MPH(sink, 9))

    @Test
    fun breadcrumbGoesToTheRegisteredSessionLog() {
        val h = MPH(1)
        // Breadcrumbs logged before a receiver is registered are dropped.
        h.logBreadcrumb(Bundle(), "dropped")
        val session = CrashSession(System.currentTimeMillis() - 1000, CrashWorkers())
        h.registerAnalyticsReceiver(AnalyticsReceiver(session))
        h.logBreadcrumb(Bundle().apply { putString("k", "v") }, "evt")
        // The log is written on the session worker, so it is drained before asserting.
        session.executors.worker.apply { shutdown(); awaitTermination(5, TimeUnit.SECONDS) }
        // Entries are the $A$ marker followed by JSON holding the name and parameters.
        assertTrue(session.log.single().endsWith(" \$A\$:{\"name\":\"evt\",\"parameters\":{\"k\":\"v\"}}"))
    }

    @Test
    fun cachedReportsAreSentOnlyWithSettings() {
        val h = MPH(ReportControllerHolder().apply { controller = rc }, 3)
        rc.reportUploader.cached.add("{}")
        rc.appExceptions.add(42L)
        // Without settings the call succeeds at once, yet nothing is sent and the pending result
        // stays open.
        assertTrue(h.sendCachedReports(null).isSuccessful)
        assertTrue(events.isEmpty() && !rc.pendingResult.task.isComplete)
        h.sendCachedReports(Any())
        // Waits for the last queued task so the send has finished.
        ReportSender.await(rc.executors.queue.tail)
        // Each recorded app exception becomes a clx _ae event carrying its timestamp, and the
        // cached report is uploaded.
        assertEquals(listOf("clx _ae 42", "{}"), events + sent)
        assertTrue(rc.pendingResult.task.isComplete)
    }

    @Test
    fun uncaughtExceptionIsReportedOrTimesOut() {
        val h = MPH(rc, 4)
        h.handleUncaughtException(ExceptionHandler(), thread, IllegalStateException("boom"))
        assertTrue(sent.single().contains("boom"))
        // A tail task that never completes forces the handler to wait out timeoutMillis.
        rc.executors.queue.tail = DefaultTask()
        ReportSender.timeoutMillis = 50
        h.handleUncaughtException(ExceptionHandler(), thread, IllegalStateException("late"))
        // The timeout is static, so it is restored for other tests.
        ReportSender.timeoutMillis = 4000
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").any { it.msg.startsWith("Cannot send reports. Timed out") })
    }

    @Test
    fun settingsParsedByVersion() {
        val h = MPH(handlers.SettingsHelper(1), 5)
        val v3 = h.parseSettings(JSONObject("{settings_version:3,cache_duration:60,features:{collect_reports:false}}"))
        assertFalse(v3.collectReports)
        // Version 3 reads cache_duration in seconds: 60 gives expiry about 60 000 ms ahead, with
        // slack for elapsed time.
        assertTrue(v3.expiresAt - System.currentTimeMillis() in 50_000..60_000)
        // Version 2 ignores features.collect_reports and keeps collection on.
        assertTrue(h.parseSettings(JSONObject("{settings_version:2,features:{collect_reports:false}}")).collectReports)
        // An empty object is rejected with JSONException.
        try { h.parseSettings(JSONObject()); throw AssertionError() } catch (e: JSONException) {}
    }

    @Test
    fun appBarKeepsInsetsOnlyWhenFitting() {
        val bar = AppBarLayout(ctx).apply { fitsSystemWindows = true; statusBarForeground = Any() }
        val insets = WindowInsetsCompat(24)
        // With fitsSystemWindows the insets are kept and the bar draws.
        assertTrue(MPH(bar, 7).onApplyWindowInsets(bar, insets) === insets)
        assertTrue(bar.lastInsets === insets && !bar.willNotDraw())
        bar.fitsSystemWindows = false
        MPH(bar, 7).onApplyWindowInsets(bar, insets)
        // Without it the stored insets are cleared and drawing is skipped.
        assertTrue(bar.lastInsets == null && bar.willNotDraw())
    }

    @Test
    fun swipeDismissMovesByDirection() {
        val view = TextView(ctx).apply { layout(0, 0, 200, 10) }
        val behavior = SwipeDismissBehavior<TextView>().apply { swipeDirection = 1 }
        // Direction 1 moves the view left by its own width (-200) and fades it to 0.
        assertTrue(MPH(behavior, 8).swipeDismiss(view))
        assertTrue(view.left == -200 && view.alpha == 0f)
    }

    @Test
    fun hoverOpensSubmenuAfterDelayUnlessExited() {
        val sub = MenuPanel().apply { isOpen = false }
        val (m0, m1) = MenuPanel() to MenuPanel()
        val h = MPH(HandlerHolder(Handler(Looper.getMainLooper()), mutableListOf(PanelEntry(m0), PanelEntry(m1))), 10)
        val item = PanelCallback(true, sub)
        // Hover on a panel not in the list is ignored.
        h.onItemHoverEnter(MenuPanel(), item)
        h.onItemHoverEnter(m0, item)
        // Exit from another panel does not cancel the pending open for m0.
        h.onItemHoverExit(m1, item)
        // At 199 ms nothing has changed; at 200 ms later panels close and the submenu opens.
        idle(199, TimeUnit.MILLISECONDS)
        assertTrue(m1.isOpen && !sub.isOpen)
        idle(1, TimeUnit.MILLISECONDS)
        assertTrue(!m1.isOpen && sub.isOpen)
        sub.isOpen = false
        h.onItemHoverEnter(m0, item)
        // Exit from the same panel cancels the pending open.
        h.onItemHoverExit(m0, item)
        idle(300, TimeUnit.MILLISECONDS)
        assertFalse(sub.isOpen)
    }

    @Test
    fun statementErrorsThrownCollectedOrIgnored() {
        val (ok, bad) = statement("CREATE TABLE IF NOT EXISTS t(a)") to statement("INSERT INTO missing VALUES(1)")
        val db = ctx.getDatabasePath("s.db").apply { parentFile!!.mkdirs() }
        fun run(action: Int) = MPH({ DatabaseConnection(SQLiteDatabase.openOrCreateDatabase(db, null)) }, 11)
            .executeStatements(action, ok, bad).errors.map { it.message }
        // Action 2 records the failing statement and its 1-based position, action 1 a generic
        // message, action 3 nothing.
        assertEquals(listOf("Exception at statement '${bad}' (2 out 2)"), run(2))
        assertEquals(listOf("Error during statements execution."), run(1))
        assertEquals(emptyList<String>(), run(3))
    }

    private fun statement(sql: String) = object : Statement {
        override fun execute(transaction: database.DatabaseTransaction) { transaction.compile(sql).execute() }
        override fun toString() = sql
    }

    @Test
    fun signalLookupByPlatform() {
        val v = SignalValue("s")
        // An unknown platform key yields null.
        assertTrue(MPH(mapOf("gma" to v), 12).run { get("gma") === v && get("x") == null })
    }

    @Test
    fun sessionDataSentThroughNamedTransport() {
        val got = ArrayList<Pair<String, ByteArray>>()
        val t = object : SessionManager, TransportFactory {
            override fun createTransport(name: String, encoding: JsonEncoding, encoder: SessionEncoder) =
                Transport(name, encoder) { transport, bytes -> got.add(transport to bytes) }
        }
        MPH(inject.SessionProvider { t }, 13).sendSessionData(SessionData(mapOf("id" to "s1")))
        val (name, bytes) = got.single()
        // Data goes out on the FIREBASE_APPQUALITY_SESSION transport, encoded as JSON.
        assertEquals("FIREBASE_APPQUALITY_SESSION {\"id\":\"s1\"}", name + " " + String(bytes))
    }

    @Test
    fun responseDeliveredOnHandlerThread() {
        val got = ArrayList<Any?>()
        val request = AdRequest({ got.add(it) }, { got.add(it) })
        var after = false
        MPH(Handler(Looper.getMainLooper())).postResponse(request, RequestResponse("r", null, false)) { after = true }
        // Delivery is flagged at once, but the listener waits for the main looper.
        assertTrue(request.responseDelivered && got.isEmpty())
        idle()
        assertEquals(listOf<Any?>("r"), got)
        // The after-callback runs once delivery has happened, recorded by the post-response and
        // done markers.
        assertTrue(after && request.markers == listOf("post-response", "done"))
    }

    @Test
    fun bottomBarNavigatesKeepingStartAndRestoringStacks() {
        val nav = NavigationController(NavigationGraph(100, 1).addNode(NavigationNode(1)).addNode(NavigationNode(2)).addNode(NavigationNode(3)))
        val seen = ArrayList<Int>()
        nav.onDestinationChanged = { node, _, options -> seen.add(node.id); assertTrue(options == null || options.enterAnim == R.animator.nav_default_enter_anim) }
        val bar = MPH(NavigationBarView(ctx, null), 1)
        // With no selected-listener the item is not handled.
        assertFalse(bar.onNavigationItemSelected(MenuPanel(), RoboMenuItem(2)))
        (bar.target as NavigationBarView).selectedListener = i_2(nav, 0)
        assertFalse(bar.onNavigationItemSelected(MenuPanel(), RoboMenuItem(2)))
        assertFalse(bar.onNavigationItemSelected(MenuPanel(), RoboMenuItem(3)))
        assertFalse(bar.onNavigationItemSelected(MenuPanel(), RoboMenuItem(2)))
        // Id 9 has no node: nothing navigates, and the call returns true.
        assertTrue(bar.onNavigationItemSelected(MenuPanel(), RoboMenuItem(9)))
        assertEquals(listOf(1, 2, 3, 2), seen)
        // One pop returns to start destination 1, which cannot itself be popped; reselecting 2 did
        // not stack it twice.
        assertTrue(nav.popBackStack() && !nav.popBackStack() && nav.currentNode()!!.id == 1)
    }

    @Test
    fun viewAndScreenStates() {
        val view = View(ctx).apply { layout(0, 0, 100, 50) }
        // A view's state holds its position and size.
        assertEquals("{\"x\":0,\"y\":0,\"width\":100,\"height\":50}", MPH(29).getViewState(view).toString())
        val screen = MPH(MPH(29), 28)
        assertFalse(screen.getViewState(null).getBoolean("noOutputDevice"))
        val modes = ctx.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        Shadows.shadowOf(modes).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        UiModeHolder.uiModeManager = modes
        // A television UI mode marks the screen as having no output device.
        assertTrue(screen.getViewState(null).getBoolean("noOutputDevice"))
        // The holder is static, so it is cleared for other tests.
        UiModeHolder.uiModeManager = null
    }

    @Test
    fun rootChildrenVisitedByRisingZ() {
        val root = FrameLayout(ctx)
        // Children are added in z order 2, 0, 1 with width z + 1, so a width names its z.
        for (z in listOf(2f, 0f, 1f)) root.addView(View(ctx).apply { this.z = z; layout(0, 0, z.toInt() + 1, 1) })
        val widths = ArrayList<Int>()
        val visitor = object : ViewTraversalCallback {
            override fun visit(view: View, processor: MPH, state: JSONObject, pinned: Boolean) { widths += view.width }
        }
        MPH(29).traverseViews(root, JSONObject(), visitor, true, false)
        // Children are visited by rising z, whatever the insertion order.
        assertEquals(listOf(1, 2, 3), widths)
    }
}
