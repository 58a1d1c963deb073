/*
 * Implements many unrelated callback interfaces in one class, where the fixed integer tag and the
 * mutable target together pick the behaviour: most methods cast target to the type their job needs
 * and some also branch on tag. A handler is built with a tag and, directly or later, a target,
 * then handed to whichever API calls the matching interface method. A handler whose target has the
 * wrong runtime type for the method that is called fails with ClassCastException inside that
 * method. Handlers can create handlers: subscribeToAnalytics builds a new one around the emitter
 * it receives. The companion holds static helpers that coerce argument types and evaluate
 * comparisons.
 */
package app.dispatch

import adconfig.AdParams
import adload.LoadRequest
import adstore.AdRegistry

import analytics.ConnectorListener

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.profileinstaller.ProfileInstallReceiver

import apierrors.StatusException

import appset.AppSetIdClient

import campaigns.Campaign

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.tasks.Task

import comparison.ComparisonOperator
import comparison.Greater
import comparison.GreaterOrEqual
import comparison.Less
import comparison.LessOrEqual

import component.ClientComponent

import exceptions.StyleException as UnexpectedOperatorException

import evaluable.EvaluationException
import evaluable.Expression
import evaluable.ValueType

import factories.ComponentFactory

import fallbackads.FallbackAd
import fallbackads.FallbackRewardedAd

import fiam.AnalyticsSubscription
import fiam.TriggeredCampaign

import functions.Mapper

import inject.Memoized

import java.io.Serializable
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

import mappers.PairMapper

import modules.ClientModule
import modules.ModuleProvider

import org.json.JSONArray
import org.json.JSONObject

import parser.TypeValidator

import primaryads.PrimaryAd
import primaryads.PrimaryRewardedAd

import profile.InstallCallback

import providers.ValueProvider

import remote.ClientCall

import rx.EmitterSource
import rx.EventEmitter

import screens.ContentFragment
import screens.OverlayFragment
import screens.ScreenCallback

import secondaryads.SecondaryAd
import secondaryads.SecondaryRewardedAd

import stream.BufferEmitter

import tasks.CompletionListener
import tasks.DefaultTask
import tasks.TaskCompletion as ResultSource
import tasks.TaskContinuation

import telemetry.TelemetryClient
import telemetry.TelemetryServiceProxy

import ui.UiModeHolder

import util.Preconditions

import values.ColorValue
import values.DateTimeValue
import values.UrlValue

/**
 * Holds several small callbacks in one class.
 *
 * [tag] selects the behaviour and [target] the object it works on: TaggedHandler(3, false).apply { this.target = x }
 */
class TaggedHandler private constructor(
    val tag: Int,
    var target: Any?,
) : ClientCall,
    InstallCallback,
    OnUserEarnedRewardListener,
    OnApplyWindowInsetsListener,
    ScreenCallback,
    EmitterSource,
    ConnectorListener,
    TaskContinuation,
    Mapper,
    CompletionListener,
    TypeValidator {

    /**
     * Leaves target null so it can be assigned afterwards; the Boolean argument only separates
     * this signature from the single-Int one.
     */
    constructor(tag: Int, unused: Boolean) : this(tag, null)
    /**
     * Takes the same two values as the primary constructor in reverse order, target first.
     */
    constructor(target: Any?, tag: Int) : this(tag, target)
    /**
     * Chooses a default target from the tag, so a tag-28 handler starts with an empty JSONArray,
     * tag 29 with Uri.EMPTY and any other tag with an empty HashSet.
     */
    constructor(tag: Int) : this(tag, when (tag) {
    28 -> JSONArray()
    29 -> Uri.EMPTY
    else -> HashSet<Any>()
})

    /**
     * Returns target as a JSONArray for tag 28 and as a Uri for every other tag, so a non-28
     * handler holding the default HashSet fails this cast.
     */
    override fun getValue(): Any? = when (tag) {
                28 -> target as JSONArray?
                else -> target as Uri?
            }
/**
 * Uses the same split as getValue: tag 28 accepts only JSONArray values, and every other tag
 * accepts only Uri values.
 */
override fun matchesType(value: Any): Boolean = when (tag) {
                28 -> value is JSONArray
                else -> value is Uri
            }
/**
 * Unlisted codes, 9 among them, map to an empty name and are still logged and forwarded to the
 * receiver.
 */
override fun onResultReceived(resultCode: Int, data: Serializable?) {
        val resultName = when(resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 are logged as errors, and for those data must be a Throwable or
        // null, or the cast throws before the code reaches the receiver.
        when(resultCode) {
            7, 6, 8 -> Log.e("ProfileInstaller", resultName, data as Throwable?)
            else -> Log.d("ProfileInstaller", resultName)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }
override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }
/**
 * Bridges a finished Task to a suspended coroutine, so it must run exactly once per continuation.
 */
override fun onComplete(task: Task<*>) {
                    val exception = task.exception
                    // The exception is checked first, so a failed task resumes with that exception
                    // and only an exception-free task is tested for cancellation before it is
                    // resumed with its result.
                    if (exception == null) {
                        if ((task as DefaultTask<*>).canceled) {
                            (target as CancellableContinuation<Any?>).cancel(null)
                        } else {
                            (target as CancellableContinuation<Any?>).resume(task.result)
                        }
                    } else {
                        (target as CancellableContinuation<Any?>).resumeWithException(exception)
                    }
            }
/**
 * Leaves successful or cancelled tasks untouched, and also failures whose exception is not a
 * StatusException.
 */
override fun recoverAppSetId(task: Task<*>): Task<*> {
                    val appSetClient = target as AppSetIdClient?
                    var result: Task<*> = task
                    if (!task.isSuccessful && !(task as DefaultTask<*>).canceled) {
                        val exception: Exception? = task.exception
                        if (exception is StatusException) {
                            val statusCode = exception.status.statusCode
                            // Status codes 43001, 43002, 43003 and 17 retry through the fallback
                            // client, 43000 and 15 replace the failure with a fixed message, and
                            // any other code passes the original task through. For example, 17
                            // returns the fallback client's new request.
                            if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                                if (statusCode == 43000) {
                                    result = com.google.android.gms.tasks.Tasks.forException(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                                } else if (statusCode == 15) {
                                    result = com.google.android.gms.tasks.Tasks.forException(Exception("The operation to get app set ID timed out. Please try again later."))
                                }
                            } else {
                                // The returned task comes from the fallback, so a second failure
                                // there is not recovered again by this method.
                                result = (appSetClient!!.fallbackClient as AppSetIdClient).requestAppSetId()
                            }
                        }
                    }
                    return result
            }
/**
 * Skips all work when the insets equal the last ones stored, and then returns them unchanged.
 */
override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
                    val coordinatorLayout = target as CoordinatorLayout
                    if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
                        coordinatorLayout.mLastInsets = insets
                        // For example, a top inset of 24 enables the status-bar background and
                        // keeps drawing on. A top of 0 with no background sets willNotDraw to
                        // true.
                        val drawStatusBar = insets.systemWindowInsetTop > 0
                        coordinatorLayout.mDrawStatusBarBackground = drawStatusBar
                        coordinatorLayout.setWillNotDraw(!drawStatusBar && coordinatorLayout.background == null)
                        var applied = insets
                        if (!applied.mImpl.isConsumed) {
                            val childCount = coordinatorLayout.childCount
                            for (i in 0 until childCount) {
                                val child = coordinatorLayout.getChildAt(i)
                                val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).mBehavior
                                // each behavior of a child that fits system windows gets the insets;
                                // stops once one has consumed them
                                if (child.fitsSystemWindows && behavior != null) {
                                    applied = behavior.onApplyWindowInsets(coordinatorLayout, child, applied)
                                    if (applied.mImpl.isConsumed) break
                                }
                            }
                        }
                        // A layout pass is requested even when no child behavior received the
                        // insets.
                        coordinatorLayout.requestLayout()
                        return applied
                    }
                    return insets
            }
/**
 * Evaluates with this handler as the evaluation context.
 */
fun evaluateExpression(expression: Expression): Any? {
                    try {
                        return expression.evaluate(this)
                    } catch (e: EvaluationException) {
                        throw e
                    } catch (e: Exception) {
                        // Any other exception is wrapped with its message, or an empty message
                        // when there is none, and kept as the cause.
                        throw EvaluationException(e.message ?: "", e)
                    }
            }
/**
 * Tag 25 turns a two-element array into a TriggeredCampaign. Every other tag treats the input as a
 * list and sorts it.
 */
override fun apply(input: Any): Any = when (tag) {
                25 -> {
                    val values = input as Array<Any?>
                    // For example, an array of size 3 is rejected here before any element is cast.
                    if (values.size != 2) {
                        throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
                    }
                    val first = values[0]
                    val second = values[1]
                    // fails when no mapper is set
                    target as PairMapper
                    // The first element must be a String and the second a Campaign, or the casts
                    // throw ClassCastException.
                    TriggeredCampaign(first as String, second as Campaign)
                }
                else -> {
                    val list = input as MutableList<Any?>
                    // Sorts the list in place with target as the comparator and returns the same
                    // list object, not a copy.
                    Collections.sort(list, target as Comparator<Any?>)
                    list
                }
            }
/**
 * Forwards the reward to the rewardCallback of the ad held in target: tag 5 for the primary ad,
 * tag 15 for the secondary ad, and any other tag for the fallback ad.
 */
override fun onUserEarnedReward(item: RewardItem) = when (tag) {
                5 -> {
                    (target as PrimaryRewardedAd).rewardCallback.onUserEarnedReward()
                }
                15 -> {
                    (target as SecondaryRewardedAd).rewardCallback.onUserEarnedReward()
                }
                else -> {
                    (target as FallbackRewardedAd).rewardCallback.onUserEarnedReward()
                }
            }
override fun onEventsReceived(resultCode: Int, resultData: Bundle?) {
        // Only result code 2 is handled, and it then requires a Bundle. The "events" string is
        // forwarded as it is, and it is null if the key is missing.
        if (resultCode == 2) {
            val events = resultData!!.getString("events")
            (target as EventEmitter).onNext(events)
        }
    }
override fun subscribeToAnalytics(emitter: BufferEmitter) {
        Preconditions.logd("Subscribing to analytics events.")
        val subscription = target as AnalyticsSubscription
        val registrations = subscription.registrations
        // The new tag-19 handler takes the emitter as its target, so the callbacks it receives
        // from the registrations act on that emitter.
        val listener = TaggedHandler(19, false)
        listener.target = emitter
        // The handle returned by register is stored on the subscription.
        subscription.handle = registrations.register("fiam", listener)
    }
/**
 * Sends target as one telemetry record over the service's binder. After the interface token comes
 * a flag, 0 for no data or 1 followed by the parcelled record.
 */
override fun sendTelemetry(client: Any?, completion: Any?) {
        val telemetryClient = client as TelemetryClient
        val resultSource = completion as ResultSource
        val service = telemetryClient.service as TelemetryServiceProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.descriptor)
        val telemetryData = target as TelemetryData?
        if (telemetryData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            telemetryData.writeToParcel(parcel, 0)
        }
        try {
            // Transaction code 1 is sent with flag 1, which is IBinder.FLAG_ONEWAY, so no reply
            // parcel is passed.
            service.remote.transact(1, parcel, null, 1)
        } finally {
            // The parcel is recycled even if transact throws. In that case setResult is never
            // reached and the completion is left unset.
            parcel.recycle()
        }
        // Completes with null, because a one-way call returns nothing to report.
        resultSource.setResult(null)
    }
/**
 * Stores the loaded ad from the LoadRequest in its registry's concurrent map under the ad key,
 * replacing any earlier ad with the same key. The tag only decides which ad type the ad is cast
 * to.
 */
fun registerCallback() {
        when (tag) {
                // Tags 2 and 3 require a PrimaryAd, tags 8 and 9 a SecondaryAd, and tag 16 or any
                // other tag a FallbackAd. A null key or ad makes ConcurrentHashMap.put throw
                // NullPointerException.
                2 -> {
                    val request = target as LoadRequest
                    ((request.registry as AdRegistry).loadedAds as ConcurrentHashMap<Any?, Any?>).put((request.params as AdParams).adKey, request.ad as PrimaryAd)
                }
                3 -> {
                    val request = target as LoadRequest
                    ((request.registry as AdRegistry).loadedAds as ConcurrentHashMap<Any?, Any?>).put((request.params as AdParams).adKey, request.ad as PrimaryAd)
                }
                8 -> {
                    val request = target as LoadRequest
                    ((request.registry as AdRegistry).loadedAds as ConcurrentHashMap<Any?, Any?>).put((request.params as AdParams).adKey, request.ad as SecondaryAd)
                }
                9 -> {
                    val request = target as LoadRequest
                    ((request.registry as AdRegistry).loadedAds as ConcurrentHashMap<Any?, Any?>).put((request.params as AdParams).adKey, request.ad as SecondaryAd)
                }
                16 -> {
                    val request = target as LoadRequest
                    ((request.registry as AdRegistry).loadedAds as ConcurrentHashMap<Any?, Any?>).put((request.params as AdParams).adKey, request.ad as FallbackAd)
                }
                else -> {
                    val request = target as LoadRequest
                    ((request.registry as AdRegistry).loadedAds as ConcurrentHashMap<Any?, Any?>).put((request.params as AdParams).adKey, request.ad as FallbackAd)
                }
            }
    }
/**
 * Wires a ClientComponent from the ClientModule in target, and throws IllegalStateException naming
 * that class when target is null.
 */
fun buildComponent(): ClientComponent {
        val module = target as ClientModule? ?: throw IllegalStateException(
            ClientModule::class.java.canonicalName + " must be set"
        )
        return ClientComponent().apply {
            // Module providers 0 and 2 are memoized, so each value is produced once, while
            // provider 1 stays unwrapped and is asked on every use.
            primaryProvider = Memoized.wrap(ModuleProvider(module, 0))
            val secondary = Memoized.wrap(ModuleProvider(module, 2))
            secondaryProvider = secondary
            val direct = ModuleProvider(module, 1)
            directProvider = direct
            // The three providers are assigned before this point because every factory reads them.
            // The four factories differ only in their final argument (2, 3, 0 and 1), and each is
            // memoized separately.
            repositoryProvider = Memoized.wrap(ComponentFactory(primaryProvider as ValueProvider, secondary, direct, 2))
            cacheProvider = Memoized.wrap(ComponentFactory(primaryProvider as ValueProvider, secondaryProvider as ValueProvider, directProvider as ModuleProvider, 3))
            loaderProvider = Memoized.wrap(ComponentFactory(primaryProvider as ValueProvider, secondaryProvider as ValueProvider, directProvider as ModuleProvider, 0))
            handlerProvider = Memoized.wrap(ComponentFactory(primaryProvider as ValueProvider, secondaryProvider as ValueProvider, directProvider as ModuleProvider, 1))
        }
    }

    /**
     * Tags 10 and 11 append the held ContentFragment or OverlayFragment, and all other tags use
     * the default string.
     */
    override fun toString(): String = when (tag) {
        10 -> super.toString() + "{fragment=" + (target as ContentFragment?) + "}"
        11 -> super.toString() + "{fragment=" + (target as OverlayFragment?) + "}"
        else -> super.toString()
    }

    companion object {
        /**
         * The annotations expose the field as a plain static, and writes to it become visible to
         * other threads without locking.
         */
        @JvmField
        @Volatile
        var instance: TaggedHandler? = null

        /** Converts integer arguments to numbers where the declared argument type asks for a number. */
        @JvmStatic
        fun coerceListTypes(signature: UiModeHolder, list: ArrayList<Any?>): ArrayList<Any?> {
            // Coerces values by their position: the list index picks a declared argument, and
            // items beyond the last declared argument reuse its type.
            val fields = signature.declaredArguments()
            return ArrayList(list.mapIndexed { i, item ->
                var value = item
                // For example, with declared types NUMBER and STRING, the list [5L, "a", "b"]
                // checks 5L against NUMBER and both strings against STRING.
                val coercedType = fields[minOf(i, fields.lastIndex)].type
                val isLong = item is Long
                val rawType = when (item) {
                    is Long    -> ValueType.INTEGER
                    is Double  -> ValueType.NUMBER
                    is Boolean -> ValueType.BOOLEAN
                    is String  -> ValueType.STRING
                    is DateTimeValue -> ValueType.DATETIME
                    is ColorValue    -> ValueType.COLOR
                    is UrlValue      -> ValueType.URL
                    is JSONObject -> ValueType.DICT
                    is JSONArray  -> ValueType.ARRAY
                    // Null or an unsupported item type stops the whole conversion with an
                    // EvaluationException.
                    null -> throw EvaluationException("Unable to find type for null", null)
                    else -> throw EvaluationException("Unable to find type for ${item.javaClass.name}", null)
                }
                // Only Long items declared as NUMBER change, so 5L becomes 5.0. A Long declared as
                // anything else and every non-Long item are kept as they are.
                if (coercedType != rawType && isLong) {
                    if (coercedType == ValueType.NUMBER) {
                        value = (item as Number).toLong().toDouble()
                    }
                }
                value
            })
        }

        /**
         * Maps the four ordering operators onto compareTo. For example, Less with 2 and 5 gives a
         * negative result and returns true. Any other operator throws.
         */
        @JvmStatic
        fun evaluateComparison(operator: ComparisonOperator, comparable: Comparable<Comparable<*>?>, comparable2: Comparable<Comparable<*>?>): Boolean = when (operator) {
            is Less -> comparable.compareTo(comparable2) < 0
            is LessOrEqual -> comparable.compareTo(comparable2) <= 0
            is Greater -> comparable.compareTo(comparable2) > 0
            is GreaterOrEqual -> comparable.compareTo(comparable2) >= 0
            else -> throw UnexpectedOperatorException(12, false)
        }
    }
}
