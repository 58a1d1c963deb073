/*
 * Bundles several unrelated roles into one class, chosen by kind, with two untyped slots first and
 * second that each method casts to the type it needs. Each constructor fixes the kind and fills
 * the slots for one role: a cache directory, typeface lookup, a settings-caching step, view focus,
 * a task continuation, a resource writer wrapper, or rewarded-ad event forwarding. No method
 * checks kind before casting, so calling a method whose role does not match the slot contents
 * fails with a ClassCastException or NullPointerException. Only toString reads kind directly.
 */
package app.adapter

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import app.bitmap.BitmapHolder
import app.config.SettingsController
import app.crash.ExceptionHandler
import app.dispatch.DispatchCallable
import encoding.EncodeOptions
import app.encode.ResourceWriter
import app.focus.FocusTarget
import app.font.TypefaceProvider
import app.io.IoUtils
import app.mediation.ErrorCodes
import app.mediation.ErrorConverter
import app.messaging.MessagingExecutors
import app.messaging.RpcClient
import app.messaging.RpcContinuations
import app.model.FontWeight
import app.pool.BitmapStore
import app.resource.HeldResource
import div.view.ValueHolder as RewardAdapter
import app.settings.SettingsCache
import app.settings.SettingsData
import app.solver.GoalVariable
import app.telemetry.MultiPurposeHandler
import app.telemetry.PendingResult
import tasks.TaskCompletion as ResultSource
import app.telemetry.TaskContinuation
import app.telemetry.TaskStep
import app.util.FontUtils
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import app.settings.SettingsRequest
import com.google.android.gms.tasks.Task
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import java.io.File
import java.io.FileWriter
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

// The meaning of first and second depends on kind.
class AdapterWrapper : TaskStep, RewardedAdEventListener, TaskContinuation, ResourceWriter {
    /**
     * Role selector; the only shown branch on it is toString's case 8.
     */
    val kind: Int
    /**
     * Mutable because getCacheFile fills it lazily on first use.
     */
    var first: Any?
    var second: Any?
    constructor(_ctx: Context):
            this(0, null, _ctx)
    /**
     * Kind 1: first is the id-to-provider map and second is the fallback provider used by
     * getTypeface.
     */
    constructor(_map: HashMap<String, TypefaceProvider>?, _defaultTypefaceProvider: TypefaceProvider):
            this(1, _map, _defaultTypefaceProvider)
    /**
     * The arguments are stored in reverse order: the controller goes to first and the handler to
     * second, which is the layout cacheSettings casts to.
     */
    constructor(_settingsHandler: ExceptionHandler?, _controller: SettingsController?):
            this(2, _controller, _settingsHandler)
    /**
     * Kind 3: the view is in first and second is null.
     */
    constructor(_view: View):
            this(3, _view, null)
    /**
     * Kind 5: both slots start as empty, separate HashMaps.
     */
    constructor():
            this(5, HashMap<Any, Any>(), HashMap<Any, Any?>())
    /**
     * Kind 6: every ad listener method forwards to the callback in first.
     */
    constructor(_adCallback: MediationRewardedAdCallback?, _errorTransformer: ErrorConverter):
            this(6, _adCallback, _errorTransformer)
    /**
     * Leaves first null, so a Context passed here still gets its cache File built lazily by
     * getCacheFile.
     */
    constructor(_second: Any?, _kind: Int):
            this(_kind, null, _second)
    /**
     * Every other constructor delegates here.
     */
    constructor(_kind: Int, _first: Any?, _second: Any?) {
        kind = _kind
        first = _first
        second = _second
    }
    /**
     * Builds the File for the "volley" folder under the Context's cache directory only once,
     * stores it in first and returns that same object afterwards; constructing a File does not
     * create it on disk.
     */
    fun getCacheFile(): File {
        if (first == null) first = File((second as Context).cacheDir, "volley")
        return first as File
    }
    /**
     * A non-null id found in the map overrides the fallback provider, while a missing or null id
     * keeps it; if the fallback is also null, r!! throws. A provider returning null gives
     * Typeface.DEFAULT.
     */
    fun getTypeface(_id: String?, _cst: FontWeight?, _isBold: Long?): Typeface {
        var r = second as TypefaceProvider?
        if (_id != null) {
            val f = (first as Map<String, TypefaceProvider>)[_id]
            if (f != null) r = f
        }
        val f = FontUtils.resolveWeight(_cst, _isBold)
        return r!!.getTypefaceFor(f) ?: Typeface.DEFAULT
    }
    /**
     * Acts only when second is non-null and the view's window has focus. It makes the view
     * focusable by key and touch; if the view is not shown but still holds focus, focus is
     * requested upward from the root view instead.
     */
    fun requestFocusOnView() {
        if ((second as FocusTarget?) != null) {
            val c = first as View
            if (c.hasWindowFocus()) {
                c.isFocusable = true
                c.isFocusableInTouchMode = true
                if (c.isShown()) c.requestFocus()
                else if (c.hasFocus()) c.getRootView()?.requestFocus(View.FOCUS_UP)
            }
        }
    }
    override fun cacheSettings(dataRet: Any?): PendingResult {
        // Blocks the calling thread on get() until the callable finishes on the controller's
        // executor, so its exceptions propagate here. A null JSON result skips all caching and
        // publishing.
        val j = (first as SettingsController).worker.executor.submit(DispatchCallable(this, 6)).get() as JSONObject?

        if (j != null) {
            // Shadows the property: this is the handler from second.
            val first = second as ExceptionHandler
            val latestSettingsData = (first.settingsParser as MultiPurposeHandler).parseSettings(j)
            // The expiry time is put into the JSON before writing, so the cached file carries it.
            val expiresAt = latestSettingsData.expiresAt
            val cache = first.settingsCache as SettingsCache
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            // Kept outside the try so finally can close it; if the FileWriter constructor throws,
            // closeOrLog receives null.
            var writer: FileWriter? = null
            // Write failures are only logged, so the settings are still logged and published below
            // even when the cache file was not written.
            try {
                j.put("expires_at", expiresAt)
                writer = FileWriter(cache.settingsFile)
                writer.write(j.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                IoUtils.closeOrLog(writer, "Failed to close settings writer.")
            }

            // Logs the JSON after expires_at was added.
            ExceptionHandler.logSettings("Loaded settings: ", j)
            val g = (first.instanceIdSource as SettingsRequest).instanceId
            val h = first.context as Context
            // Saves the instance id with an asynchronous apply(). It then stores the parsed
            // settings in the atomic reference before completing the pending result, so that
            // reference already holds them when the result is set.
            h
                .getSharedPreferences(
                    "com.google.firebase.crashlytics",
                    Context.MODE_PRIVATE
                )
                .edit()
                .putString(
                    "existing_instance_identifier",
                    g
                )
                .apply()
            (first.settings as AtomicReference<SettingsData>).set(latestSettingsData)
            ((first.settingsResult as AtomicReference<*>).get() as ResultSource).trySetResult(latestSettingsData)
        }

        // Returns an already-completed task with a null result, whether or not settings were
        // loaded.
        return com.google.android.gms.tasks.Tasks.forResult(null)
    }
    /**
     * If the task succeeded with a Bundle containing "google.messenger", second is sent through
     * the client in first and chained on the default executor. Failed tasks, null results and
     * bundles without that key return the original task unchanged.
     */
    override fun handleTaskResult(task: Task<*>): Any {
        val c = first as RpcClient
        if (task.isSuccessful) {
            val z = task.result as Bundle?
            if (z != null && z.containsKey("google.messenger")) {
                return c.send(second as Bundle?).onSuccessTask(MessagingExecutors.DEFAULT, RpcContinuations.DEFAULT)
            }
        }
        return task
    }
    /**
     * Pure delegation to the writer held in second.
     */
    override fun getPriority(_type: EncodeOptions): Int {
        return (second as ResourceWriter).getPriority(_type)
    }
    /**
     * The held resource must be a BitmapDrawable. Its bitmap is rewrapped in a BitmapHolder tied
     * to the store in first, which may be null, before the writer in second receives it.
     */
    override fun writeDrawableToFile(data: Any?, f: File, type: EncodeOptions): Boolean {
        var d = (data as HeldResource<*>).get()
        val bitmap = (d as BitmapDrawable).bitmap
        d = BitmapHolder(bitmap, first as BitmapStore?)
        return (second as ResourceWriter).writeDrawableToFile(d, f, type)
    }
    override fun onAdClicked() = (first as MediationRewardedAdCallback).reportAdClicked()
    override fun onAdDismissed() = (first as MediationRewardedAdCallback).onAdClosed()
    /**
     * The code comes from toAdMobCode(null), so it never depends on adError; only the description
     * is carried over, tagged with the SDK package as its domain.
     */
    override fun onAdFailedToShow(adError: com.yandex.mobile.ads.common.AdError) {
        val code = ErrorCodes.toAdMobCode(null)
        val description = adError.description
        val error = com.google.android.gms.ads.AdError(code, description, "com.yandex.mobile.ads")
        (first as MediationRewardedAdCallback).onAdFailedToShow(error)
    }
    override fun onAdImpression(data: ImpressionData?) = (first as MediationRewardedAdCallback).reportAdImpression()
    /**
     * One shown event reports both opened and video start, in that order.
     */
    override fun onAdShown() {
        (first as MediationRewardedAdCallback).let {
            it.onAdOpened()
            it.onVideoStart()
        }
    }
    /**
     * The reward is wrapped in RewardAdapter before reaching the callback.
     */
    override fun onRewarded(reward: com.yandex.mobile.ads.rewarded.Reward) = (first as MediationRewardedAdCallback).onUserEarnedReward(
        RewardAdapter(reward)
    )
    /**
     * Kind 8 prints strengths 0 through 8, each followed by a space, inside brackets, then the
     * variable itself; for example, nine zeros give "[ 0 0 0 0 0 0 0 0 0 ] " plus the variable's
     * text. A null first gives "[ ] null".
     */
    override fun toString(): String {
        when (kind) {
            8 -> {
                var txt = "[ "
                if ((first as GoalVariable?) != null)
                    // Requires strengths to have at least nine entries.
                    for (i in 0 until 9) txt += "${(first as GoalVariable).strengths[i]} "
                return "$txt] ${first as GoalVariable?}"
            }
            else -> return super.toString()
        }
    }
}
