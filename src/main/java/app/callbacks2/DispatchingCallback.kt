/*
 * Adapts a dozen SDK and app callback interfaces onto one object holding an integer kind and two
 * untyped values, target and argument, fixed at construction. Each callback casts target and
 * argument to the types its case needs and forwards the call, together with whatever the caller
 * passed, to a static helper or a method on target. Where one method serves several cases, kind
 * picks the branch, so kind, target and argument must agree or a cast throws ClassCastException.
 * Apart from the two values, the class holds no state of its own.
 */
package app.callbacks2

import ads.AdListener

import android.content.Intent
import android.database.Cursor
import android.os.Trace

import androidx.collection.ArrayMap
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.extensions.core.util.function.Consumer

import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter
import com.applovin.mediation.adapters.GoogleMediationAdapter
import com.applovin.mediation.adapters.MolocoMediationAdapter
import com.facebook.MelneTro1l1ll_2
import com.facebook.IiLlLiL_2
import com.facebook.internal.Il1LL1lLLIl_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.messaging.ILill1111LIIi_2
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoBidTokenListener
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.fi.NonNullConsumerUtils
import com.smaato.sdk.video.vast.model.Extension
import com.smaato.sdk.video.vast.model.Icon
import com.smaato.sdk.video.vast.parser.ExtensionParser
import com.smaato.sdk.video.vast.parser.IconParser
import com.yandex.div.internal.widget.tabs.IiiiiI1li_2

import components.ClickableExtKt
import components.Component

import db.DatabaseHandle

import di.Container

import divider.DividerKt

import eventbus.EventBus
import eventbus.EventBusLauncher

import guard.ExceptionGuard

import interstitial.InterstitialListenerRegistry
import interstitial.Master

import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.ad.view.AdViewListener
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.util.Executable

import metrics.DropReason

import postqueue.PendingPostQueue

import query.QueryFunction

import search.Search

import store.AdWrapper

import java.io.File

/**
 * Shared callback that implements several SDK and app interfaces; [kind] selects the branch taken
 * by the methods that serve more than one case.
 */
class DispatchingCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) :
    NonNullConsumer<Any?>,
    Continuation<Any?, Any?>,
    IiiiiI1li_2,
    Consumer<Any?>,
    AdListener,
    PendingPostQueue,
    ClickableExtKt,
    OnCompleteListener<Any?>,
    Executable<Any?>,
    DividerKt,
    TextRangeScopeMeasurePolicy,
    ListenerSet.Event<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>,
    MolocoBidTokenListener,
    MolocoInitializationListener,
    OnUserEarnedRewardListener {

    /**
     * Builds a kind 18 instance; the time value is dropped, and kind 18 reaches the else branch of
     * invoke(value), which passes eventTime and item to iIlIi1LIli with item left uncast.
     */
    constructor(eventTime: AnalyticsListener.EventTime, item: Any?, time: Long) : this(18, eventTime, item)

    /**
     * Runs the query function stored in argument against the database handle stored in target; a
     * result that is not a Cursor makes the cast throw.
     */
    override fun get(): Any? {
        val db = target as DatabaseHandle
        val func = argument as QueryFunction
        return func.invoke(db) as Cursor
    }

    /**
     * Forwards the incoming value as the listener, together with the stored view and privacy
     * params, to the AdView static helper.
     */
    override fun execute(value: Any?) {
        AdView.II1IlLi1iL(target as AdView, argument as PrivacySheetParams, value as AdViewListener)
    }

    /**
     * Only kind 21 goes to the ad manager adapter; every other kind, for example 0 or 22, goes to
     * the Google adapter with the same string and reward item.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        if (kind != 21) {
            GoogleMediationAdapter.i1lLLiILI(
                target as GoogleMediationAdapter, argument as String, item)
        } else {
            GoogleAdManagerMediationAdapter.i1lLLiILI(
                target as GoogleAdManagerMediationAdapter, argument as String, item)
        }
    }

    /**
     * The factory's delegate builds the object inside a trace section named by target, and the
     * finally block ends the section even when create throws, so begin and end calls stay paired.
     */
    override fun create(container: Container): Any? {
        val marker = target as String
        val factory = argument as Component
        try {
            Trace.beginSection(marker)
            return factory.delegate.create(container)
        } finally {
            Trace.endSection()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val map = target as ILill1111LIIi_2
        val url = argument as String
        synchronized(map) {
            (map.i1iL1ILlll1lL as ArrayMap<String, *>).remove(url)
            return task
        }
    }

    override fun invoke(item: Any?, flags: FlagSet) {
        val listener = item as AnalyticsListener
        // Pairs the flag set with the collector's recorded event times so the listener can look up
        // when each flagged event happened.
        val events = AnalyticsListener.Events(flags, (target as DefaultAnalyticsCollector).eventTimes)
        listener.onEvents(argument as Player, events)
    }

    /**
     * Sets master and file on the registry before running onReady, so the callback finds both
     * already stored; a null onReady leaves just the two fields set.
     */
    override fun onFileReady(file: File) {
        val registry = target as InterstitialListenerRegistry
        registry.master = argument as Master
        registry.file = file
        val onReady = registry.onReady
        onReady?.run()
    }

    /**
     * Kinds 10 to 17 each call one listener method with a typed argument; every other kind,
     * including 18 from the secondary constructor, falls to the else branch.
     */
    override fun invoke(value: Any?) {
        val listener = value as AnalyticsListener
        when (kind) {
            10 -> listener.iilLiILi(target as AnalyticsListener.EventTime, argument as Exception)
            11 -> listener.onPlaybackParametersChanged(target as AnalyticsListener.EventTime, argument as PlaybackParameters)
            12 -> listener.onTracksChanged(target as AnalyticsListener.EventTime, argument as Tracks)
            13 -> listener.onDownstreamFormatChanged(target as AnalyticsListener.EventTime, argument as MediaLoadData)
            14 -> listener.i1i1I11iii1(target as AnalyticsListener.EventTime, argument as DecoderCounters)
            15 -> listener.onMetadata(target as AnalyticsListener.EventTime, argument as Metadata)
            16 -> listener.iLlll1lIIL(target as AnalyticsListener.EventTime, argument as ExoPlaybackException)
            17 -> {
                val eventTime = target as AnalyticsListener.EventTime
                val size = argument as VideoSize
                listener.onVideoSizeChanged(eventTime, size)
                size.width
            }
            else -> listener.iIlIi1LIli(target as AnalyticsListener.EventTime, argument)
        }
    }

    /**
     * Kind 0 goes to the consumer utility, 20 to the embedding callback, and 28 to the extension
     * parser; any other kind is treated as the icon parser case.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> NonNullConsumerUtils.i1lLLiILI(target.uncheckedCast(), argument.uncheckedCast(), o)
            20 -> {
                val callback = target as ExtensionEmbeddingBackend.EmbeddingCallbackImpl
                val compat = argument as EmbeddingCompat
                // The compat adapter translates the list of extension SplitInfo objects before the
                // callback receives it.
                val adapter: EmbeddingAdapter = compat.adapter
                callback.onSplitInfoChanged(
                    adapter.translate(o.uncheckedCast<List<androidx.window.extensions.embedding.SplitInfo>>()))
            }
            28 -> ExtensionParser.IIILLlIi1IilI(target as Extension.Builder, argument.uncheckedCast(), o.uncheckedCast())
            else -> IconParser.II1IlLi1iL(target as Icon.Builder, argument.uncheckedCast(), o.uncheckedCast())
        }
    }

    /**
     * Passes the bid token and the error type, which may be null, along with the stored adapter
     * and signal listener.
     */
    override fun onBidTokenResult(bidToken: String, errorType: MolocoAdError.ErrorType?) {
        MolocoMediationAdapter.II1IlLi1iL(
            target as MolocoMediationAdapter,
            argument as MaxSignalCollectionListener,
            bidToken,
            errorType,
        )
    }

    /**
     * Relays the init status together with the adapter and completion listener held in target and
     * argument.
     */
    override fun onMolocoInitializationStatus(status: MolocoInitStatus) {
        MolocoMediationAdapter.iilLiILi(
            target as MolocoMediationAdapter,
            argument as MaxAdapter.OnCompletionListener,
            status,
        )
    }

    /**
     * The task itself is not read; completion only triggers the service call with the stored
     * intent.
     */
    override fun onComplete(task: Task<Any?>) {
        EnhancedIntentService.ILIlLiLl1I
        (target as EnhancedIntentService).i1lLLiILI(argument as Intent)
    }

    /**
     * Starts the event bus for the app id in argument, but only when a config flag and the SDK
     * check are both true, and reports any failure to ExceptionGuard instead of throwing.
     */
    fun initialize() {
        val appId = argument as String
        // Returns at once when the guard already marks the launcher class as crashing.
        if (ExceptionGuard.isCrashing(EventBusLauncher::class.java)) {
            return
        }

        try {
            // A null config makes debug false, which ends the method at the check below.
            val config = target as Il1LL1lLLIl_2?
            val debug = config != null && config.iLIIL1IiL1i
            // A throwing SDK call is reported to the guard and counted as false.
            val enabled = if (!ExceptionGuard.isCrashing(MelneTro1l1ll_2::class.java)) {
                try {
                    MelneTro1l1ll_2.i1lLLiILI_2.iilLiILi()
                    MelneTro1l1ll_2.ILill1111LIIi.i1lLLiILI()
                } catch (e: Throwable) {
                    ExceptionGuard.handle(MelneTro1l1ll_2::class.java, e)
                    false
                }
            } else {
                false
            }
            if (!debug || !enabled) {
                return
            }
            val launcher = EventBusLauncher.INSTANCE
            if (!ExceptionGuard.isCrashing(launcher)) {
                try {
                    // Setting started before submitting means any later call that reads the flag
                    // as true skips the executor.
                    if (!EventBusLauncher.started) {
                        EventBusLauncher.started = true
                        IiLlLiL_2.getExecutor().execute(EventBus(appId, 0))
                    }
                } catch (e: Throwable) {
                    ExceptionGuard.handle(launcher, e)
                }
            }
        } catch (e: Throwable) {
            ExceptionGuard.handle(EventBusLauncher::class.java, e)
        }
    }

    /**
     * Both branches return null.
     */
    override fun execute(): Any? {
        return when (kind) {
            5 -> {
                val store = (target as Search).eventStore as AdWrapper
                val ids = argument as Iterable<*>
                // An empty id collection skips the statement; for ids 3 and 7 the list built by
                // toIdList is appended after "in" and the delete runs once.
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + AdWrapper.toIdList(ids.uncheckedCast())
                    store.database.compileStatement(sql).execute()
                }
                null
            }

            else -> {
                val value = target as Search
                // For each map entry, for example "a" mapped to 2, recordDropped receives 2L, the
                // invalid payload reason and the key "a".
                for (entry in (argument as HashMap<*, *>).entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val key = entry.key as String
                    (value.dropStore as AdWrapper).recordDropped(count, reason, key)
                }
                null
            }
        }
    }
}

// Casts to whatever type the receiving parameter expects, for arguments passed on untyped.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
