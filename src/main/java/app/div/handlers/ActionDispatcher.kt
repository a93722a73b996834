/*
 * Implements many small one-argument callbacks in one Function1 class: the constructor stores an
 * integer kind plus two captured values, and invoke switches on kind to cast those values and the
 * incoming argument to the types that branch expects. The secondary constructors fix the kind for
 * some call sites (13, 2, 1 and 28), sometimes accepting parameters they do not store. Instances
 * keep no state of their own; branches change only the objects they were handed, such as lists,
 * Ref holders, variable registries, pagers and Compose state. A kind paired with values of the
 * wrong types fails with a ClassCastException when invoked, not at construction.
 */
package app.div.handlers

import accessibility.AccessibilityStateBinder
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.moloco.sdk.internal.publisher.I1iIIilLII1ii_2
import com.moloco.sdk.internal.publisher.II1LlI1i_2
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Ill1L1lILi1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.IiIiiiIlLIiLl_2
import com.yandex.div.core.view2.divs.widgets.DivInputView
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.core.view2.divs.widgets.DivStateLayout
import com.yandex.div.core.view2.divs.widgets.DivTabsLayout
import com.yandex.div.core.widget.LoadableImageView
import com.yandex.div.internal.widget.tabs.RtlViewPager
import com.yandex.div.internal.widget.tabs.ScrollableViewPager
import core.HeaderMapBuilder
import core.HeaderValues
import divbinding.ActionBinder
import divbinding.CollectedNames
import divbinding.DivListBuilder
import divbinding.UrlHandler
import divmodel.ActionModel
import divmodel.DivElement
import divmodel.DivNode
import divmodel.DivTabsModel
import divmodel.PagerLayoutMode
import divmodel.StateItem
import divmodel.WrapperElement
import divres.ViewTagIds
import divview.DivHost
import divview.ImageLoadedCallback
import expressions.ExpressionScope
import expressions.ValueResolver
import imageloading.LoadedImage
import images.ImageStore
import inject.LazyRef
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import logging.LogConfig
import observers.ValueObserver
import observers.VariableObserverRegistry
import org.json.JSONArray
import org.json.JSONObject
import pager.PagerState
import particles.ConfettiParticle
import request.RequestData
import shapes.Shapes
import storage.FailedTransactionsCallback
import storage.InsertRawJsonsStatement
import tabs.TabSelection
import textinput.TextFieldState
import variables.ArrayVariable
import variables.Variable
import varstore.VariableBinding
import varstore.VariableReference
import varstore.VariableRegistry

/**
 * Merged one-argument callbacks: [kind] selects the behaviour, [target] and [argument]
 * are the values the callback captured.
 */
class ActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 13 needs only the binder and the resolver, so the host and layout passed here are not
     * stored.
     */
    constructor(binder: ActionBinder, host: DivHost, resolver: ValueResolver, layout: DivStateLayout) :
        this(13, binder, resolver)

    /**
     * Kind 2 keeps the layout and the model; the selection is accepted but not stored.
     */
    constructor(layout: DivTabsLayout, selection: TabSelection, model: DivTabsModel) :
        this(2, layout, model)

    /**
     * Kind 1 stores the host for error reporting and the function as the transform applied to the
     * array value.
     */
    constructor(host: DivHost, function: Function1<*, *>) :
        this(1, host, function as Lambda<*>)

    /**
     * Kind 28 has no named branch, so invoke handles it in the final else branch.
     */
    constructor(registry: VariableObserverRegistry, function: Function1<*, *>) :
        this(28, registry, function as Lambda<*>)

    /**
     * Most kinds return Unit; kinds 1, 12, 20 and 24 return a value the caller uses: the variable,
     * a Boolean match, a View, and true.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Inserts argument at position target and shifts later elements; an index outside
                // 0..size throws IndexOutOfBoundsException.
                val list = value as MutableList<Any?>
                list.add(target as Int, argument)
                return Unit
            }
            1 -> {
                // A non-array variable, or an array variable whose value is not a JSONArray, is
                // reported against the host view rather than thrown, and the variable is returned
                // unchanged.
                val variable = value as Variable
                val host = target as DivHost
                if (variable !is ArrayVariable) {
                    ActionErrors.reportError(
                            host.getHostView(),
                            IllegalArgumentException("Action requires array variable"))
                } else {
                    val current = variable.currentValue() as? JSONArray
                    if (current == null) {
                        ActionErrors.reportError(
                                host.getHostView(),
                                IllegalArgumentException("Invalid variable value"))
                    } else {
                        // The transform receives the current array, and its result becomes the new
                        // value, so it may return a fresh array or the same one modified.
                        val array = (argument as (JSONArray) -> JSONArray)(current)
                        variable.updateValue(array)
                    }
                }
                return variable
            }
            2 -> {
                // Enabled swiping leaves the disabled-pages set empty; disabled swiping lists
                // every index from 0 to lastIndex, so 3 tabs give {0, 1, 2}, and with no items
                // lastIndex is -1 and the range is empty.
                val isEnabled = value as Boolean
                val divTabsAdapter = (target as DivTabsLayout).divTabsAdapter
                if (divTabsAdapter != null) {
                    val lastIndex = (argument as DivTabsModel).items.size - 1
                    val pages: MutableSet<Int> = if (isEnabled) LinkedHashSet() else (0..lastIndex).toMutableSet()
                    divTabsAdapter.IIILLlIi1IilI.setDisabledScrollPages(pages)
                }
                return Unit
            }
            3 -> {
                // Records the selected position first, then moves the pager to it with animation
                // only when an adapter and pager holder exist and the pager is not already there.
                val longValue = (value as Number).toLong()
                (target as TabSelection).lastSelected = longValue
                val divTabsAdapter = (argument as DivTabsLayout).divTabsAdapter
                if (divTabsAdapter != null) {
                    val pagerHolder = divTabsAdapter.pagerHolder
                    if (pagerHolder != null) {
                        // Clamp the long position into the Int range.
                        val high = longValue shr 31
                        // Shifting right by 31 leaves 0 or -1 exactly when the value fits in an
                        // Int; 5,000,000,000 shifts to 2 and becomes Int.MAX_VALUE, while -3
                        // shifts to -1 and converts directly.
                        val index = if (high != 0L && high != -1L) {
                            if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                        } else {
                            longValue.toInt()
                        }
                        val pager: RtlViewPager = pagerHolder.pager as ScrollableViewPager
                        if (pager.currentItem != index) {
                            pager.setCurrentItem(index, true)
                        }
                    }
                }
                return Unit
            }
            4 -> {
                // Forwards the new string to the binding's onValueChanged callback together with
                // the stored reference's scope and name.
                val newValue = value as String
                val callback = (target as VariableBinding).onValueChanged
                val reference = argument as VariableReference
                val name = reference.name
                callback.invoke(reference.scope, name, newValue)
                return Unit
            }
            5 -> {
                // Registers the variable under the (scope, name) pair and then notifies the
                // registry, so listeners run after the entry is in place.
                val variable = value as Variable
                val registry = target as VariableRegistry
                val variables = registry.variables
                val name = variable.variableName()
                val scope = argument as String
                variables.put(Pair(scope, name), variable)
                registry.notifyChanged()
                return Unit
            }
            6 -> {
                // Copies one key from the JSON object into the map held by the Ref; getString
                // throws JSONException when the key is missing.
                val paramKey = value as String
                val string = (target as JSONObject).getString(paramKey)
                val map = (argument as Ref.ObjectRef<*>).element as MutableMap<String, String>
                map.put(paramKey, string)
                return Unit
            }
            7 -> {
                // Appends the fixed header values first and the request's own headers second, so
                // the builder receives them in that order.
                val builder = value as HeaderMapBuilder
                builder.appendAllFrom(target as HeaderValues)
                builder.appendAllFrom((argument as RequestData).headers())
                return Unit
            }
            8 -> {
                // Sets the view's accessibility state description to the received string.
                val stateDescription = value as String
                target as AccessibilityStateBinder
                ViewCompat.setStateDescription(argument as View, stateDescription)
                return Unit
            }
            9 -> {
                // The Ref always holds the latest state, even null; only a non-null state pushes
                // its text and then its selection into the view, and setting the text first keeps
                // the selection indices within the new text.
                val state = value as TextFieldState?
                (target as Ref.ObjectRef<TextFieldState?>).element = state
                if (state != null) {
                    val text = state.text()
                    val view = argument as DivInputView
                    view.setText(text)
                    view.setSelection(state.selection)
                }
                return Unit
            }
            10 -> {
                // Writes the string to the host variable whose name the Ref currently holds; while
                // the Ref is null the update is dropped.
                val newValue = value as String
                val name = (target as Ref.ObjectRef<*>).element
                if (name != null) {
                    (argument as DivHost).setVariable(name as String, newValue)
                }
                return Unit
            }
            // Adds every name declared by the scope's variable source to the collected names.
            11 -> {
                (value as Number).toLong()
                (target as CollectedNames).names
                        .addAll((argument as ExpressionScope).variableSource().declaredNames() as Collection<String>)
                return Unit
            }
            12 -> {
                // Predicate that is true when the item's state id, evaluated with the resolver,
                // equals the stored string.
                val item = value as StateItem
                return item.stateId.evaluate(target as ValueResolver) == argument as String
            }
            13 -> {
                // Actions with no URL, or whose URL evaluates to null, end here without effect.
                val action = value as ActionModel
                val urlHandler = (target as ActionBinder).urlHandler
                val resolver = argument as ValueResolver
                val url = action.url
                if (url != null) {
                    val uri = url.evaluate(resolver) as Uri?
                    if (uri != null) {
                        if (!UrlHandler.isSupportedScheme(uri.scheme)) {
                            // Unsupported scheme: only the log level is read.
                            val logLevel = LogConfig.level
                        } else if (urlHandler.interceptEnabled
                                && (urlHandler.targetProvider as LazyRef).get() != null) {
                            throw ClassCastException()
                        }
                    }
                }
                return Unit
            }
            14 -> {
                // Replaces the builder's entry at the index carried by the IndexedValue with the
                // received node.
                val node = value as DivNode
                val index = (argument as IndexedValue<*>).index
                (target as DivListBuilder).replaceAt(index, node)
                return Unit
            }
            15 -> {
                // A result code of -1 is Activity.RESULT_OK and forwards the code and data onward;
                // any other code finishes the activity.
                val result = value as ActivityResult
                if (result.resultCode == -1) {
                    (target as com.facebook.login.IiLlLiL_2).IIILLlIi1IilI()
                            .iLIIIIilI1ilI(androidx.recyclerview.widget.i1lLLiILI.i1lLLiILI(1),
                                    result.resultCode, result.data)
                } else {
                    (argument as FragmentActivity).finish()
                }
                return Unit
            }
            16 -> {
                // The Boolean value is not used; each call reports completion with ad info built
                // from the argument's iIlIi1LIli field.
                value as Boolean
                val ad: MolocoAd = createAdInfo((argument as I1iIIilLII1ii_2).iIlIi1LIli)
                (target as II1LlI1i_2).onRewardedVideoCompleted(ad)
                return Unit
            }
            17 -> {
                // Three event constants each call updateState(null, true) on the renderer's state
                // holder; the rest go to the listener, where two constants map to a(true) and
                // a(false), one to a(), and the i1iL1ILlll1lL_2 subtype passes its i1lLLiILI field
                // on.
                val event = value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.IIILLlIi1IilI
                val renderer = target as IiIiiiIlLIiLl_2
                val isFirst = event ==
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1lLLiILI.II1IlLi1iL
                val stateHolder = renderer.II1LlI1i
                if (isFirst) {
                    stateHolder.updateState(null, true)
                } else if (event ==
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1lLLiILI.i1iL1ILlll1lL) {
                    stateHolder.updateState(null, true)
                } else if (event ==
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1lLLiILI.IlLL11iiiIlLL) {
                    stateHolder.updateState(null, true)
                } else {
                    val isEnabling = event ==
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1lLLiILI.iLlll1lIIL
                    val listener = argument as Ill1L1lILi1_2
                    if (isEnabling) {
                        listener.a(true)
                    } else if (event ==
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1lLLiILI.IIILLlIi1IilI) {
                        listener.a(false)
                    } else if (event ==
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1lLLiILI.i1lLLiILI) {
                        listener.a()
                    } else if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1iL1ILlll1lL_2) {
                        listener.i1iL1ILlll1lL(event.i1lLLiILI)
                    } else if (event !=
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1lLLiILI.ILill1111LIIi) {
                        event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1lLLiILI.iilLiILi
                    }
                }
                return Unit
            }
            18 -> {
                // Builds a position and size in density-independent units and reports them only
                // when both dimensions are positive and the result differs from the previous
                // value, so an unchanged layout does not fire the callback again.
                val coordinates = value as LayoutCoordinates
                val previous = target as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.IlLL11iiiIlLL_2
                val buttonType = previous.i1lLLiILI
                // The pixel coordinate is truncated to Int before dividing, so 301.7 px at density
                // 2.0 gives 150.5.
                val x = coordinates.II1LlI1i(Offset.Zero).x.toInt() / Resources.getSystem().displayMetrics.density
                val y = coordinates.II1LlI1i(Offset.Zero).y.toInt() / Resources.getSystem().displayMetrics.density
                val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ILill1111LIIi_2(x, y)
                // Size is already whole pixels, so 300 px at density 2.0 gives 150.0.
                val height = coordinates.size.height / Resources.getSystem().displayMetrics.density
                val width = coordinates.size.width / Resources.getSystem().displayMetrics.density
                val dimensions = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.iLlll1lIIL(width, height)
                val current = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.IlLL11iiiIlLL_2(buttonType,
                        position, dimensions)
                // A zero-width or zero-height layout is never reported, and neither is one equal
                // to the previous value.
                if (height > 0.0f && width > 0.0f && current != previous) {
                    (argument as (Any?) -> Any?)(current)
                }
                return Unit
            }
            19 -> {
                // Stores the layout in Compose state before calling the callback, so the callback
                // runs after the state holds the new value.
                val layout = value as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.IlLL11iiiIlLL_2
                (argument as MutableState<Any?>).value = layout
                (target as (Any?) -> Any?)(layout)
                return Unit
            }
            20 -> {
                // Factory: calls the stored two-argument function with the context and the
                // captured argument and returns the result as a View.
                val context = value as Context
                return (target as (Context, Any?) -> Any?)(context,
                        argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.IlLL1ILilL_2) as View
            }
            21 -> {
                val scope = value as DrawScope
                // Each particle in the state's current list is drawn inside its own transform, so
                // one particle's rotation and scale do not carry over to the next.
                for (particle in (target as MutableState<*>).value as Iterable<ConfettiParticle>) {
                    val halfWidth = particle.width / 2f
                    val centerX = halfWidth + particle.x
                    scope.withTransform({
                        // The rotation pivot is the particle's centre, (x + width/2, y +
                        // height/2).
                        rotate(particle.rotation, Offset(centerX, particle.height / 2f + particle.y))
                        // Scales only along x about the top-centre point; a scaleX of 0.5 narrows
                        // a 10-wide particle to 5 around centerX.
                        scale(particle.scaleX, 1.0f, Offset(centerX, particle.y))
                    }) {
                        argument as ImageStore
                        val shape = particle.shape
                        // Circles use half the width as radius and sit one radius below y; squares
                        // fill the width-by-height box at (x, y); other shapes draw nothing.
                        if (shape == Shapes.circle) {
                            scope.drawCircle(Color(particle.color), halfWidth,
                                    Offset(centerX, particle.y + halfWidth))
                        } else if (shape == Shapes.square) {
                            scope.drawRect(Color(particle.color), Offset(particle.x, particle.y),
                                    Size(particle.width, particle.height))
                        }
                    }
                }
                return Unit
            }
            22 -> {
                // Appends one insert statement for the raw JSON list with the default
                // failed-transactions callback.
                val statements = value as MutableList<Any?>
                target as com.google.gson.internal.iilLiILi_2
                val onFailedTransactions = FailedTransactionsCallback.DEFAULT
                val rawJsons = argument as List<*>
                statements.add(InsertRawJsonsStatement(rawJsons, onFailedTransactions))
                return Unit
            }
            23 -> {
                // Sets the new layout mode on the pager state, then requests layout so the view is
                // measured again with it.
                val mode = value as PagerLayoutMode
                val state = target as PagerState
                state.layoutMode = mode
                (argument as DivPagerView).requestLayout()
                return Unit
            }
            24 -> {
                // Adds the evaluated tag of each wrapper element to the end of the deque; it
                // returns true for every element, wrappers or not.
                val div = value as DivElement
                if (div is WrapperElement) {
                    val tag = div.model.tagExpression.evaluate(argument as ValueResolver)
                    (target as ArrayDeque<Any?>).addLast(tag)
                }
                return true
            }
            25 -> {
                // Hands the loaded image to the callback, then clears the view's bitmap-load tag.
                val image = value as LoadedImage
                (target as ImageLoadedCallback).invoke(image)
                (argument as LoadableImageView).setTag(ViewTagIds.bitmap_load_references_tag, null)
                return Unit
            }
            26 -> {
                // Chains two callbacks: the first is skipped when null, and the second always runs
                // after it with the same value.
                val function = target as ((Any?) -> Any?)?
                function?.invoke(value)
                (argument as (Any?) -> Any?)(value)
                return Unit
            }
            27 -> {
                // Notifies the observer only when the value differs, by equals, from the last one
                // seen; two updates to 5 in a row give one notification.
                val changed = value as Variable
                val newValue = changed.currentValue()
                val lastValue = target as Ref.ObjectRef<Any?>
                if (lastValue.element != newValue) {
                    lastValue.element = newValue
                    (argument as ValueObserver).onChanged(newValue)
                }
                return Unit
            }
            else -> {
                // Reached by kind 28 and any other unlisted kind; calls the function only when no
                // observer is registered under the variable's name.
                val variable = value as Variable
                if ((target as VariableObserverRegistry).observers.get(variable.variableName()) == null) {
                    (argument as (Any?) -> Any?)(variable)
                }
                return Unit
            }
        }
    }
}
