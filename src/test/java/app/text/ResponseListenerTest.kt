package app.text

import rx.Notifier
import rx.ResponseSink
import rx.ItemList
import rx.ListItem
import prefs.PreferenceStore
import app.messaging.TopicRegistrar
import android.media.AudioFormat
import android.media.AudioManager
import android.os.Looper
import com.google.android.gms.internal.ads.*
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import buffers.ChunkBuffer
import network.HeaderPair
import buffers.ChunkSource
import diskcache.DiskCache
import diskcache.DiskEntry
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicMarkableReference

@RunWith(RobolectricTestRunner::class)
class ResponseListenerTest {
    private val ctx = RuntimeEnvironment.getApplication()

    class Sink : ResponseSink {
        val log = ArrayList<Any?>()
        override fun addItem(item: ListItem) { log.add(item) }
        override fun onItem(item: Any?) { log.add(item) }
        override fun onError(error: Throwable) { log.add(error) }
        override fun onComplete() { log.add("done") }
    }

    @Test
    fun toStringListsFieldsAndOmitsNulls() {
        val r = ResponseListener("Foo")
        // putObject and putLong take the value first and the name second; putString and putBoolean
        // take the name first.
        r.putString("a", "1"); r.putObject(null, "b"); r.putLong(5, "c")
        // Arrays print by content.
        r.putObject(intArrayOf(1, 2), "d"); r.putBoolean("e", true)
        assertEquals("Foo{a=1, b=null, c=5, d=[1, 2], e=true}", r.toString())
        // When enabled, null fields are left out.
        r.enabled = true
        assertEquals("Foo{a=1, c=5, d=[1, 2], e=true}", r.toString())
    }

    @Test
    fun emptySourceFallsBackOnceAndItemsPassOn() {
        val sink = Sink()
        // A source that completes with no items emits the fallback once, then completes.
        ResponseListener(sink, Notifier(listOf("fb"))).onComplete()
        val s = ResponseListener(sink, Notifier(listOf("unused")))
        val error = RuntimeException()
        val handle = object : ListItem {}
        s.addItem(handle); s.onItem("x"); s.onError(error); s.onComplete()
        // A source that did emit does not use its fallback.
        assertEquals(listOf("fb", "done", "x", error, "done"), sink.log)
        assertEquals(listOf(handle), (s.extra as ItemList).items)
    }

    @Test
    fun autoInitReadsPreferenceThenFallsBackAndRegistersOnce() {
        val reg = TopicRegistrar { it.run() }
        val r = ResponseListener(FirebaseMessaging(FirebaseApp(ctx, true)), reg)
        // Checked twice, but the listener registers only once.
        assertTrue(r.isAutoInitEnabled() && r.isAutoInitEnabled())
        assertEquals(1, reg.listeners.size)
        // A stored auto_init preference overrides the default.
        ctx.getSharedPreferences("com.google.firebase.messaging", 0).edit().putBoolean("auto_init", false).commit()
        assertFalse(ResponseListener(FirebaseMessaging(FirebaseApp(ctx, true)), reg).isAutoInitEnabled())
        // Reading the stored preference registers no further listener.
        assertEquals(1, reg.listeners.size)
    }

    @Test
    fun cachedPreferenceIsReadOnceAndWritten() {
        val store = PreferenceStore(ctx, "p")
        store.preferences().edit().putString("k", "v").commit()
        val r = ResponseListener(store, "k")
        assertEquals("v", r.getCachedValue())
        store.preferences().edit().putString("k", "x").commit()
        // The value is read once and cached, so later store writes are not seen.
        assertEquals("v", r.getCachedValue())
        r.setCachedValue("w")
        // setCachedValue writes through to both the store and the cache.
        assertEquals(listOf("w", "w"), listOf(store.preferences().getString("k", null), r.getCachedValue()))
    }

    @Test
    fun trackInfosOnePerTrack() {
        val params = TrackSelectorParameters(); val group = TrackGroup(5)
        // One info is created per track; index 4 carries support value 5.
        val infos = ResponseListener(DefaultTrackSelector(), params, true, intArrayOf(4)).create(0, group, intArrayOf(1, 2, 3, 4, 5))
        assertEquals(5, infos.size)
        assertEquals(AudioTrackInfo(0, group, 4, params, 5, true, (infos[4] as AudioTrackInfo).predicate), infos[4])
    }

    @Test
    fun spatializerRegistersOnceAndQueriesPcmFormat() {
        val calls = ArrayList<Pair<String, Array<Any?>?>>()
        val service = Class.forName("android.media.IAudioService")
        ReflectionHelpers.setStaticField(AudioManager::class.java, "sService",
            Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, m, args ->
                calls.add(m.name to args)
                // The proxy answers 2 for ints and true for booleans, so the spatializer reports
                // itself enabled.
                when (m.returnType) { Int::class.java -> 2; Boolean::class.java -> true; else -> null }
            })
        val r = ResponseListener(ctx.getSystemService(AudioManager::class.java)!!.spatializer)
        assertTrue(r.enabled)
        r.registerSpatializerListener(DefaultTrackSelector(), Looper.getMainLooper())
        // The second registration must not reach the service.
        r.registerSpatializerListener(DefaultTrackSelector(), Looper.getMainLooper())
        assertEquals(1, calls.count { it.first == "registerSpatializerCallback" })
        val format = Format(); format.m = "audio/eac3-joc"; format.A = 16; format.B = 48000
        assertTrue(r.canBeSpatialized(format, PlayerAudioAttributes(1)))
        val audio = calls.last { it.first == "canBeSpatialized" }.second!![1] as AudioFormat
        assertEquals(743676, audio.channelMask); assertEquals(48000, audio.sampleRate)
        // A format with zero channels is rejected before the service is asked.
        format.A = 0
        val before = calls.size
        assertFalse(r.canBeSpatialized(format, PlayerAudioAttributes(1)))
        assertEquals(before, calls.size)
    }

    @Test
    fun holdersKeepBuffersHeadersAndResults() {
        // Large sources get 8192-byte buffers, others 1024.
        for ((large, size) in listOf(true to 8192, false to 1024)) {
            val ref = ResponseListener(ChunkSource(), large).primary as AtomicMarkableReference<*>
            assertEquals(size, (ref.reference as ChunkBuffer).maxSize)
        }
        val pairs = listOf(HeaderPair("A", "1"), HeaderPair("a", "2"))
        val net = ResponseListener(200, byteArrayOf(1), false, 5L, pairs)
        // Header lookup ignores case and the last value wins: "A" finds "2".
        assertEquals("2", (net.secondary as Map<*, *>)["A"])
        assertEquals(pairs, net.extra)
        // A header map is turned into pairs.
        assertEquals(listOf(HeaderPair("X", "y")), ResponseListener(byteArrayOf(), mapOf("X" to "y")).extra)
        // An empty pair list gives an empty map, but a null list gives null.
        assertEquals(emptyMap<String, String>(), ResponseListener(0, null, false, 0L, emptyList()).secondary)
        assertNull(ResponseListener(0, null, false, 0L, null).secondary)
    }

    @Test
    fun diskEditorHandsOutFileAndAborts() {
        val dir = File(Files.createTempDirectory("c").toFile(), "cache")
        val cache = DiskCache(dir, 1)
        val f0 = File(dir, "k.0.tmp")
        val entry = DiskEntry("k", arrayOf(f0))
        cache.entries["k"] = entry
        val editor = ResponseListener(cache, entry)
        // Asking for the file before the editor is attached to its entry fails.
        assertThrows(IllegalStateException::class.java) { editor.getCacheFile() }
        entry.editor = editor
        assertEquals(f0, editor.getCacheFile())
        // Handing out the file creates the directory and marks index 0 as written.
        assertTrue(dir.isDirectory && (editor.secondary as BooleanArray)[0])
        f0.writeText("partial")
        editor.abortEdit()
        // Aborting deletes the temp file, detaches the editor and drops the entry that was never
        // published.
        assertTrue(!f0.exists() && entry.editor == null && cache.entries.isEmpty())
    }
}
