package app

import analytics.MeasurementService
import android.content.ContextWrapper
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.datastore.*
import app.fragment.FragmentContainerException
import app.measurement.MeasurementServiceDelegate
import app.result.ReadyResult
import coroutines.WorkScope
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import preferences.DataStoreWrapper
import producers.ProducerFunction
import reflection.PropertyRef
import store.MigrationInit
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SmallJobsTest {
    @Test
    fun dataStoreIsBuiltOnceOnTheApplicationContext() {
        val app = RuntimeEnvironment.getApplication()
        val d = DataStoreDelegate("settings", null, ContextLambda, object : WorkScope {})
        // The first lookup goes through a ContextWrapper and the second through the application.
        // Getting the same instance both times shows the store is built once.
        val s = d.getValue(ContextWrapper(app), object : PropertyRef {}) as DataStoreWrapper
        assertSame(s, d.getValue(app, object : PropertyRef {}))
        // The file producer holds the application context, not the wrapper the store was first
        // asked with.
        assertSame(app, (s.store.produceFile.producer as ProducerFunction).context)
        // The store file path is files/datastore/<name>.preferences_pb.
        assertEquals(File(app.filesDir, "datastore/settings.preferences_pb"), s.store.produceFile())
        // No migrations are passed, so the single init task carries an empty list.
        assertEquals(emptyList<Any?>(), (s.store.initTasks.single() as MigrationInit).migrations)
    }

    @Test
    fun fragmentExceptionMessages() {
        val f = Fragment()
        // Kind 1 gives the not-a-FragmentContainerView message; kind 0 gives the <fragment> tag
        // message.
        assertEquals("Attempting to add fragment $f to container null which is not a FragmentContainerView",
            FragmentContainerException(f, null, 1).message)
        assertEquals("Attempting to use <fragment> tag to add fragment $f to container null",
            FragmentContainerException(f, null, 0).message)
    }

    @Test
    fun measurementDelegateForwardsEachCallToItsTwin() {
        val calls = mutableListOf<String>()
        val fake = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MeasurementService::class.java)) { _, m, _ ->
            calls += m.name
            // Only getGmpAppId answers; every other proxied call returns null.
            if (m.name == "getGmpAppId") "1:42" else null
        } as MeasurementService
        val d = MeasurementServiceDelegate(fake)
        assertEquals("1:42", d.gmpAppId)
        d.logEventInternal("o", Bundle(), "n")
        // Each delegate call reaches the twin exactly once, in call order.
        assertEquals(listOf("getGmpAppId", "logEventInternal"), calls)
    }

    @Test
    fun readyResultEqualityAndText() {
        val o = JSONObject()
        assertEquals("Ready(id=a, data={})", ReadyResult("a", o).toString())
        // Equality is by value, so the same id and data compare equal.
        assertEquals(ReadyResult("a", o), ReadyResult("a", o))
        assertNotEquals(ReadyResult("a", o), ReadyResult("b", o))
    }
}
