/*
 * Acts as a single one-argument callback whose behaviour is chosen by the integer caseId fixed at
 * construction, applied to the object captured alongside it. invoke casts its argument and the
 * captured object to the types that case expects and runs that case's action, so a wrong pairing
 * of caseId and object fails with a ClassCastException. Most cases act for their side effects and
 * return Unit. Cases 3, 12, 21 and 26 return a value, and case 8 carries the most state,
 * rebuilding the error counter and details views from each new panel state.
 */
package app.div.handlers

import android.content.Context
import android.database.DatabaseUtils
import android.graphics.Bitmap
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.ToolingUtilsKt

import client.EngineLog
import client.PluginConfig
import client.RetryConfig
import collectors.ErrorCollectorRegistry
import common.ByteFormatter
import common.ModelObserver
import common.RequestHeaders
import controllers.SharedVariableController
import controllers.VariableController
import divres.R
import divview.BindingInfo
import divview.DivHostView
import drawables.LoadableDrawable
import engine.EngineCall
import errors.ControllerWatcher
import errors.CounterClickListener
import errors.ErrorBinder
import errors.ErrorBindingObserver
import errors.ErrorDetailsView
import errors.ErrorPanelAction
import errors.ErrorPanelState
import errors.ErrorVisualizer
import errors.ObserverSubscription
import layout.ContainerOrientation
import resolve.ValueResolver
import runtime.RuntimeRecord
import runtime.RuntimeTree
import sizing.Dimensions
import storage.ReadScope
import widgets.ClipAwareView
import widgets.WrapContainerLayout

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.I1IiIL1l
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.Il1LL1lLLIl_2
import com.yandex.div.core.view2.divs.widgets.DivGridLayout
import com.yandex.div.core.view2.divs.widgets.DivInputView
import com.yandex.div.core.view2.divs.widgets.DivLinearLayout
import com.yandex.div.core.view2.divs.widgets.DivSliderView
import com.yandex.div.core.view2.divs.widgets.DivStateLayout
import com.yandex.div.internal.widget.DivViewGroup
import com.yandex.div.internal.widget.EllipsizedTextView
import com.yandex.div.internal.widget.FrameContainerLayout

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

// One callback class shared by many call sites; caseId selects the behaviour applied to the captured object.
class SwitchLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke. It is fixed per instance, and any value outside 0 to 28 falls
     * to the final else branch.
     */
    val caseId: Int
    /**
     * The object each branch casts and acts on. Its expected type depends entirely on caseId.
     */
    val captured: Any?

    constructor(il1LL1lLLIl: Il1LL1lLLIl_2, iliiL1LliI1i: com.moloco.sdk.common_adapter_internal.i1lLLiILI) : super(1) {
        // This constructor always yields case 26, whatever other cases exist, and keeps only its
        // second argument.
        caseId = 26
        captured = iliiL1LliI1i
    }

    /**
     * Keeps the view group as the captured object and takes the case from the caller.
     */
    constructor(divViewGroup: DivViewGroup, resolver: ValueResolver, i: Int) : super(1) {
        caseId = i
        captured = divViewGroup
    }

    constructor(any: Any?, i: Int) : super(1) {
        caseId = i
        captured = any
    }

    /**
     * Returns the branch's result; every branch ends with Unit except those that return a cursor,
     * a flag, a view or a call result.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> run {
                // Case 0 appends the captured object to the list passed in, so repeated calls add
                // it once per call, duplicates included.
                val list = p1 as MutableList<Any?>
                list.add(captured)
                Unit
            }
            1 -> run {
                // Case 1 narrows the number to a byte before formatting, so only its low 8 bits
                // reach the builder.
                val formatted = ByteFormatter.format((p1 as Number).toByte())
                (captured as StringBuilder).append(formatted)
                Unit
            }
            2 -> run {
                // Case 2 removes a runtime record from both lookup maps of the tree, then disposes
                // its runtime.
                val record = p1 as RuntimeRecord
                val tree = captured as RuntimeTree
                tree.byRuntime.remove(record.runtime)
                tree.byPath.remove(record.path)
                val expressionRuntime = record.runtime
                // Runtimes with a shared variable controller are left undisposed, and the disposed
                // flag keeps a second removal of the same runtime from cleaning it up twice.
                if (expressionRuntime.variableController !is SharedVariableController && !expressionRuntime.disposed) {
                    expressionRuntime.disposed = true
                    expressionRuntime.attachment?.IlLL11iiiIlLL()
                    expressionRuntime.variableController.cleanup()
                }
                Unit
            }
            3 -> run {
                val scope = p1 as ReadScope
                // Case 3 builds an IN list from the captured id set, with each id escaped and
                // quoted; for ids a and b the clause ends in ('a', 'b').
                val str = "\n    SELECT raw_json_id, raw_json_data\n    FROM raw_json\n    WHERE raw_json_id IN\n " +
                        (captured as LinkedHashSet<*>).joinToString(separator = ", ", prefix = "(", postfix = ")") {
                            DatabaseUtils.sqlEscapeString(it.toString())
                        }
                val strArr = arrayOf<String>()
                // The returned cursor is the result of this case, and closing it is left to the
                // caller.
                val rawQuery = scope.mDb.rawQuery(str, strArr)
                rawQuery
            }
            4 -> run {
                // Case 4 hands the plugin config to the captured callable.
                val config = p1 as PluginConfig
                (captured as com.moloco.sdk.internal.http.i1iL1ILlll1lL_2).invoke(config)
                Unit
            }
            5 -> run {
                // Case 5 reacts to the end of the engine job. A non-null cause means failure and
                // cancels the request job with that cause; null means normal completion and
                // completes it.
                val th = p1 as Throwable?
                val job = captured as CompletableJob
                if (th != null) {
                    EngineLog.LOGGER.trace("Cancelling request because engine Job failed with error: $th")
                    job.cancel(CancellationException("Engine failed", th))
                } else {
                    EngineLog.LOGGER.trace("Cancelling request because engine Job completed")
                    job.complete()
                }
                Unit
            }
            6 -> run {
                // Case 6 mirrors the outcome onto the captured call's own job: null completes it
                // normally, and any throwable completes it exceptionally with that throwable.
                val th2 = p1 as Throwable?
                val job = (captured as EngineCall).job as CompletableJob
                if (th2 == null) {
                    job.complete()
                } else {
                    job.completeExceptionally(th2)
                }
                Unit
            }
            7 -> run {
                (captured as Job).cancel(null)
                Unit
            }
            8 -> run {
                // Case 8 renders an error panel state into the captured visualizer's root view.
                val state = p1 as ErrorPanelState
                val visualizer = captured as ErrorVisualizer
                val lastState = visualizer.lastState
                val root = visualizer.root
                // Both child views are torn down on the first state and whenever showDetails
                // flips, so the branch below rebuilds only the view it needs.
                if (lastState == null || lastState.showDetails != state.showDetails) {
                    val counterContainer = visualizer.counterContainer
                    if (counterContainer != null) {
                        root.removeView(counterContainer)
                    }
                    visualizer.counterContainer = null
                    val oldDetailsView = visualizer.detailsView
                    if (oldDetailsView != null) {
                        root.removeView(oldDetailsView)
                    }
                    visualizer.detailsView = null
                }
                val showDetails = state.showDetails
                val warningCount = state.warningCount
                val errorCount = state.errorCount
                if (showDetails) {
                    // Details mode creates the details view once, then refreshes its text and its
                    // variable watcher on every state.
                    val binder = visualizer.binder
                    if (visualizer.detailsView == null) {
                        val context = root.getContext()
                        val divView = binder.divView as DivHostView
                        val onClickListener = ErrorPanelAction(visualizer, 0)
                        val onLongClickListener = ErrorPanelAction(visualizer, 1)
                        val layout = ErrorDetailsView(context, divView::logError, onClickListener, onLongClickListener)
                        root.addView(layout, ViewGroup.LayoutParams(-1, -1))
                        visualizer.detailsView = layout
                    }
                    val textLayout = visualizer.detailsView
                    if (textLayout != null) {
                        var text = state.warningDetails
                        val errorText = state.errorDetails
                        // With both counts positive the text is errors, a blank line, then
                        // warnings. With no warnings it is errors only; otherwise it stays
                        // warnings only. For example, 2 errors and 0 warnings show only the error
                        // details.
                        if (errorCount > 0 && warningCount > 0) {
                            text = errorText + "\n\n" + text
                        } else if (warningCount <= 0) {
                            text = errorText
                        }
                        (textLayout.textView as AppCompatTextView).setText(text)
                    }
                    val layout2 = visualizer.detailsView
                    if (layout2 != null) {
                        // Without a runtime store the watcher receives an empty map and is left
                        // untouched below.
                        val runtimeStore = (binder.divView as DivHostView).`getRuntimeStore$div_release`()
                        val controllerMap: Map<String, VariableController>
                        if (runtimeStore == null) {
                            controllerMap = emptyMap()
                        } else {
                            val runtimes = runtimeStore.tree.byPath
                                .map { (path, record) -> Pair(path, record.runtime) }
                                .toMap()
                            val linkedHashMap = LinkedHashMap<String, VariableController>()
                            val rootRuntime = runtimeStore.rootRuntime
                            if (rootRuntime != null) {
                                // The root runtime's controller is keyed by the empty string, then
                                // each runtime path adds its own controller in map order.
                                linkedHashMap.put("", rootRuntime.variableController)
                            }
                            for ((path, expressionRuntime) in runtimes) {
                                linkedHashMap.put(path as String, expressionRuntime.variableController)
                            }
                            controllerMap = linkedHashMap
                        }
                        val watcher = layout2.watcher as ControllerWatcher
                        val oldControllers = watcher.controllers as Map<Any?, Any?>
                        // The watcher is rebuilt only when some key in the new map has a different
                        // controller from the one stored for it, and the break limits that rebuild
                        // to once per state.
                        if (!controllerMap.isEmpty()) {
                            for ((key, value) in controllerMap) {
                                if (oldControllers.get(key) != value) {
                                    // Old controllers are captured before replacement so that only
                                    // controllers not already watched get a new observer.
                                    val oldSet = (watcher.controllers as Map<Any?, Any?>).values.toSet()
                                    watcher.controllers = controllerMap
                                    val added = LinkedHashMap<String, VariableController>()
                                    for ((addedKey, controller) in controllerMap) {
                                        if (!oldSet.contains(controller)) {
                                            added.put(addedKey, controller)
                                        }
                                    }
                                    for ((addedKey, controller) in added) {
                                        val names = controller.variables().map { it.name() }
                                        // Each newly added controller is observed for all its
                                        // current variable names, with a callback tagged by its
                                        // map key.
                                        controller.observeVariables(names, false, KeyedSwitchLambda(5, watcher, addedKey))
                                    }
                                    val variablesByKey = watcher.variablesByKey
                                    // The (key, variable name) lookup is rebuilt from scratch over
                                    // all current controllers, not just the added ones, before the
                                    // watcher refreshes.
                                    variablesByKey.clear()
                                    for ((controllerKey, controller) in watcher.controllers as Map<String, VariableController>) {
                                        for (variable in controller.variables()) {
                                            variablesByKey.put(Pair(controllerKey, variable.name()), variable)
                                        }
                                    }
                                    watcher.refresh()
                                    break
                                }
                            }
                        }
                    }
                } else {
                    // Counter mode shows the counter when there is counter text or the visualizer
                    // is set to always show it; otherwise any existing counter is removed.
                    if (state.counterText().length > 0 || visualizer.alwaysShowCounter) {
                        if (visualizer.counterContainer == null) {
                            val context = root.getContext()
                            val appCompatTextView = AppCompatTextView(context, null)
                            appCompatTextView.setBackgroundResource(R.drawable.error_counter_background)
                            appCompatTextView.setTextSize(12.0f)
                            appCompatTextView.setTextColor(-16777216)
                            appCompatTextView.setGravity(17)
                            appCompatTextView.setElevation(appCompatTextView.getResources().getDimension(R.dimen.div_shadow_elevation))
                            appCompatTextView.setOnClickListener(CounterClickListener(visualizer, 0))
                            val displayMetrics = root.getContext().getResources().getDisplayMetrics()
                            // The counter is a 24dp square with an 8dp margin on every side,
                            // placed in a full-size frame on top of the root.
                            val size = Dimensions.dpToPx(24, displayMetrics)
                            val marginLayoutParams = ViewGroup.MarginLayoutParams(size, size)
                            val margin = Dimensions.dpToPx(8, displayMetrics)
                            marginLayoutParams.topMargin = margin
                            marginLayoutParams.leftMargin = margin
                            marginLayoutParams.rightMargin = margin
                            marginLayoutParams.bottomMargin = margin
                            val context2 = root.getContext()
                            val frameLayout = FrameContainerLayout(context2)
                            frameLayout.addView(appCompatTextView, marginLayoutParams)
                            root.addView(frameLayout, -1, -1)
                            visualizer.counterContainer = frameLayout
                        }
                    } else {
                        val layout3 = visualizer.counterContainer
                        if (layout3 != null) {
                            root.removeView(layout3)
                        }
                        visualizer.counterContainer = null
                    }
                    // The text view is the frame's first child; when no counter exists this is
                    // null and the update is skipped.
                    val view = visualizer.counterContainer?.getChildAt(0)
                    val textView = view as? AppCompatTextView
                    if (textView != null) {
                        textView.setText(state.counterText())
                        // Both counts positive picks the combined background. One count nonzero
                        // picks warning when warnings are positive, otherwise error. Both zero
                        // picks neutral.
                        textView.setBackgroundResource(if (warningCount > 0 && errorCount > 0) {
                            R.drawable.warning_error_counter_background
                        } else if (warningCount != 0 || errorCount != 0) {
                            if (warningCount > 0) {
                                R.drawable.warning_counter_background
                            } else {
                                R.drawable.error_counter_background
                            }
                        } else {
                            R.drawable.neutral_counter_background
                        })
                    }
                }
                // The state is stored last so the next call can compare showDetails against it.
                visualizer.lastState = state
                Unit
            }
            9 -> run {
                val binding = p1 as BindingInfo
                // Case 9 moves the binder's observer to the error model for the new binding.
                val binder = (captured as ErrorBindingObserver).binder as ErrorBinder
                val subscription = binder.subscription as ObserverSubscription?
                subscription?.close()
                val data = binding.data
                val errorModel = (binder.collectors as ErrorCollectorRegistry).obtain(binding.tag, data)
                val observer = binder.observer as ModelObserver
                errorModel.observers.add(observer)
                // After updating, the observer is called at once with the current errors and
                // warnings rather than waiting for the next change.
                errorModel.update()
                observer.invoke(errorModel.errors, errorModel.warnings)
                binder.subscription = ObserverSubscription(0, errorModel, observer)
                Unit
            }
            10 -> run {
                // Case 10 registers the captured measurer as the design info provider on the
                // semantics receiver.
                ToolingUtilsKt.setDesignInfoProvider(p1 as SemanticsPropertyReceiver, captured as Measurer2)
                Unit
            }
            11 -> run {
                // Case 11 sets the view's clipping flag from the argument.
                val booleanValue = p1 as Boolean
                val viewGroup = captured as ViewGroup
                (viewGroup as ClipAwareView).setNeedClipping(booleanValue)
                val parent = viewGroup.getParent()
                // Turning clipping off also stops the parent from clipping its children; turning
                // it back on does not restore the parent.
                if (!booleanValue && parent is ViewGroup) {
                    parent.setClipChildren(false)
                }
                Unit
            }
            12 -> run {
                val view = p1 as View
                // Case 12 returns true for any view that is not a state layout. For a state layout
                // it returns false and records the view under its path, skipping layouts with no
                // path.
                if (view !is DivStateLayout) {
                    true
                } else {
                    val path = view.path
                    if (path != null) {
                        (captured as LinkedHashMap<Any?, Any?>).put(path, view)
                    }
                    false
                }
            }
            13 -> run {
                val bitmap = p1 as Bitmap
                val drawable = captured as LoadableDrawable
                // Case 13 swaps in the loaded bitmap, drops the placeholder and marks the change
                // before invalidating so the next draw uses the bitmap.
                drawable.bitmap = bitmap
                drawable.placeholder = null
                drawable.bitmapChanged = true
                drawable.invalidateSelf()
                Unit
            }
            14 -> run {
                val orientation = p1 as ContainerOrientation
                // Case 14 maps HORIZONTAL to 0 and every other orientation to 1.
                val i4 = when (orientation) {
                    ContainerOrientation.HORIZONTAL -> 0
                    else -> 1
                }
                (captured as DivLinearLayout).setOrientation(i4)
                Unit
            }
            15 -> run {
                val orientation2 = p1 as ContainerOrientation
                // Case 15 uses the same mapping, HORIZONTAL to 0 and anything else to 1, for the
                // wrap direction.
                val i5 = when (orientation2) {
                    ContainerOrientation.HORIZONTAL -> 0
                    else -> 1
                }
                (captured as WrapContainerLayout).setWrapDirection(i5)
                Unit
            }
            16 -> run {
                val j = (p1 as Number).toLong()
                val gridLayout = captured as DivGridLayout
                // Clamp the long value into the Int range.
                val high = j shr 31
                // j shr 31 is 0 or -1 exactly when j fits in an Int. For example, 3,000,000,000
                // shifts to 1 and becomes Int.MAX_VALUE, while -5 shifts to -1 and passes through
                // unchanged.
                val i6 = if (high != 0L && high != -1L) {
                    if (j > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    j.toInt()
                }
                gridLayout.setColumnCount(i6)
                Unit
            }
            17 -> run {
                val booleanValue2 = p1 as Boolean
                val divInputView = captured as DivInputView
                // Case 17 hides the keyboard before disabling, and only while the input still has
                // focus.
                if (!booleanValue2 && divInputView.isFocused()) {
                    hideKeyboard(divInputView)
                }
                divInputView.`setEnabled$div_release`(booleanValue2)
                Unit
            }
            18 -> run {
                val booleanValue3 = p1 as Boolean
                (captured as DivSliderView).setInteractive(booleanValue3)
                Unit
            }
            19 -> run {
                val spanned = p1 as Spanned
                (captured as EllipsizedTextView).setEllipsis(spanned)
                Unit
            }
            20 -> run {
                val spanned2 = p1 as Spanned
                (captured as TextView).setText(spanned2, TextView.BufferType.NORMAL)
                Unit
            }
            21 -> run {
                // Case 21 ignores its argument and returns the captured image view.
                captured as ImageView
            }
            22 -> run {
                // Case 22 ignores its argument and runs the captured action when one is present.
                val action = captured as com.moloco.sdk.internal.publisher.nativead.i1iL1ILlll1lL_2?
                if (action != null) {
                    action.invoke()
                }
                Unit
            }
            23 -> run {
                val headers = p1 as RequestHeaders
                // Case 23 adds headers to the request using a value read from the captured object,
                // with null as the last argument.
                appendHeaders(
                    headers,
                    ((captured as com.moloco.sdk.internal.publisher.IIiLLLI1IIi11).iIlIi1LIli as com.moloco.sdk.internal.services.bidtoken.iilLiILi_2).i1iL1ILlll1lL,
                    null
                )
                Unit
            }
            24 -> run {
                val retry = p1 as RetryConfig
                // Case 24 configures at most 10 retries on both response checks and exceptions,
                // with a constant delay of 10, and sets a request modifier built from the captured
                // object with tag 2.
                retry.maxRetries = 10
                retry.retryIf(true, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.IIILLlIi1IilI.iIlIi1LIli)
                retry.retryOnException(10, true)
                retry.constantDelay(10)
                val block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.IIILLlIi1IilI(
                    captured as com.moloco.sdk.internal.publisher.Il1LL1lLLIl_2,
                    2
                )
                retry.modifyRequest = block
                Unit
            }
            25 -> run {
                val retry2 = p1 as RetryConfig
                // Case 25 uses the same limits as case 24 but a different response check, and
                // builds its request modifier with tag 3.
                retry2.maxRetries = 10
                retry2.retryIf(true, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.IIILLlIi1IilI.I1iIIilLII1ii)
                retry2.retryOnException(10, true)
                retry2.constantDelay(10)
                val block2 = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.IIILLlIi1IilI(
                    captured as com.facebook.applinks.i1iL1ILlll1lL_2,
                    3
                )
                retry2.modifyRequest = block2
                Unit
            }
            26 -> run {
                val list2 = p1 as List<*>
                // Case 26 passes the list and the captured object to a static helper and returns
                // its result.
                Il1LL1lLLIl_2.i1lLLiILI(list2, captured as com.moloco.sdk.common_adapter_internal.i1lLLiILI)
            }
            27 -> run {
                val error = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.IIILLlIi1IilI
                val listener = captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.ILill1111LIIi_2
                // Case 27 wraps the incoming error and reports it to the captured listener.
                listener.i1iL1ILlll1lL(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.IIILLlIi1IilI(error))
                Unit
            }
            28 -> run {
                val booleanValue4 = p1 as Boolean
                val timer = (captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.iLlll1lIIL).iIl11IIllIli
                // Case 28 restarts the timer when the argument is true and cancels its job when it
                // is false.
                if (booleanValue4) {
                    // The counter is compared and widened as unsigned, so a stored -1 counts as
                    // positive and restarts the timer with 4294967295.
                    if (Integer.compareUnsigned(timer.ILIlLiLl1I, 0) > 0) {
                        timer.i1lLLiILI(timer.ILIlLiLl1I.toLong() and 0xffffffffL)
                    }
                } else {
                    MolocoLogger.info("LinearGoNextActionImpl", "Canceling timer")
                    val timerJob = timer.II1LlI1i as Job?
                    timerJob?.cancel(null)
                }
                Unit
            }
            else -> run {
                (captured as I1IiIL1l).il1I1IlL11
                Unit
            }
        }
    }
}
