package app.callback

import android.content.Context
import android.os.Binder
import android.os.Parcel
import appset.AppSetClient
import appset.AppSetServiceClient
import appset.AppSetServiceProxy
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.internal.measurement.f3_2
import dynamite.ModuleVersions
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskHandlerTest {
    /** The app set service: answers through the callback, or fails in the reply. */
    class Service : Binder() {
        var calls = 0
        var fail = false

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            calls++
            assertEquals(listOf(1, 0), listOf(code, flags))
            data.enforceInterface("com.google.android.gms.appset.internal.IAppSetService")
            // The request holds an int 1, two null strings and then the callback binder.
            assertEquals(listOf(1, null, null), listOf(data.readInt(), data.readString(), data.readString()))
            val callback = data.readStrongBinder()
            if (fail) {
                // An exception written to the reply fails the task, carrying the same message.
                reply!!.writeException(SecurityException("denied"))
                return true
            }
            val answer = Parcel.obtain()
            answer.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback")
            answer.writeInt(0)
            answer.writeString("set-id")
            answer.writeInt(1)
            // The answer reaches the callback one-way (flag 1) before the reply is finished.
            callback.transact(1, answer, null, 1)
            reply!!.writeNoException()
            return true
        }
    }

    @Test
    fun appSetIdComesThroughTheCallbackAndReplyErrorsFailTheTask() {
        val service = Service()
        val client = AppSetClient(AppSetServiceClient(AppSetServiceProxy(service)))
        val task = client.requestAppSetId()
        // Each request makes exactly one binder call.
        assertEquals(1, service.calls)
        assertEquals("set-id", (task.result as AppSetIdInfo).id)
        service.fail = true
        val failed = client.requestAppSetId()
        assertFalse(failed.isSuccessful)
        assertEquals("denied", failed.exception.message)
    }

    @Test
    fun flagsKeepTheirTypeAndKind20NarrowsTheLong() {
        assertEquals(false, TaskHandler(13).flag)
        assertEquals(0L, TaskHandler(8).flag)
        val old = f3_2.T.value
        // This is 2^32 + 1. Kind 20 narrows it to Int, keeping the low 32 bits, which gives 1.
        f3_2.T.value = 4294967297L
        try {
            assertEquals(1, TaskHandler(20).flag)
        } finally {
            // Restores the shared flag so other tests see its original value.
            f3_2.T.value = old
        }
    }

    @Test
    fun loadModulePrefersTheRemoteVersion() {
        val versions = intArrayOf(3, 0)
        val installed = object : ModuleVersions {
            override fun getRemoteVersion(c: Context?, name: String?, force: Boolean) = versions[0]
            override fun getLocalVersion(c: Context?, name: String?): Int {
                // The local version is asked for only when the remote version is 0.
                assertEquals(0, versions[0])
                return versions[1]
            }
        }
        val pick = { TaskHandler(8).loadModule(null, "m", installed).run { listOf(remoteVersion, localVersion, selection) } }
        // Remote version 3 gives selection 1; the local version is never asked for, so it stays 0.
        assertEquals(listOf(3, 0, 1), pick())
        versions[0] = 0
        versions[1] = 2
        // Remote 0 and local 2 give selection -1.
        assertEquals(listOf(0, 2, -1), pick())
        versions[1] = 0
        // With neither version available, selection is 0.
        assertEquals(listOf(0, 0, 0), pick())
    }

    @Test
    fun kind8IsTheEmptyConsumer() {
        val consumer = TaskHandler(8)
        consumer.accept("x")
        assertEquals("EmptyConsumer", consumer.toString())
        // Kind 8 ignores its input and resolves to null.
        assertNull(consumer.resolve("a", "b"))
        assertNotEquals("EmptyConsumer", TaskHandler(9).toString())
    }
}
