/*
 * Implements a single callable whose behaviour is chosen by the integer kind. Each branch casts
 * the captured environment and the one argument to the types it needs. The branches draw a tiled
 * bitmap, wrap socket-timeout failures, invert a float filter, tune a pager view, match log tags,
 * invalidate cached expression results, install a client plugin, close a source, notify name
 * listeners, register a variable or resume a continuation. If kind and environment do not match,
 * the cast throws ClassCastException when invoked, not when constructed.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import android.os.Handler
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import channels.CloseableSource
import com.google.android.gms.internal.ads.Iii1L1IIII1L_2
import com.moloco.sdk.internal.publisher.PagerBinding
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import errors.SocketTimeoutError
import expressions.DependencyTracker
import filters.FloatFilter
import httpclient.Client
import httpclient.ClientLambdas
import io.ktor.utils.io.jvm.javaio.IIILLlIi1IilI
import items.FloatItem
import logging.CompositeLogId
import logtags.TagHolder
import observers.ObserverIterator
import observers.ObserverList
import pager.PagerItems
import plugins.ClientPlugin
import plugins.PluginKeys
import plugins.TimeoutConfig
import requests.RequestData
import touch.InterceptAllTouches
import util.AttributeMap
import variables.Variable
import variablestore.VariableRegistry
import variablestore.VariableStore
import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentLinkedQueue

/** Shared function body; [kind] selects which behaviour runs on the captured [env]. */
class DispatchLambda(val env: Any?, val kind: Int) :
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Tiles the bitmap over the whole canvas.
                val scope = p1 as DrawScope
                val bitmap = env as ImageBitmap
                // Tiles are placed at multiples of the bitmap's own size. For a 10x10 bitmap on a
                // 25x25 canvas, tiles start at 0, 10 and 20 on each axis, and the last row and
                // column reach past the edge.
                val tileWidth = bitmap.width.toFloat()
                val tileHeight = bitmap.height.toFloat()
                val width = scope.size.width
                val height = scope.size.height
                var x = 0f
                while (x < width) {
                    var y = 0f
                    while (y < height) {
                        scope.drawImage(bitmap, Offset(x, y))
                        y += tileHeight
                    }
                    x += tileWidth
                }
                Unit
            }
            1 -> {
                var failure = p1 as Throwable?
                var rootCause: Throwable? = null
                if (failure != null) {
                    var cause: Throwable = failure
                    // Walks to the innermost cause, so a timeout wrapped in other exceptions is
                    // still recognised.
                    while (cause.cause != null) cause = cause.cause!!
                    rootCause = cause
                }
                if (rootCause is SocketTimeoutException) {
                    val request = env as RequestData
                    val builder = StringBuilder("Socket timeout has expired [url=")
                        .append(request.url).append(", socket_timeout=")
                    val timeoutConfig = request.timeoutConfig() as TimeoutConfig?
                    val timeout: Any = timeoutConfig?.socketTimeoutMillis ?: "unknown"
                    val message = builder.append(timeout).append("] ms").toString()
                    // The outer failure, not the root cause, becomes the cause of the new error;
                    // any other failure, or null, is returned unchanged.
                    failure = SocketTimeoutError(message, failure)
                }
                failure
            }
            2 -> {
                val item = p1 as FloatItem
                val value = item.value
                // Inverts the filter's verdict, so this returns true for values the filter does
                // not accept.
                !(env as FloatFilter).accepts(value)
            }
            3 -> {
                // True installs the shared InterceptAllTouches listener; false removes any
                // listener.
                val listener = if (p1 as Boolean) InterceptAllTouches.INSTANCE else null
                (env as DivPagerView).onInterceptTouchEventListener = listener
                Unit
            }
            4 -> {
                // The first and last pages get a limit of 1 and inner pages get -1. With 5 items,
                // positions 0 and 4 give 1 and positions 1 to 3 give -1; a single-item pager gives
                // 1 at position 0.
                val position = (p1 as Number).toInt()
                val binding = env as PagerBinding
                (binding.pagerView as DivPagerView).viewPager.offscreenPageLimit =
                    if (position != 0 && position != (binding.pagerItems as PagerItems).items.size - 1) -1 else 1
                Unit
            }
            5 -> {
                val compositeLogId = p1 as CompositeLogId
                // True only when the log id's tag equals the captured holder's tag.
                compositeLogId.tag == (env as TagHolder).tag
            }
            6 -> {
                // Removes the pending callbacks and messages posted to the handler with this map
                // as their token.
                val emptyToken = p1 as Map<*, *>
                ((env as Iii1L1IIII1L_2).I1IIilIii1l as Handler).removeCallbacksAndMessages(emptyToken)
                Unit
            }
            7 -> {
                // Drops cached results that depend on the changed variable and notifies their observers.
                val variable = p1 as Variable
                val tracker = env as DependencyTracker
                // Dependents are looked up by variable name; a variable with no recorded
                // dependents changes nothing.
                val dependents = tracker.dependents[variable.name()] as Set<*>?
                val names = dependents?.toList()
                if (names != null) {
                    for (name in names as Iterable<String>) {
                        // The cache entry is dropped before observers run, so an observer that
                        // reads the value sees it recomputed.
                        tracker.cachedResults.remove(name)
                        val observers = tracker.observers[name] as ObserverList?
                        if (observers != null) {
                            val iterator = ObserverIterator(observers)
                            while (iterator.hasNext()) {
                                (iterator.next() as Function0<*>).invoke()
                            }
                        }
                    }
                }
                Unit
            }
            8 -> {
                // Installs the captured plugin into the client and registers its prepared state.
                val client = p1 as Client
                // Creates the installed-plugins map on the first install and reuses it for later
                // plugins.
                val registry = client.attributes.computeIfAbsent(
                    PluginKeys.INSTALLED_PLUGINS,
                    ClientLambdas.NEW_ATTRIBUTES
                ) as AttributeMap
                val configurations = client.config.pluginConfigurations
                val plugin = env as ClientPlugin
                // The !! throws if the client config holds no configuration for this plugin's key.
                val config = configurations[plugin.key]!!
                val prepared = plugin.prepare(config as Function1<*, *>)
                plugin.install(prepared, client)
                // Prepared state is recorded only after install succeeds; installing the same key
                // again overwrites the entry.
                registry.put(plugin.key, prepared)
                Unit
            }
            9 -> {
                (env as CloseableSource).close()
                Unit
            }
            10 -> {
                val variableName = p1 as String
                // Every listener is called with the changed name. Iterating a
                // ConcurrentLinkedQueue is weakly consistent, so a listener added during the loop
                // may or may not be called.
                for (listener in (env as VariableStore).nameListeners as ConcurrentLinkedQueue<*>) {
                    (listener as Function1<String, *>).invoke(variableName)
                }
                Unit
            }
            11 -> {
                val variable = p1 as Variable
                (env as VariableRegistry).register(variable)
                Unit
            }
            else -> {
                // A null failure leaves the continuation untouched; a non-null failure resumes it
                // exceptionally.
                val failure = p1 as Throwable?
                if (failure != null) {
                    (env as IIILLlIi1IilI).i1iL1ILlll1lL.resumeWith(Result.failure(failure))
                }
                Unit
            }
        }
    }
}
