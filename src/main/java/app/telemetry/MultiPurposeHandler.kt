/*
 * Merges many unrelated callbacks into one class: a constructor fixes bindingClass and fills
 * target, and each method then casts target to the one type it needs, so an instance may only be
 * used through the role its constructor set up. The roles cover crash-report breadcrumbs and
 * uncaught exceptions, app bar insets, swipe dismissal, bottom navigation, hover-delayed submenus,
 * view-tree capture as JSON, batched database statements, settings parsing, session events and
 * delivery of request responses. The only mutable state is target, which registerAnalyticsReceiver
 * may replace. Codes 28 and 29 pick between the two view-capture paths in getViewState and
 * traverseViews.
 */
package app.telemetry

import analytics.EventLogger
import analytics.EventReceiver
import android.content.res.Configuration
import android.database.SQLException
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.braranix.ffsensitivities.R
import androidx.appcompat.widget.MenuItemHoverListener
import breadcrumbs.ReceiverRegistry
import callbacks.ScheduleCallback
import checks.Checks
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.internal.ads.ParameterChecks
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import commands.MenuInterface
import database.DatabaseConnection
import database.DatabaseTransaction
import database.Statement
import dbutils.DatabaseUtils
import devices.OutputDeviceType
import encoders.SessionEncoder
import errors.StatementError
import events.EventSink
import app.crash.ExceptionHandler
import executors.HandlerExecutor
import handlers.DefaultSettingsTransform
import handlers.ScheduledTask
import handlers.SettingsHelper
import inject.SessionProvider
import logging.Logger
import lookup.KeyedLookup
import menu.HandlerHolder
import menu.MenuItemCallback
import menu.MenuPanel
import menu.PanelCallback
import menu.PanelEntry
import navigation.ActivityNode
import navigation.NavigationController
import navigation.NavigationGraph
import navigation.NavigationOptions
import navutils.NavigationUtils
import org.json.JSONException
import org.json.JSONObject
import records.ViewRecord
import registry.ViewRegistry
import reports.AnalyticsReceiver
import reports.EventTask
import reports.ExceptionTask
import reports.ReportController
import reports.ReportControllerHolder
import reports.ReportSender
import requests.AdRequest
import requests.RequestTask
import responses.RequestResponse
import results.ResultList
import sessions.SessionData
import app.settings.SettingsData as AppSettings
import settings.SettingsTransform
import signals.SignalValue
import sources.SignalSource
import textviews.EditTextHelper
import textviews.TextViewHelper
import transport.EventPriority
import transport.JsonEncoding
import transport.SessionEvent
import transport.SessionManager
import transportimpl.TransportFactory
import traversal.ViewTraversalCallback
import types.ActionType
import uimode.UiModeHolder
import viewstate.OutputDeviceMap
import viewstate.ViewJsonFactory
import viewsupport.ViewHelper
import androidx.core.view.OnApplyWindowInsetsListener as ViewListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsData
import visitors.ViewVisitor
import java.util.Collections
import java.util.IdentityHashMap
import java.util.TreeMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeoutException

class MultiPurposeHandler : EventReceiver, ReceiverRegistry, EventLogger, com.google.android.material.behavior.SwipeDismissCommand, MenuItemCallback, ResultContinuation, SignalSource, ViewListener, MenuInterface, KeyedLookup, MenuItemHoverListener {
    // Selects which of the merged behaviours this instance serves.
    @JvmField val bindingClass: Int
    /**
     * Holds the collaborator for the active role; after construction only
     * registerAnalyticsReceiver reassigns it.
     */
    @JvmField var target: Any?

    constructor(bindingClass: Int) {
        this.bindingClass = bindingClass
        // Roles 22, 23 and 29 own a fresh container instead of a passed object, and every other
        // code starts with null. Role 29's two-element array is the buffer that getViewState fills
        // with screen coordinates.
        target = when (bindingClass) {
            22 -> ConcurrentLinkedQueue<Any>()
            23 -> Rect()
            29 -> IntArray(2)
            else -> null
        }
    }

    /**
     * Nothing here ties the object's type to bindingClass, so a mismatch only shows up as a
     * ClassCastException in the first method that casts target.
     */
    constructor(binding: Any?, bindingClass: Int) {
        this.bindingClass = bindingClass
        target = binding
    }

    constructor(mediationBannerAdConfiguration: MediationAdConfiguration) {
        bindingClass = 14
        target = mediationBannerAdConfiguration
    }

    constructor(viewGroup: ViewGroup) {
        bindingClass = 6
        // Keeps the group's overlay, not the group itself.
        target = viewGroup.overlay
    }

    constructor(handler: Handler) {
        bindingClass = 20
        target = HandlerExecutor(handler, 2)
    }

    constructor(textView: TextView) {
        bindingClass = 17
        // A null argument is rejected with this message before any helper is built.
        Checks.checkNotNull(textView, "textView cannot be null")
        target = TextViewHelper(textView)
    }

    constructor(editText: EditText) {
        bindingClass = 16
        Checks.checkNotNull(editText, "editText cannot be null")
        target = EditTextHelper(editText)
    }

    override fun registerAnalyticsReceiver(receiver: AnalyticsReceiver) {
        // logBreadcrumb later reads this value. Level 3 is Log.DEBUG, so the confirmation is
        // written only when debug logging is enabled for the tag.
        target = receiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsData): WindowInsetsData {
        val appBarLayout: AppBarLayout = target as AppBarLayout
        val viewTags = ViewHelper.viewTags
        // When the bar does not fit system windows, null is stored in place of the insets, so
        // switching fitsSystemWindows still counts as a change and triggers a relayout.
        val windowInsets2 = if (appBarLayout.fitsSystemWindows) windowInsets else null
        if (appBarLayout.lastInsets != windowInsets2) {
            appBarLayout.lastInsets = windowInsets2
            // The view skips drawing unless statusBarForeground is set and the top inset is positive.
            val willNotDraw = (appBarLayout.statusBarForeground != null && appBarLayout.topInset > 0).not()
            appBarLayout.setWillNotDraw(willNotDraw)
            appBarLayout.requestLayout()
        }
        // The incoming insets are returned unchanged rather than consumed.
        return windowInsets
    }

    override fun sendCachedReports(settings: Any?): Task {
        val deferred: Task
        // Both branches return a task that is already completed, so callers never wait on the
        // upload. Only the non-null branch prepares the controller, hands the uploader the
        // executor queue and completes pendingResult.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            deferred = com.google.android.gms.tasks.Tasks.forResult(null)
        } else {
            val holder = target as ReportControllerHolder
            ReportController.prepare(holder.controller)
            val reportController = holder.controller
            reportController.reportUploader.send(null, reportController.executors.queue)
            val pendingResult = reportController.pendingResult
            pendingResult.complete(null)
            deferred = com.google.android.gms.tasks.Tasks.forResult(null)
        }
        return deferred
    }

    override fun logAnalyticsEvent(bundle: Bundle) {
        (target as EventSink).logEvent("clx", bundle, "_ae")
    }

    // Returns true when the selection was not handled by navigation.
    override fun onNavigationItemSelected(menu: MenuPanel, item: MenuItem): Boolean {
        // False comes back when no listener is set, or when navigation lands on a node matching
        // the item. A thrown IllegalArgumentException, a missing current node or a non-matching
        // node after navigating all return true.
        val navigationView = target as com.google.android.material.navigation.NavigationBarView
        val selectedListener = navigationView.selectedListener
        if (selectedListener != null) {
            val listener: com.google.android.material.textfield.i_2 = selectedListener as com.google.android.material.textfield.i_2
            val navController = listener.c as NavigationController
            // Both the current node and its parent graph must exist; the !! assertions throw
            // otherwise.
            val currentNode = navController.currentNode()!!
            val nav_graph = currentNode.parent!!
            val itemId = item.itemId
            val handled = true
            val enterAnim: Int
            val exitAnim: Int
            val popEnterAnim: Int
            val popExitAnim: Int
            // Activity destinations get their own set of four animation resources; all other
            // destinations use the default navigation animators.
            if (nav_graph.findNode(itemId, true) is ActivityNode) {
                enterAnim = 2130772020
                exitAnim = 2130772021
                popEnterAnim = 2130772022
                popExitAnim = 2130772023
            } else {
                enterAnim = R.animator.nav_default_enter_anim
                exitAnim = R.animator.nav_default_exit_anim
                popEnterAnim = R.animator.nav_default_pop_enter_anim
                popExitAnim = R.animator.nav_default_pop_exit_anim
            }
            val popUpTo: Int
            val inclusive: Boolean
            // If both bits 0x30000 of the item order are clear, the back stack is popped up to the
            // graph's start node, which stays, and the popped entries are saved. Otherwise nothing is popped.
            if ((item.order and 0x30000) == 0) {
                val defaultId = NavigationGraph.DEFAULT_ID
                val startNode = NavigationUtils.findStartNode(navController.graph())
                popUpTo = startNode.id
                inclusive = true
            } else {
                popUpTo = -1
                inclusive = false
            }
            val options = NavigationOptions(true, true, popUpTo, false, inclusive, enterAnim, exitAnim, popEnterAnim, popExitAnim)
            try {
                navController.navigate(item.itemId, null as Bundle?, options)
                val newNode = navController.currentNode() ?: return handled
                if (!NavigationUtils.matchesNode(newNode, item.itemId)) {
                    return handled
                }
            } catch (e: IllegalArgumentException) {
                return handled
            }
        }
        return false
    }

    fun getViewState(view: View?): JSONObject {
        when (bindingClass) {
            28 -> {
                var noOutputDevice = false
                // Starts from all-zero geometry; this path fills in only the noOutputDevice flag.
                val state = ViewJsonFactory.create(0, 0, 0, 0)
                val uiModeManager = UiModeHolder.uiModeManager
                // A television UI mode gives the television code; anything else falls back to code 2.
                val deviceType = if (uiModeManager != null && uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                    OutputDeviceType.television
                } else {
                    2
                }
                // The device code is mapped through ActionType.ordinal and the switch table. Only
                // a table value of 1 sets the flag; every other value leaves it false.
                when (OutputDeviceMap.switchMap[ActionType.ordinal(deviceType)]) {
                    1 -> noOutputDevice = true
                    else -> {}
                }
                try {
                    state.put("noOutputDevice", noOutputDevice)
                } catch (e: JSONException) {
                    Logger.error("Error with setting output device status", e)
                }
                return state
            }
            else -> {
                val state: JSONObject
                // A null view yields zero position and size. Otherwise the screen position is
                // written into target, the array allocated for role 29. For example, a 100×50 view
                // at screen (10, 40) gives create(10, 40, 100, 50).
                if (view == null) {
                    state = ViewJsonFactory.create(0, 0, 0, 0)
                } else {
                    val width = view.width
                    val height = view.height
                    val location = target as IntArray
                    view.getLocationOnScreen(location)
                    state = ViewJsonFactory.create(location[0], location[1], width, height)
                }
                return state
            }
        }
    }

    /**
     * Returns each distinct root view of the registered views that are attached and shown, ordered
     * by ascending z.
     */
    private fun collectAllVisibleWindows(): List<View> {
        val arrayList: ArrayList<View> = ArrayList()
        val registry = ViewRegistry.instance
        if (registry != null) {
            val collection = Collections.unmodifiableCollection(registry.views)
            // The identity map serves as a set, so root views are compared by reference; its
            // capacity is sized from the record count.
            val identityHashMap: IdentityHashMap<View, View> = IdentityHashMap(collection.size * 2 + 3)
            records@ for (viewRecord in collection as Collection<ViewRecord>) {
                val view = viewRecord.viewRef.get() as View?
                if (view != null && view.isAttachedToWindow && view.isShown) {
                    var current: View? = view
                    while (current != null) {
                        // A view that is fully transparent, or has any fully transparent ancestor,
                        // excludes its record; the labelled continue moves on to the next record.
                        if (current.alpha == 0.0f) {
                            continue@records
                        }
                        val parent = current.parent
                        current = if (parent is View) parent else null
                    }
                    val rootView = view.rootView
                    if (rootView != null && !identityHashMap.containsKey(rootView)) {
                        identityHashMap[rootView] = rootView
                        val rootZ = rootView.z
                        // Insertion from the end keeps the list sorted. With roots at z [0, 2], a
                        // new root at z 1 stops at index 1, giving [0, 1, 2]. Equal z values keep
                        // arrival order, because only strictly greater ones are stepped over.
                        var i = arrayList.size
                        while (i > 0 && arrayList[i - 1].z > rootZ) {
                            i += -1
                        }
                        arrayList.add(i, rootView)
                    }
                }
            }
        }
        return arrayList
    }

    /**
     * Cancels only callbacks posted with this menu as the token, which includes the delayed task
     * from onItemHoverEnter.
     */
    override fun onItemHoverExit(menu: MenuPanel, item: PanelCallback) {
        val holder = target as HandlerHolder
        holder.handler.removeCallbacksAndMessages(menu)
    }

    override fun onPanelClosed(menu: MenuPanel) {
    }

    fun traverseViews(view: View?, json: JSONObject, visitor: ViewVisitor, root: Boolean, pin: Boolean) {
        var i = 0
        // Role 28 ignores view and root and visits every visible window with target as the
        // processor. On other roles, a view that is not a group has no children to visit.
        if (bindingClass == 28) {
            val collectAllVisibleWindows = collectAllVisibleWindows()
            for (window in collectAllVisibleWindows) {
                val processor = target as MultiPurposeHandler
                (visitor as ViewTraversalCallback).visit(window, processor, json, pin)
            }
        } else if (view is ViewGroup) {
            if (root) {
                // Children are bucketed by z so the visitor sees lower z first, and within one z
                // they keep index order. For example, children with z [1, 0, 1] are visited as
                // indices 1, 0, 2.
                val treeMap = TreeMap<Float, MutableList<View>>()
                while (i < view.childCount) {
                    val child = view.getChildAt(i)
                    var children = treeMap[child.z]
                    if (children == null) {
                        children = ArrayList()
                        treeMap[child.z] = children
                    }
                    children.add(child)
                    i += 1
                }
                for (children in treeMap.values) {
                    for (view2 in children) {
                        (visitor as ViewTraversalCallback).visit(view2, this, json, pin)
                    }
                }
            } else {
                // Without root, children are visited in index order regardless of z.
                while (i < view.childCount) {
                    val child2 = view.getChildAt(i)
                    (visitor as ViewTraversalCallback).visit(child2, this, json, pin)
                    i += 1
                }
            }
        }
    }

    fun executeStatements(actionOnError: Int, vararg statements: Statement): ResultList {
        // One-based position of the current statement, used only in error messages.
        var i: Int = 1
        ParameterChecks.checkNotNullEnum(actionOnError, "actionOnError")
        val arrayList = ArrayList<StatementError>()
        var databaseConnection: DatabaseConnection? = null
        var databaseTransaction: DatabaseTransaction? = null
        var statement: Statement?
        try {
            databaseConnection = (target as () -> Any?).invoke() as DatabaseConnection
            databaseTransaction = DatabaseTransaction(databaseConnection)
            // All statements share one transaction on the connection produced by the function
            // stored in target.
            databaseConnection.sqlite.beginTransaction()
            val length = statements.size
            var index = 0
            while (index < length) {
                val current = statements[index]
                statement = current
                try {
                    current.execute(databaseTransaction)
                } catch (caught: SQLException) {
                    // handleStatementError decides whether this failure aborts the batch, is
                    // recorded, or is dropped. An IllegalStateException gets the same handling
                    // below.
                    handleStatementError(statement, i, statements, actionOnError, arrayList, caught)
                } catch (caught: IllegalStateException) {
                    handleStatementError(statement, i, statements, actionOnError, arrayList, caught)
                }
                i += 1
                index += 1
            }
            // Reached only when no failure escaped the loop, so an aborted batch leaves the
            // transaction unmarked.
            databaseConnection.sqlite.setTransactionSuccessful()
        } catch (caught: SQLException) {
            arrayList.add(StatementError("Error during statements execution.", null, caught))
        } catch (caught: IllegalStateException) {
            arrayList.add(StatementError("Error during statements execution.", null, caught))
        } finally {
            // Cleanup ends the transaction, then closes the wrapper, then closes the connection.
            // Each step runs only if its object was created, so a failure while obtaining the
            // connection skips all three.
            if (databaseConnection != null) {
                DatabaseUtils.endTransaction(databaseConnection)
            }
            if (databaseTransaction != null) {
                databaseTransaction.close()
            }
            if (databaseConnection != null) {
                DatabaseUtils.closeConnection(databaseConnection)
            }
        }
        return ResultList(arrayList)
    }

    override fun onItemHoverEnter(menu: MenuPanel, item: PanelCallback) {
        val holder = target as HandlerHolder
        val handler = holder.handler
        val noEntry: PanelEntry? = null
        // Clears every pending callback on the handler, not just this menu's, so an earlier hover
        // task cannot fire after a newer hover.
        handler.removeCallbacksAndMessages(null)
        val list = holder.entries
        val listSize = list.size
        var i = 0
        // Linear search by reference for the entry owning this menu. When none matches, i becomes
        // -1 and the hover is ignored.
        while (true) {
            if (i >= listSize) {
                i = -1
                break
            } else if (menu === (list[i] as PanelEntry).menu) {
                break
            } else {
                i++
            }
        }
        if (i == -1) {
            return
        }
        // The entry after the match is passed on, or null when the match is the last entry.
        i++
        val nextEntry = if (i < list.size) list[i] as PanelEntry else noEntry
        val task = ScheduledTask(this, nextEntry, item, menu, 7)
        // Runs 200 ms later, tokened by the menu, so onItemHoverExit() for that menu can cancel it.
        val uptimeMillis = SystemClock.uptimeMillis() + 200L
        holder.handler.postAtTime(task, menu, uptimeMillis)
    }

    fun handleUncaughtException(handler: ExceptionHandler, thread: Thread, throwable: Throwable) {
        val controller = target as ReportController
        // Holding the controller's monitor handles concurrent uncaught exceptions one at a time.
        synchronized(controller) {
            val str = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            val queue = controller.executors.queue
            val exceptionTask = ExceptionTask(controller, currentTimeMillis, throwable, thread, handler)
            val task: Task = synchronized(queue.lock) {
                // Under the queue lock the exception task is chained after the current tail, so it
                // runs after earlier queued work, and it then becomes the tail for later
                // submissions.
                val next = queue.tail.continueWith(queue.executor, com.google.android.material.textfield.i_2(exceptionTask, 5))
                queue.tail = next
                next
            }
            try {
                // Blocks until the chained task finishes. A timeout or any other failure is only
                // logged, and the method returns normally.
                ReportSender.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    companion object {
        @JvmStatic
        fun handleStatementError(statement: Statement?, statementIndex: Int, statements: Array<out Statement>, actionOnError: Int, errors: ArrayList<StatementError>, caught: RuntimeException) {
            // For the second of three statements the message reads "Exception at statement
            // '<statement>' (2 out 3)".
            val strBuilder = StringBuilder("Exception at statement '")
            strBuilder.append(statement)
            strBuilder.append("' (")
            strBuilder.append(statementIndex)
            strBuilder.append(" out ")
            strBuilder.append(statements.size)
            strBuilder.append(')')
            val str = strBuilder.toString()
            // Ordinal 0 throws an SQLException wrapping the cause, ordinal 1 appends to errors,
            // and any other ordinal drops the failure silently.
            if (ActionType.ordinal(actionOnError) != 0) {
                if (ActionType.ordinal(actionOnError) == 1) {
                    errors.add(StatementError(str, null, caught))
                }
            } else {
                throw SQLException(str, caught)
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, str: String): String {
            // Produces {"name": str, "parameters": {...}} with each bundle value stored as is. For
            // example, bundle {a=1} with name "x" gives {"name":"x","parameters":{"a":1}}.
            val jSONObject = JSONObject()
            val jSONObject2 = JSONObject()
            val collection = bundle.keySet()
            for (key in collection) {
                jSONObject2.put(key, bundle[key])
            }
            jSONObject.put("name", str)
            jSONObject.put("parameters", jSONObject2)
            return jSONObject.toString()
        }
    }

    override fun logBreadcrumb(bundle: Bundle, str: String) {
        // Without a registered receiver the breadcrumb is dropped.
        val receiver = target as AnalyticsReceiver?
        if (receiver != null) {
            try {
                val strBuilder = StringBuilder("\$A\$:")
                strBuilder.append(bundleToJson(bundle, str))
                val breadcrumb: String = strBuilder.toString()
                val session = receiver.session
                // The event is stamped with milliseconds since the session start and handed to the
                // session's worker executor.
                val elapsed = System.currentTimeMillis() - session.startTime
                session.executors.worker.submit(EventTask(session, elapsed, breadcrumb, 0))
            } catch (jException: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): AppSettings {
        // getInt throws JSONException when the version is missing or not numeric, and that
        // exception reaches the caller. Only version 3 uses SettingsHelper; any other version
        // falls back to default values.
        val numForString = json.getInt("settings_version")
        val transform: SettingsTransform
        if (numForString != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + numForString + ". Using default settings values.", null)
            transform = DefaultSettingsTransform(22)
        } else {
            transform = SettingsHelper(23)
        }
        // Whichever transform is chosen receives target, which must itself be a SettingsHelper.
        return transform.parse(this.target as SettingsHelper, json)
    }

    override fun swipeDismiss(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        // Only a dismissible view moves: it is shifted one full width sideways and made
        // transparent, and true reports that the dismissal happened.
        if (behavior.canSwipeDismissView(view)) {
            val viewTags = ViewHelper.viewTags
            val layoutDirection = view.layoutDirection
            // Direction 0 in RTL, or 1 in LTR, slides the view left; every other case slides it right, one full width.
            val z = layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = behavior.swipeDirection
            if (direction == 0 && z || direction == 1 && !z) {
                view.offsetLeftAndRight(-view.width)
            } else {
                view.offsetLeftAndRight(view.width)
            }
            view.alpha = 0.0f
            return true
        }
        return false
    }

    override fun get(targetPlatform: String): SignalValue? {
        // Plain map lookup; an unknown platform yields null.
        return (target as Map<String, SignalValue?>)[targetPlatform]
    }

    fun sendSessionData(sessionData: SessionData) {
        // The session is fetched from the provider on each call, and a new transport with JSON
        // encoding and an encoder bound to this instance is created per call.
        val session = (target as SessionProvider).get() as SessionManager
        val c = JsonEncoding("json")
        val k = SessionEncoder(this, 28)
        (session as TransportFactory).createTransport("FIREBASE_APPQUALITY_SESSION", c, k).send(SessionEvent(sessionData, EventPriority.DEFAULT, null), ScheduleCallback(12))
    }

    fun postResponse(request: AdRequest, response: RequestResponse, callback: Runnable) {
        // The flag is set under the request's lock, before the marker is added and the delivery
        // task is queued on the executor built from the handler.
        synchronized(request.lock) {
            request.responseDelivered = true
        }
        request.addMarker("post-response")
        (target as HandlerExecutor).execute(RequestTask(request, response, callback, 0))
    }
}
