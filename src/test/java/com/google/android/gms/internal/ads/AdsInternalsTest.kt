package com.google.android.gms.internal.ads

import android.os.IBinder
import android.os.Parcel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.FutureTask

@RunWith(RobolectricTestRunner::class)
class AdsInternalsTest {
    @Test
    fun codecScoreAndListenerEvent() {
        val f = Format().apply { m = "video/dolby-vision" }
        // The score is 1 only when the mime matches and the flag is true; the flag false or
        // another mime gives 0.
        assertEquals(1, FormatCallback(f).zza_4(MediaCodecInfo("video/dolby-vision", true)))
        assertEquals(0, FormatCallback(f).zza_4(MediaCodecInfo("video/dolby-vision", false)))
        assertEquals(0, FormatCallback(f).zza_4(MediaCodecInfo("video/hevc", true)))
        // A mapped alternative mime counts as a match, so hevc then scores 1.
        MediaCodecUtil.alternativeCodecMimeTypes["video/dolby-vision"] = "video/hevc"
        assertEquals(1, FormatCallback(f).zza_4(MediaCodecInfo("video/hevc", true)))
        // The map is shared static state and is cleared so it cannot affect other tests.
        MediaCodecUtil.alternativeCodecMimeTypes.clear()
        var seen: Format? = null
        FormatCallback(null, f, null).zza(FormatListener { seen = it })
        assertSame(f, seen)
    }

    @Test
    fun loadNotifiesTheListenerOfTheTemplate() {
        val log = mutableListOf<String>()
        val l = object : NativeAdLoader() {
            override fun k() { log += "k" }
            override fun q(s: String, b: Boolean) { log += "q$s$b" }
        }
        val listener = object : Q8_2, P8_2, sa, UnifiedNativeAd, CustomTemplateAd { override fun asBinder(): IBinder? = null }
        val cb = object : NativeAdProvider { override fun zza(): Zc? = null; override fun zzb() = listener }
        l.p = cb; l.q = cb; l.unifiedNativeAdProvider = cb; l.s = cb; l.customTemplateAdProvider = cb
        l.k = NativeAdState().apply { templateName = "t" }
        l.listeners = NativeAdListeners()
        l.listeners.a = object : W8_2() { override fun zzdc(c: Int, d: Parcel) { log += "a$c" } }
        l.listeners.b = object : U8_2() { override fun zzdc(c: Int, d: Parcel) { log += "b$c" } }
        l.listeners.e = object : va() { override fun zzdc(c: Int, d: Parcel) { log += "e$c" } }
        l.listeners.c = UnifiedNativeAdListener { log += "c" }
        l.listeners.customTemplateListeners["t"] = CustomTemplateAdListener { log += "f" }
        // Ids 1, 2 and 6 log "k" and then reach a, b and c; 7 reaches e, 3 reaches the "t" custom
        // listener, and 5 only logs the error.
        for (id in intArrayOf(1, 2, 6, 7, 3, 5)) {
            l.k.templateId = id
            NativeAdLoaderRunnable(l, 0).run()
        }
        assertEquals(listOf("k", "a1", "k", "b1", "k", "c", "e1", "f"), log)
        assertEquals("Wrong native template id!", ShadowLog.getLogsForTag("Ads").single().msg)
        // With mediaContent set, template 3 calls q("Google", true) before the custom listener.
        l.k.mediaContent = Any()
        l.k.templateId = 3
        NativeAdLoaderRunnable(l, 0).run()
        assertEquals(listOf("qGoogletrue", "f"), log.drop(8))
    }

    @Test
    fun teardownDestroysCancelsAndClears() {
        val log = mutableListOf<String>()
        val l = NativeAdLoader()
        l.l = object : LoaderTask() { override fun zzi() { log += "i" } }
        val s = NativeAdState().apply { i = DestroyableAdView { log += "i destroyed" }; k = DestroyableAdView { log += "k destroyed" } }
        val future = FutureTask<Any>({}, null)
        s.m = future; s.b = Any(); s.v.add(1)
        l.k = s
        // Argument 1 tears the state down: zzi runs first, then i and k are destroyed in that
        // order, the future is cancelled and every field is cleared.
        NativeAdLoaderRunnable(l, 1).run()
        assertEquals(listOf("i", "i destroyed", "k destroyed"), log)
        assertTrue(future.isCancelled)
        assertTrue(s.i == null && s.k == null && s.m == null && s.b == null && s.v.isEmpty())
    }
}
