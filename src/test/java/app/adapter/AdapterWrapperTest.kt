package app.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.gms.tasks.Tasks
import app.config.SettingsController
import app.crash.ExceptionHandler
import app.encode.ResourceWriter
import app.focus.FocusTarget
import app.font.TypefaceProvider
import app.mediation.ErrorConverter
import app.messaging.RpcClient
import app.model.FontWeight
import app.pool.BitmapStore
import app.resource.HeldResource
import app.settings.SettingsCache
import app.solver.GoalVariable
import app.style.LayoutHelper
import app.telemetry.MultiPurposeHandler
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardItem
import app.settings.SettingsRequest
import com.sun.net.httpserver.HttpServer
import com.yandex.mobile.ads.rewarded.Reward
import encoding.EncodeOptions
import handlers.SettingsHelper
import installations.Installations
import java.io.File
import java.net.InetSocketAddress
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import reports.CrashWorkers
import settings.DefaultSettingsTransform
import tasks.DefaultTask

@RunWith(RobolectricTestRunner::class)
class AdapterWrapperTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun volleyCacheDir() {
        val w = AdapterWrapper(ctx)
        assertEquals(File(ctx.cacheDir, "volley"), w.getCacheFile())
        // The cache directory is cacheDir/volley, and the same File instance comes back on every
        // call.
        assertSame(w.getCacheFile(), w.getCacheFile())
    }

    @Test
    fun typeface() {
        val weights = ArrayList<Int>()
        val mono = object : TypefaceProvider { override fun getTypefaceFor(weight: Int) = Typeface.MONOSPACE.also { weights += weight } }
        val none = object : TypefaceProvider { override fun getTypefaceFor(weight: Int): Typeface? = null.also { weights += weight } }
        val w = AdapterWrapper(hashMapOf("mono" to mono), none)
        // A provider registered under the family name wins. The weight comes from the Long, 700.
        assertSame(Typeface.MONOSPACE, w.getTypeface("mono", null, 700L))
        // An unknown family falls back to the default provider, and that provider's null answer
        // becomes Typeface.DEFAULT.
        assertSame(Typeface.DEFAULT, w.getTypeface("other", FontWeight.BOLD, null))
        // Both lookups asked for weight 700, so FontWeight.BOLD maps to the same number as the
        // Long 700.
        assertEquals(listOf(700, 700), weights)
    }

    @Test
    fun settingsCached() {
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { ex ->
            val body = """{"settings_version":3,"cache_duration":60}""".toByteArray()
            // Only /s gets status 200; every other path gets 500 with the same body.
            ex.sendResponseHeaders(if (ex.requestURI.path == "/s") 200 else 500, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        // Debug logging for this tag must be on, or the "Loaded settings" line checked below is
        // never written.
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG)
        fun load(path: String): ExceptionHandler {
            // Each path gets its own cache file and its own instance id, so the two loads share no
            // state.
            val handler = ExceptionHandler(ctx, LayoutHelper("http://localhost:${server.address.port}$path", DefaultSettingsTransform()),
                SettingsRequest().apply { installIdProvider = Installations(); instanceId = path }, MultiPurposeHandler(SettingsHelper(1), 5), SettingsCache(File(ctx.filesDir, path)))
            // cacheSettings reports success even when the fetch fails; the failure shows up only
            // as null settings.
            assertTrue(AdapterWrapper(handler, SettingsController(CrashWorkers().queue)).cacheSettings(null).isSuccessful)
            return handler
        }
        try {
            // A 500 answer leaves the settings null and writes no cache file.
            assertNull(load("/bad").settings.get())
            assertFalse(File(ctx.filesDir, "/bad").exists())
            val handler = load("/s")
            val s = handler.settings.get()!!
            // The cache file stores the same expires_at as the loaded settings.
            assertEquals(s.expiresAt, JSONObject(File(ctx.filesDir, "/s").readText()).getLong("expires_at"))
            // The loaded settings and the settings task result are one object.
            assertSame(s, handler.settingsResult.get().task.result)
            // A successful load saves the instance id in shared preferences.
            assertEquals("/s", ctx.getSharedPreferences("com.google.firebase.crashlytics", 0).getString("existing_instance_identifier", null))
            assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").any { it.msg.startsWith("Loaded settings: {") })
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun focusRequested() {
        val c = Robolectric.buildActivity(Activity::class.java).create()
        val v = View(c.get())
        c.get().setContentView(v)
        c.start().resume().visible().windowFocusChanged(true)
        val w = AdapterWrapper(v)
        w.second = object : FocusTarget {}
        w.requestFocusOnView()
        // requestFocusOnView makes the view focusable, in touch mode too, and then focuses it.
        assertTrue(v.isFocusable && v.isFocusableInTouchMode && v.isFocused)
    }

    @Test
    fun messengerAnswerRetried() {
        val w = AdapterWrapper(4, RpcClient(), Bundle())
        // A Bundle carrying google.messenger is answered with a retry, which yields a new task
        // whose result is a Bundle.
        val asks = Tasks.forResult(Bundle().apply { putString("google.messenger", "m") })
        assertTrue((w.handleTaskResult(asks) as DefaultTask<*>).result is Bundle)
        // A Bundle without that key, or a failed task, is returned unchanged.
        for (t in listOf(Tasks.forResult(Bundle()), Tasks.forException(Exception()))) assertSame(t, w.handleTaskResult(t))
    }

    @Test
    fun bitmapDrawable() {
        val bmp = Bitmap.createBitmap(2, 2, Bitmap.Config.RGB_565)
        val res = object : HeldResource<Any> { override fun get() = BitmapDrawable(ctx.resources, bmp) }
        val handed = ArrayList<Any?>()
        val writer = object : ResourceWriter {
            override fun getPriority(_type: EncodeOptions) = 1
            // The writer gets a resource holding the drawable's bitmap, not the drawable itself.
            override fun writeDrawableToFile(data: Any?, f: File, type: EncodeOptions) = handed.add((data as HeldResource<*>).get())
        }
        val w = AdapterWrapper(7, BitmapStore(), writer)
        assertTrue(w.writeDrawableToFile(res, File(ctx.cacheDir, "b.png"), EncodeOptions()))
        assertSame(bmp, handed.single())
        // The priority comes from the inner writer.
        assertEquals(1, w.getPriority(EncodeOptions()))
    }

    @Test
    fun yandexEventsForwarded() {
        val calls = ArrayList<Any>()
        val cb = object : MediationRewardedAdCallback {
            override fun reportAdClicked() { calls += "clicked" }
            override fun reportAdImpression() { calls += "impression" }
            override fun onAdOpened() { calls += "opened" }
            override fun onAdClosed() { calls += "closed" }
            override fun onVideoStart() { calls += "video" }
            override fun onAdFailedToShow(adError: AdError) { calls.add(listOf(adError.code, adError.message, adError.domain)) }
            override fun onUserEarnedReward(rewardItem: RewardItem) { calls += rewardItem.getType() to rewardItem.getAmount() }
        }
        val w = AdapterWrapper(cb, ErrorConverter())
        w.onAdShown(); w.onAdClicked(); w.onAdImpression(null); w.onAdDismissed()
        w.onRewarded(object : Reward { override val type = "coins"; override val amount = 5 })
        w.onAdFailedToShow(com.yandex.mobile.ads.common.AdError("boom"))
        // Shown maps to opened and then video start. A reward passes its type and amount. A show
        // failure reports code 0 with the Yandex domain.
        assertEquals(listOf("opened", "video", "clicked", "impression", "closed", "coins" to 5,
            listOf(0, "boom", "com.yandex.mobile.ads")), calls)
    }

    @Test
    fun goalVariableText() {
        val v = GoalVariable("x")
        for (i in 0 until 9) v.strengths[i] = i + 1f
        // toString lists all nine strengths and then the variable's name.
        assertEquals("[ 1.0 2.0 3.0 4.0 5.0 6.0 7.0 8.0 9.0 ] x", AdapterWrapper(null, 8).apply { first = v }.toString())
        // With no variable set, the list is empty and the name prints as null.
        assertEquals("[ ] null", AdapterWrapper(null, 8).toString())
    }
}
