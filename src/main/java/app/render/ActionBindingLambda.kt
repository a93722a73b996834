/*
 * Bundles four deferred view-binding tasks into one no-argument function, with the task picked by
 * branch: running a menu item's actions, logging an action and firing a click on a stored view,
 * creating a custom view, and dispatching visibility actions under a per-view log limit. Each
 * constructor fills the five untyped fields differently, so each branch casts them back to the
 * types its constructor stored, and a field's name does not tell what it holds in a given branch.
 * Branch 2 returns the created view, and the others return Unit.
 */
package app.render

import actions.ActionLists
import android.view.View
import androidx.collection.ArrayMap
import androidx.collection.SimpleArrayMap
import app.render.bridge.ClickDispatcher
import divview.BindingContext
import divview.Div2View
import expressions.ValueResolver
import extensions.ActionHandler
import extensions.CustomViewAdapter
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import logging.LogConfig
import model.Action
import model.CustomBlock
import model.DisappearAction
import model.MenuItem
import model.SightAction
import model.VisibilityAction
import severity.Severity
import state.ViewPath
import tracking.LogIds

class ActionBindingLambda : Lambda<Any?>, Function0<Any?> {
    /**
     * Menu-item branch: doneFlag is a reference shared with the caller, which can read it after
     * invocation to learn whether the item had any actions.
     */
    constructor(item: MenuItem, resolver: ValueResolver, doneFlag: Ref.BooleanRef, bindings: ViewBindings, scope: Div2View, flags: Int) : super(0) {
        this.branch = 0
        this.owner = item
        this.resolver = resolver
        this.doneFlag = doneFlag
        this.bindings = bindings
        this.scope = scope
    }
    /**
     * Click branch: resolver holds the clicked view, doneFlag holds the action and owner holds the
     * binding context, and branch 1 reads them under those names.
     */
    constructor(action: Action, bindings: ViewBindings, view: View, holder: com.moloco.sdk.internal.publisher.Il1LL1lLLIl_2, context: BindingContext) : super(0) {
        this.branch = 1
        this.bindings = bindings
        this.owner = context
        this.resolver = view
        this.doneFlag = action
        this.scope = holder
    }
    /**
     * General constructor for branch 2 and the visibility loop: branch is stored as given, and any
     * value other than 0, 1 or 2 selects the visibility loop.
     */
    constructor(owner: Any?, doneFlag: Any?, scope: Div2View, resolver: ValueResolver, bindings: Any?, branch: Int) : super(0) {
        this.branch = branch
        this.owner = owner
        this.doneFlag = doneFlag
        this.scope = scope
        this.resolver = resolver
        this.bindings = bindings
    }
    @JvmField val branch: Int
    @JvmField val bindings: Any?
    @JvmField val doneFlag: Any?
    @JvmField val owner: Any?
    @JvmField val resolver: Any?
    @JvmField val scope: Any?
    override fun invoke(): Any? {
        when (this.branch) {
            0 -> {
                val item = this.owner as MenuItem
                // The item's action list comes first, and an empty list counts as absent. For
                // example, actions = [] with action = A gives [A]; with neither set the list stays
                // null and nothing runs.
                var actions: List<Action>? = item.actions
                val collection: Collection<Action>? = actions
                var list: List<Action>? = null
                if (collection == null || collection.isEmpty()) {
                    actions = null
                }
                if (actions == null) {
                    val action = item.action
                    if (action != null) {
                        list = listOf(action)
                    }
                } else {
                    list = actions
                }
                val collection1: Collection<Action>? = list
                // doneFlag is set whenever the unfiltered list is non-empty, even if filtering
                // leaves no enabled action to run.
                if (collection1 != null && !collection1.isEmpty()) {
                    val expressionResolver = this.resolver as ValueResolver
                    // Only enabled actions run, and each is logged just before it is handled with
                    // the "menu" source.
                    for (action in ActionLists.filterEnabled(list, expressionResolver) as List<Action>) {
                        val viewBindings = this.bindings as ViewBindings
                        val text = item.text.evaluate(expressionResolver) as String
                        viewBindings.actionLogger.logAction(action, expressionResolver)
                        ViewBindings.handleActionWithDefaults(viewBindings, this.scope as Div2View, expressionResolver, action,
                                "menu", null, 48)
                    }
                    (this.doneFlag as Ref.BooleanRef).element = true
                }
                return Unit
            }
            1 -> {
                val viewBindings = this.bindings as ViewBindings
                val bindingContext = this.owner as BindingContext
                val divView = bindingContext.divView
                val action = this.doneFlag as Action
                // The action is logged against the binding context's resolver before the click is
                // fired.
                viewBindings.actionLogger.logAction(action, bindingContext.resolver)
                val holder = this.scope as com.moloco.sdk.internal.publisher.Il1LL1lLLIl_2
                // A new dispatcher is built on each invocation and fires onClick on the stored
                // view.
                ClickDispatcher(holder, 22).onClick(this.resolver as View)
                return Unit
            }
            // The adapter is read from the owner when invoked, not at construction, and the view
            // it creates is this branch's result.
            2 -> return ((this.owner as com.google.firebase.messaging.ilLLiIilIIl_2).I1iIIilLII1ii as CustomViewAdapter)
                    .createView(this.doneFlag as CustomBlock, this.scope as Div2View,
                            this.resolver as ValueResolver, this.bindings as ViewPath)
            else -> {
                // Each action is handled until its log limit is reached; a limit of 0 means no limit.
                for (action in this.owner as Array<SightAction>) {
                    val holder = this.doneFlag as com.moloco.sdk.internal.publisher.Il1LL1lLLIl_2
                    val divView = this.scope as Div2View
                    val expressionResolver = this.resolver as ValueResolver
                    // Counters are keyed by the evaluated log id composed with the view, so the
                    // same id on two views is counted separately.
                    val logId = LogIds.compose(divView, action.logId.evaluate(expressionResolver) as String)
                    val map: SimpleArrayMap<Any?, Any?> = holder.I1IIilIii1l as ArrayMap<Any?, Any?>
                    var count: Any? = map.get(logId)
                    // The first sighting stores a zero count, so the limit check below treats the
                    // action as not yet handled.
                    if (count == null) {
                        val zero: Int = 0
                        map.put(logId, zero)
                        count = zero
                    }
                    val intValue = (count as Number).toInt()
                    val level = LogConfig.level
                    val minLevel = Severity.INFO
                    val longValue = (action.logLimit.evaluate(expressionResolver) as Number).toLong()
                    // With a limit of 2, counts 0 and 1 pass and the counter reaches 2, after
                    // which sightings are skipped. The limit is re-evaluated on every pass.
                    if (longValue == 0L || intValue < longValue) {
                        val handler = holder.iIlIi1LIli as ActionHandler
                        val useActionUid = handler.useActionUid
                        val dispatcher = holder.I1iIIilLII1ii as ActionDispatcher
                        // Both paths try the view's own handler first, then the holder's handler,
                        // and reach the dispatcher only when neither returns true. The &&
                        // short-circuits, so the holder's handler is not called once the view's
                        // handler takes the action. The uid path only adds an identifier to both
                        // handler calls.
                        if (useActionUid) {
                            val uid = androidx.recyclerview.widget.i1lLLiILI.IlLL1ILilL("randomUUID().toString()")
                            val actionHandler = divView.actionHandler
                            if ((if (actionHandler != null) !actionHandler.handleAction(action, divView, expressionResolver, uid) else true)
                                    && !handler.handleAction(action, divView, expressionResolver, uid)) {
                                if (action !is VisibilityAction) {
                                    action as DisappearAction
                                }
                                dispatcher.dispatch(action, expressionResolver)
                            }
                        } else {
                            val actionHandler = divView.actionHandler
                            if ((if (actionHandler != null) !actionHandler.handleAction(action, divView, expressionResolver) else true)
                                    && !handler.handleAction(action, divView, expressionResolver)) {
                                if (action !is VisibilityAction) {
                                    action as DisappearAction
                                }
                                dispatcher.dispatch(action, expressionResolver)
                            }
                        }
                        // The count rises whenever the limit allowed handling, no matter which
                        // handler took the action.
                        map.put(logId, intValue + 1)
                    }
                }
                return Unit
            }
        }
    }
}
