/*
 * Turns one generic single-argument call into one of many concrete actions, picked by the
 * dispatchId fixed at construction and applied to the bound receiver. Each branch casts the
 * argument and the receiver to the types it expects, so pairing an id with the wrong receiver or
 * argument throws ClassCastException at call time. Several branches build and attach ad views,
 * returning the new view. Others forward events or errors, report state to tracking services, or
 * update timers and run their actions on the main thread. Most branches return Unit, but the
 * ad-view, time-mapping and UI-event branches return a value.
 */
package app.render.bridge

import app.transport.backend.ActionFlow

import flows.ConditionFlow
import flows.Flows

import android.content.res.Resources
import android.widget.FrameLayout

import com.moloco.sdk.internal.ortb.model.AdExtensions
import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.publisher.BannerAd
import com.moloco.sdk.internal.publisher.BannerVisibilityContinuation
import com.moloco.sdk.internal.publisher.CallbackUrl
import com.moloco.sdk.internal.publisher.PlayState
import com.moloco.sdk.internal.publisher.StaticBannerAd
import com.moloco.sdk.internal.publisher.TimeMapper
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.RenderOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdComposables
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.StaticAdView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.WebAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.PlaybackError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.RenderError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdEventHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearErrorEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserInteractionEvent

import tasks.AdCache
import tasks.CancellableTask

import errormapping.DetailTracker

import callbacks.ListCommitCallback
import common.UnhandledCaseException
import divview.Div2View
import reporting.ErrorReporter
import threads.MainThread
import timer.TimerActionRunnable
import timer.TimerController
import timing.TimeValue
import uievents.UiEvent
import variables.ArrayVariable
import variables.BooleanVariable
import variables.ColorVariable
import variables.DictVariable
import variables.IntegerVariable
import variables.NumberVariable
import variables.StringVariable
import variables.UrlVariable
import variables.Variable

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference whose behaviour is chosen by [dispatchId]; each id calls into a
 * different receiver type.
 */
class DispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val dispatchId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * The when has no fallthrough, so exactly one branch runs per call. Any id outside 0–20,
     * negative ones included, goes to the final else branch.
     */
    override fun invoke(obj: Any?): Any? {
        return when (this.dispatchId) {
            0 -> {
                // The Throwable is reported against the receiver's Div2View, and Unit is returned.
                val e = obj as Throwable
                ErrorReporter.reportError(this.receiver as Div2View, e)
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = obj as List<Pair<String, Variable>>
                val panel = this.receiver as VariablesPanel
                // Each pair becomes one VariableEntry: the variable's own name, then the paired
                // string, then a type label, then the value.
                val arrayList = list.map { (str, variable) ->
                    val variableName = variable.name()
                    // A variable of any type not listed throws UnhandledCaseException inside map,
                    // which aborts the whole list before submitList, so the panel keeps its
                    // previous contents.
                    val type = when (variable) {
                        is ArrayVariable -> "array"
                        is BooleanVariable -> "boolean"
                        is ColorVariable -> "color"
                        is DictVariable -> "dict"
                        is NumberVariable -> "number"
                        is IntegerVariable -> "integer"
                        is StringVariable -> "string"
                        is UrlVariable -> "url"
                        else -> throw UnhandledCaseException(0)
                    }
                    // The value is shown through toString, so arrays and dicts appear in whatever
                    // form their value's toString gives.
                    VariableEntry(variableName, str, type, variable.value().toString())
                }
                // The new list goes to the panel's adapter together with a commit callback built
                // from the same panel.
                panel.adapter.submitList(arrayList, ListCommitCallback(panel, 1))
                Unit
            }
            2 -> {
                // toLong truncates any fractional Number, so 2.9 becomes 2 before mapping.
                // Branches 2 and 4 behave the same.
                val longValue = (obj as Number).toLong()
                TimeValue((this.receiver as TimeMapper).map(longValue))
            }
            3 -> {
                val bid = obj as Bid
                val bannerAd = this.receiver as BannerAd
                // The previous ad is cleared first, so the banner never holds two ad views at
                // once.
                bannerAd.clearAd(null)
                // The factory's result must be a VastAdComposables, or the cast throws.
                val vastAdView = bannerAd.adViewFactory.invoke(
                    bannerAd.context,
                    bannerAd.customUserEventBuilderService,
                    bid,
                    bannerAd.externalLinkHandler,
                    bannerAd.watermark,
                    bannerAd.renderConfig
                ) as VastAdComposables
                val adStateHolder = bannerAd.adStateHolder
                adStateHolder.adView = vastAdView
                // This branch requires bid.markupAd to be non-null; a bid without markup throws
                // NullPointerException after the old ad is already cleared.
                adStateHolder.adEvents = bid.markupAd!!.adEvents
                val str2 = bid.callbackUrl
                // A missing callback URL stays null rather than being wrapped.
                adStateHolder.callbackUrl = if (str2 != null) CallbackUrl(str2) else null
                vastAdView.setAdShowListener(bannerAd.adShowListener)
                // The earlier visibility job is cancelled before a new one starts, so only one
                // visibility collector updates this holder.
                val previousJob = adStateHolder.visibilityJob as AdCache?
                previousJob?.cancel(null)
                // This reads back the view just stored in the holder, so the visibility source
                // below is normally the new ad view.
                val currentAdView = adStateHolder.adView as VastAdComposables?
                // The ad view's own visibility is used unless the banner's visibility is forced.
                val visible = if (!bannerAd.useBannerVisibility && currentAdView != null) {
                    // The ad view's visibility is used unless the banner forces its own.
                    currentAdView.visibilityState()
                } else {
                    bannerAd.isViewShown()
                }
                // The visibility source is combined with a PlayState into the flow the
                // continuation reacts to.
                val visibilityState = ConditionFlow(visible, PlayState(2, null))
                val bannerVisibilityContinuation = BannerVisibilityContinuation(bannerAd, adStateHolder, null)
                // The job is launched in the banner's scope and stored in the holder, so the next
                // bind can cancel it.
                adStateHolder.visibilityJob = Flows.launchIn(
                    ActionFlow(visibilityState, bannerVisibilityContinuation, 1),
                    bannerAd.scope
                )
                val molocoAdSize = bannerAd.adSize
                // Sizes are in dp and converted with the system display density, then truncated.
                // For example, 320×50 dp at density 2.75 gives 880×137 px, since 137.5 truncates
                // to 137.
                val f = Resources.getSystem().displayMetrics.density
                val layoutParams = FrameLayout.LayoutParams(
                    (molocoAdSize.widthDp * f).toInt(),
                    (molocoAdSize.heightDp * f).toInt()
                )
                layoutParams.gravity = 17
                // Attaching the view comes last, after listeners and visibility tracking are
                // wired.
                bannerAd.addView(vastAdView, layoutParams)
                // The new view is the result of the call.
                vastAdView
            }
            4 -> {
                val longValue = (obj as Number).toLong()
                TimeValue((this.receiver as TimeMapper).map(longValue))
            }
            5 -> {
                val bid2 = obj as Bid
                val staticBannerAd = this.receiver as StaticBannerAd
                // As in branch 3, the old ad is cleared before the new one is built.
                staticBannerAd.clearAd(null)
                // Unlike branch 3, a missing markupAd is tolerated here: the extensions become
                // null and are still passed to the render-options factory.
                val extensions = bid2.markupAd?.extensions
                @Suppress("UNCHECKED_CAST")
                staticBannerAd.renderOptions =
                    (staticBannerAd.renderOptionsFactory as (AdExtensions?) -> Any?).invoke(extensions) as RenderOptions
                val markupAdObject = bid2.markupAd
                // The minimum VAST version is null when markup or extensions are absent.
                staticBannerAd.minVastVersion = markupAdObject?.extensions?.minimumVastVersion
                // The view is built directly from the bid, with null passed in its third position.
                val staticAdView = StaticAdView(
                    staticBannerAd.context,
                    staticBannerAd.customUserEventBuilderService,
                    null,
                    bid2,
                    staticBannerAd.externalLinkHandler,
                    staticBannerAd.watermark
                )
                val adViewHolder = staticBannerAd.adViewHolder
                adViewHolder.adView = staticAdView
                // adEvents may be null here.
                adViewHolder.adEvents = markupAdObject?.adEvents
                val str3 = bid2.callbackUrl
                adViewHolder.callbackUrl = if (str3 != null) CallbackUrl(str3) else null
                // The new static view is the result of the call.
                staticAdView
            }
            // Whatever onUiEvent returns is passed straight back, not replaced by Unit.
            6 -> (this.receiver as WebAdController).onUiEvent(obj as UiEvent)
            7 -> {
                val event = obj as UserInteractionEvent
                // The receiver is not used. The event goes to the activity's static handler and is
                // dropped when none is set.
                StaticAdActivity.eventHandler?.onEvent(event)
                Unit
            }
            // As with branch 6, the handler's return value becomes the result.
            8 -> (this.receiver as MraidAdController).handleUiEvent(obj as UiEvent)
            9 -> {
                val event2 = obj as UserInteractionEvent
                (this.receiver as MraidAdController).onEvent(event2)
                Unit
            }
            10 -> {
                val error = obj as RenderError
                val controller = this.receiver as AdRenderController
                // The isLoaded flag decides the route: after load the error goes to the show
                // listener, before load to the load listener. Either listener may be null, and
                // then the error is dropped.
                if (controller.isLoaded) {
                    controller.showListener?.onShowError(DetailTracker.convert(error))
                } else {
                    controller.loadListener?.onLoadError(DetailTracker.convert(error))
                }
                Unit
            }
            11 -> {
                val event3 = obj as UserInteractionEvent
                (this.receiver as VastAdController).onEvent(event3)
                Unit
            }
            12 -> {
                val error2 = obj as PlaybackError
                val linearAdController = this.receiver as LinearAdController
                // The playback error is wrapped and emitted as a linear error event instead of
                // being thrown.
                linearAdController.emit(LinearErrorEvent(error2))
                Unit
            }
            13 -> {
                val muted = obj as Boolean
                val linearAdController = this.receiver as LinearAdController
                // The muted state is updated before tracking, so observers see the new state even
                // when no tracking URLs exist.
                linearAdController.isMuted.updateState(null, muted)
                val creativeId = linearAdController.creativeId
                val tracking = linearAdController.tracking
                // True fires the mute URLs and false the unmute URLs, each with the current
                // playback position and creative id. A null URL list skips tracking.
                if (muted) {
                    val position = linearAdController.currentPosition
                    val urls = tracking.muteUrls
                    if (urls != null) {
                        tracking.trackingService.track(urls, null, position, creativeId)
                    }
                } else {
                    val position = linearAdController.currentPosition
                    val urls = tracking.unmuteUrls
                    if (urls != null) {
                        tracking.trackingService.track(urls, null, position, creativeId)
                    }
                }
                Unit
            }
            14 -> {
                val event4 = obj as UserInteractionEvent
                (this.receiver as VastAdController).onEvent(event4)
                Unit
            }
            15 -> {
                val event5 = obj as UserInteractionEvent
                (this.receiver as VastAdController).onEvent(event5)
                Unit
            }
            16 -> {
                val event6 = obj as UserInteractionEvent
                (this.receiver as StaticAdEventHandler).onEvent(event6)
                Unit
            }
            17 -> {
                // A null throwable is accepted and passed on as is.
                val throwable = obj as Throwable?
                (this.receiver as CancellableTask).onCompletion(throwable)
                Unit
            }
            18 -> {
                // Branches 18 and 19 only update the timer's time and run no actions.
                val longValue = (obj as Number).toLong()
                (this.receiver as TimerController).updateTime(longValue)
                Unit
            }
            19 -> {
                val longValue = (obj as Number).toLong()
                (this.receiver as TimerController).updateTime(longValue)
                Unit
            }
            20 -> {
                val longValue = (obj as Number).toLong()
                val timerController = this.receiver as TimerController
                // The time is updated before any actions run, so the actions see the new value.
                timerController.updateTime(longValue)
                // On the main thread the tick actions run at once, and only if the timer has a
                // Div2View. Off the main thread a runnable is posted to the main handler whatever
                // the view state.
                if (MainThread.isMainThread()) {
                    val div2View = timerController.divView
                    if (div2View != null) {
                        val expressionResolver = div2View.expressionResolver
                        timerController.actionHandler.handleActions(
                            div2View, expressionResolver, timerController.tickActions, "timer", null
                        )
                    }
                } else {
                    MainThread.handler.post(TimerActionRunnable(timerController, 0))
                }
                Unit
            }
            else -> {
                val longValue = (obj as Number).toLong()
                val timerController = this.receiver as TimerController
                // This mirrors branch 20 but runs the timer's end actions instead of its tick
                // actions, and posts a runnable built with a different second argument.
                timerController.updateTime(longValue)
                if (MainThread.isMainThread()) {
                    val div2View = timerController.divView
                    if (div2View != null) {
                        val expressionResolver = div2View.expressionResolver
                        timerController.actionHandler.handleActions(
                            div2View, expressionResolver, timerController.endActions, "timer", null
                        )
                    }
                } else {
                    MainThread.handler.post(TimerActionRunnable(timerController, 1))
                }
                Unit
            }
        }
    }
}
