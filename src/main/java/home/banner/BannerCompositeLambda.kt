/*
 * Holds the bodies of many two-argument lambdas in one class, and each instance runs only the
 * branch picked by its caseIndex. The branches cover saving banner and list state, folds over
 * coroutine context elements, building serializers, and handling a banner click. The click branch
 * logs an analytics event first and then routes on the banner's type to a URL, the store route, a
 * detail screen or a pending collection. The companion's starter drops a null intent and otherwise
 * calls startActivity on the given context.
 */
package home.banner

import analytics.logEvent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope
import app.category.screen.openBannerDetail
import com.google.gson.Gson
import com.renleria.puzzle.bean.BannerBean
import com.renleria.puzzle.bean.CollectionBean
import com.safedk.android.utils.Logger
import events.CollectionEvent
import app.grid.ListItemState
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.builtins.nullable
import messages.AdWrapper
import messages.BannerAdWrapper
import renteVan.ErrorMessages
import modules.SerializationMode
import app.jigsaw.progress2.CollectionStore
import app.serializer.TypeArgumentSupplier
import saveable.StateHolderSaveable
import saveable.StateValue
import app.startup3.DetailViewModel
import app.startup3.StoreDestination
import serializers.DetailTracker
import state.PagedState
import threadcontext.AttributeElement
import app.util.ViewUtils

// Shared two-argument lambda body; caseIndex selects which one runs.
class BannerCompositeLambda(val caseIndex: Int) : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val scope = a as SaverScope
                val item = b as BannerItem
                // Saves a BannerItem as a two-entry list of its index and its offset, in that
                // order; BannerLayoutLambda writes that offset during placement. The scope is cast
                // but not used.
                listOf(item.indexState.intValue, item.offset)
            }
            1 -> (a as Int) + 1
            2 -> a == b
            3 -> {
                val classifier = a as KClass<*>
                val args = b as List<KType>
                // Passing true asks for serializers of every type argument; the !! throws if the
                // lookup gives null, so an unknown argument type fails here and does not return
                // null.
                val serializers = DetailTracker.serializersFor(SerializationMode, args, true)
                DetailTracker.parametrizedSerializerOrNull(classifier, serializers!!, TypeArgumentSupplier(args, 0))
            }
            4 -> {
                val classifier = a as KClass<*>
                val args = b as List<KType>
                val serializers = DetailTracker.serializersFor(SerializationMode, args, true)
                val serializerResult =
                    DetailTracker.parametrizedSerializerOrNull(classifier, serializers!!, TypeArgumentSupplier(args, 1))
                serializerResult?.nullable
            }
            5 -> Pair(a, b)
            6 -> {
                val acc = a as String
                val element = b as CoroutineContext.Element
                // Folds context elements into text, for example "" with A gives "A", then "A" with
                // B gives "A, B".
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            7 -> {
                // Adds the element to the accumulated context, keeping the interceptor outermost.
                val context = a as CoroutineContext
                val element = b as CoroutineContext.Element
                // Dropping the element's own key first lets a new element replace an older one
                // with the same key.
                val removed = context.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    val interceptorKey = ContinuationInterceptor.Key
                    val interceptor = removed[interceptorKey]
                    if (interceptor == null) {
                        removed + element
                    } else {
                        val withoutInterceptor = removed.minusKey(interceptorKey)
                        if (withoutInterceptor === EmptyCoroutineContext) {
                            element + interceptor
                        } else {
                            // For example, folding Name into Job + Dispatcher gives Job + Name +
                            // Dispatcher, so the interceptor stays last.
                            withoutInterceptor + element + interceptor
                        }
                    }
                }
            }
            8 -> {
                val item = a as BannerBean
                val position = b as Int
                // A null url is logged as an empty cause, so the event is always sent before any
                // routing.
                val cause = item.url ?: ""
                logEvent("homepage_banner_click", Bundle().apply {
                    putString("cause_analysis", cause)
                    putInt("location_tracking", position)
                })
                when (item.type) {
                    // Type 2 opens the url in an outside viewer. NEW_TASK is needed because the
                    // start goes through the application context and not an activity, and a bad
                    // url or a missing handler is caught here.
                    2 -> try {
                        val uri = Uri.parse(item.url)
                        ViewUtils.appContext.safedkStartActivity(
                            Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } catch (e: Exception) {
                    }
                    1 -> DetailViewModel.navigate(StoreDestination.STORE.route)
                    3 -> Unit
                    // Type 5 needs a detail payload to open the detail screen; without one it only
                    // shows a message.
                    5 -> {
                        if (item.detail != null) {
                            openBannerDetail(item)
                        } else {
                            AdWrapper.showMessage(ErrorMessages.message)
                        }
                    }
                    4 -> {
                        val detail = item.detail
                        if (detail == null) {
                            AdWrapper.showMessage(BannerAdWrapper.message)
                        } else {
                            runCatching {
                                // The !! turns a null parse result into a failure, so bad JSON and
                                // a null result both end in the same message in onFailure.
                                val data = Gson().fromJson(detail, CollectionBean::class.java)!!
                                val unlocked = CollectionStore.isUnlocked(data.uuid)
                                System.currentTimeMillis()
                                val payload = CollectionEvent(data.uuid, data, unlocked)
                                DetailViewModel.setPendingData(payload)
                            }.onFailure {
                                AdWrapper.showMessage(BannerAdWrapper.message)
                            }
                        }
                    }
                    // Unlike type 5, type 7 opens the detail without checking detail for null.
                    7 -> openBannerDetail(item)
                    else -> Unit
                }
                // Every click path gives Unit, whichever type ran.
                Unit
            }
            9 -> {
                val acc = a
                val element = b as CoroutineContext.Element
                if (element is AttributeElement) {
                    val count = acc as? Int ?: 1
                    // Counts AttributeElements when the fold starts at 0: the first one gives back
                    // the element itself; after that, the non-Int accumulator counts as 1, so the
                    // second gives 2 and the third gives 3.
                    if (count == 0) element else count + 1
                } else {
                    acc
                }
            }
            10 -> {
                val first = a as AttributeElement?
                val second = b as CoroutineContext.Element
                // Keeps the first AttributeElement met and ignores any later ones.
                first ?: (second as? AttributeElement)
            }
            11 -> {
                val acc = a as PagedState
                val element = b as CoroutineContext.Element
                if (element is AttributeElement) {
                    // Each AttributeElement is evaluated against the shared source, and its value
                    // and the element go into the parallel arrays at the same index, so the arrays
                    // must have room for every such element.
                    val value = element.evaluate(acc.source)
                    val idx = acc.size
                    acc.values[idx] = value
                    acc.size = idx + 1
                    acc.elements[idx] = element
                }
                acc
            }
            12 -> {
                val acc = a as Boolean
                val element = b as CoroutineContext.Element
                // Passes the accumulator through unchanged, whatever the element is.
                acc
            }
            13 -> a as CoroutineContext + b as CoroutineContext.Element
            14 -> a as CoroutineContext + b as CoroutineContext.Element
            15 -> {
                val scope = a as SaverScope
                val item = b as ListItemState
                // Saves a list item as a one-entry list holding its current state value.
                listOf(item.state.value)
            }
            else -> {
                val scope = a as SaverScope
                val holder = b as StateHolderSaveable
                // A value that is not a StateValue throws ClassCastException here.
                holder.valueState.value as StateValue
            }
        }
    }

    companion object {
        @JvmStatic
        fun Context.safedkStartActivity(intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is ignored after the log line, so callers may pass one.
            if (intent == null) {
                return
            }
            startActivity(intent)
        }

    }
}
