package app.callback

import android.app.Activity
import android.app.ActivityManager
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.telephony.SubscriptionManager
import android.util.JsonReader
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import components.DependencyContainer
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import reportmodel.*
import transport.EventContext
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class ErrorCallbackTest {
    /**
     * kind chooses which reader parses the JSON.
     */
    private fun read(kind: Int, json: String) = ErrorCallback(kind).readValue(JsonReader(StringReader(json)))
    private fun missing(kind: Int, json: String) =
        assertThrows(IllegalStateException::class.java) { read(kind, json) }.message

    @Test
    fun callbacksHandOnToTheirServices() {
        val cb = ErrorCallback(0)
        cb.onReady("tok")
        assertEquals("tok", InMemoryTokenStorage.token)
        val inv = Invocation()
        cb.invokeCallback(inv)
        assertTrue(SharedInstances.invoked.contains(inv))
        // On a key clash, kind 23 keeps the first object's value and kind 0 takes the second's.
        assertEquals("1", ErrorCallback(23).merge(JSONObject("{\"k\":1}"), JSONObject("{\"k\":2}")).get("k").toString())
        assertEquals("2", ErrorCallback(0).merge(JSONObject("{\"k\":1}"), JSONObject("{\"k\":2}")).get("k").toString())
        assertTrue(cb.test(Exception()))
        cb.logSettingsError(IllegalStateException("x"))
        // single() checks that logSettingsError writes exactly one line on this tag.
        val log = ShadowLog.getLogsForTag("FirebaseCrashlytics").single()
        assertEquals("Error fetching settings.", log.msg)
        assertEquals("x", log.throwable.message)
        assertEquals(Int.MAX_VALUE, cb.priority)
        // Zero counts as non-negative.
        assertTrue(cb.isNonNegative(0L))
        assertFalse(cb.isNonNegative(-1L))
    }

    @Test
    fun readersBuildTheModelAndNameWhatIsMissing() {
        // Unknown keys such as x are skipped together with their nested values.
        val mapping = read(13, """{"arch":"arm64","x":[1,{"y":2}],"libraryName":"libc.so","buildId":"ab"}""") as BuildIdMapping
        assertEquals(listOf("arm64", "libc.so", "ab"), listOf(mapping.arch, mapping.libraryName, mapping.buildId))
        // Every missing name is listed, separated by spaces.
        assertEquals("Missing required properties: libraryName buildId", missing(13, """{"arch":"arm64"}"""))
        // contents is read as Base64 and decoded into bytes.
        assertEquals("hi", String((read(14, """{"filename":"f","contents":"aGk="}""") as ReportFile).contents))
        val r = """{"rolloutVariant":{"rolloutId":"r","variantId":"v"},"parameterKey":"k","parameterValue":"p","templateVersion":3}"""
        val rollout = read(15, r) as RolloutAssignment
        assertEquals("v", rollout.rolloutVariant.variantId)
        // templateVersion is read as a Long.
        assertEquals(3L, rollout.templateVersion)
        // A field missing inside a nested object is reported under its own name.
        assertEquals("Missing required properties: variantId", missing(15, """{"rolloutVariant":{"rolloutId":"r"}}"""))
        val thread = read(16, """{"name":"main","importance":4,"frames":[{"pc":7,"symbol":"f"}]}""") as ThreadInfo
        // Each frame becomes a map in which pc is a Long.
        assertEquals(mapOf("pc" to 7L, "symbol" to "f"), thread.frames.single())
        val image = read(17, """{"baseAddress":4096,"size":100,"name":"l","uuid":"YWJj"}""") as BinaryImage
        // uuid is Base64-decoded into text.
        assertEquals("abc", image.uuid)
        assertEquals("Missing required properties: size", missing(17, """{"baseAddress":4096,"name":"l"}"""))
    }

    @Test
    fun applyRunsTheFunctionOfItsKind() {
        val ctx = RuntimeEnvironment.getApplication()
        // Each kind applies a different function. The expected values are what Robolectric's
        // default services give.
        assertEquals(false, ErrorCallback(19).apply(ctx.getSystemService(ActivityManager::class.java)))
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        assertEquals("android.app.Activity", ErrorCallback(20).apply(activity))
        assertEquals(0, ErrorCallback(22).apply(ctx.getSystemService(SubscriptionManager::class.java)))
        val cursor = MatrixCursor(arrayOf("a"))
        assertEquals(false, ErrorCallback(0).apply(cursor))
        cursor.addRow(arrayOf(1))
        // Kind 0 reports whether the cursor has at least one row.
        assertEquals(true, ErrorCallback(0).apply(cursor))

        val report = CrashReport("id", listOf(ThreadInfo(4, "main", listOf<Any>())), listOf(BinaryImage(1, 2, "l", null)))
        // Kind 25 serializes the report as UTF-8 JSON bytes.
        val json = JSONObject(String(ErrorCallback(25).apply(report) as ByteArray, Charsets.UTF_8))
        assertEquals("main", json.getJSONArray("threads").getJSONObject(0).getString("name"))
        assertEquals(2, json.getJSONArray("binaryImages").getJSONObject(0).getInt("size"))

        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)")
        db.execSQL("CREATE TABLE events (context_id INTEGER)")
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, 'YWJj'), (2, 'idle', 0, NULL)")
        db.execSQL("INSERT INTO events VALUES (1), (1)")
        // Context 2 has no events and is not returned. Context 1's priority 2 maps to HIGHEST, and
        // its extras are Base64-decoded.
        val context = (ErrorCallback(26).apply(db) as List<*>).single() as EventContext
        assertEquals(listOf("cct", "HIGHEST", "abc"), listOf(context.backendName, context.priority.name, String(context.extras)))
    }

    @Test
    fun createComponentsPicksTheFactoryByKind() {
        val container = object : DependencyContainer {}
        val built = (1..7).map { ErrorCallback(it).createComponents(container) }
        // Kind 7 returns the same as kind 1, and kind 6 returns the name FirebaseSessions. The
        // other kinds all differ, giving six distinct results.
        assertEquals(listOf(built[0], "FirebaseSessions"), listOf(built[6], built[5]))
        assertEquals(6, built.toSet().size)
    }
}
