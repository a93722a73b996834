/*
 * Packs one deferred call into a Runnable: the integer opcode picks a branch of run(), which casts
 * target and argument to the types that branch expects and hands them on. Most branches pass both
 * values straight to a method or static helper of another class. The branches for opcodes 2, 3, 4
 * and 11 work directly on shared player, analytics or reporting state. Because target and argument
 * are typed Any?, a mismatch between opcode and values shows up only when run() executes, as a
 * failed cast.
 */
package app.dispatch4

import mediasource.PeriodKey

import platform.DeviceInfo

import android.content.Context

import com.five_corp.ad.AdLoader
import com.five_corp.ad.f
import com.five_corp.ad.internal.cache.x
import com.five_corp.ad.internal.context.l
import com.five_corp.ad.internal.context.s
import com.five_corp.ad.internal.o
import com.five_corp.ad.internal.soundstate.a
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.inmobi.ads.InMobiBanner
import com.unity3d.services.store.core.api.Store

import player.TrackFormat

import video.VideoSize

import io.appmetrica.analytics.impl.D0
import io.appmetrica.analytics.impl.Hb
import io.appmetrica.analytics.impl.S
import io.appmetrica.analytics.impl.w0
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.bidmachine.II1llILiIl_2
import io.bidmachine.ads.networks.gam_dynamic.IiIIL11IIlL1l_2
import io.bidmachine.protobuf.Waterfall

import java.util.concurrent.atomic.AtomicMarkableReference

import net.pubnative.lite.sdk.analytics.ReportingController
import net.pubnative.lite.sdk.analytics.ReportingEvent
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker

import analytics.IndexedEvent
import app.layout2.VideoSizeCallback
import common.ValueHolder
import playerhost.PlayerHolder
import reporting.ReportingCore
import reporting.SettingsStore
import stats.Counters
import stats.Snapshot
import suggested.ClickRegistry
import suggested.PredictedEventSender
import work.WorkerPool

/**
 * Runs one of several deferred calls, selected by [opcode], on [target] with [argument].
 */
class OpcodeRunnable(
    @JvmField val opcode: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    /**
     * Fixes the opcode at 4, so running this instance stores argument as the core's video format
     * and then reports event 1017.
     */
    constructor(target: PlayerHolder?, argument: TrackFormat?, ignored: Snapshot?) : this(4, target, argument)

    /**
     * Each branch uses as casts, so a value of the wrong type, or a null cast to a non-nullable
     * type, makes run() throw instead of skipping the call.
     */
    override fun run() {
        when (opcode) {
            0 -> {
                // Opcode 0 takes its banner wrapper from the holder's target field and its String
                // from the holder's opcode field, so both fields must be set before this runs.
                val wrapper = target as ValueHolder
                val player = wrapper.target as BannerAdWrapper
                player.deliver(wrapper.opcode as String?, argument as List<*>?)
            }
            1 -> {
                val queriedEvent = target as String
                val buttonText = argument as String
                val controller = ClickRegistry.registered
                // The queried event and button text go out with an empty float array as the third
                // argument.
                PredictedEventSender.send(queriedEvent, buttonText, FloatArray(0))
            }
            2 -> {
                val player = target as PlayerHolder
                val apiLevel = DeviceInfo.apiLevel
                val core = player.shell.core
                val videoSize = argument as VideoSize?
                core.videoSize = videoSize

                // The size is stored on the core before listeners get event 25, so a listener that
                // reads core.videoSize sees the new value; a null size is stored and forwarded
                // unchanged.
                val callback = VideoSizeCallback(videoSize)
                core.listeners.send(25, callback)
            }
            3 -> {
                val player = target as PlayerHolder
                val counters = argument as Counters
                // empty block: only acquires and releases the counters' monitor
                synchronized(counters) {}
                // The reporting below runs after the empty synchronized block, so it waits for any
                // thread that holds the counters' monitor.
                val shell = player.shell
                val apiLevel = DeviceInfo.apiLevel
                val core = shell.core
                val analytics = core.analytics
                // The stamp comes from the analytics' current period; the cast allows that period
                // to be null.
                val stamp = analytics.stampFor(analytics.periodQueue.current as PeriodKey?)
                // Event 1020 carries the stamp, the counters and the constant 18 in one object,
                // and the video format is cleared only after this dispatch.
                analytics.dispatch(stamp, 1020, androidx.window.area.i1lLLiILI(stamp, counters, 18))
                // Clearing videoFormat here undoes what opcode 4 sets.
                core.videoFormat = null
            }
            4 -> {
                val player = target as PlayerHolder
                val apiLevel = DeviceInfo.apiLevel
                val shell = player.shell
                val format = argument as TrackFormat?
                val core = shell.core
                // The format is stored before event 1017 is reported, and unlike opcode 3 the
                // report uses the latest stamp rather than one derived from the current period.
                core.videoFormat = format
                val analytics = core.analytics
                analytics.dispatch(analytics.latestStamp(), 1017, IndexedEvent(1))
            }
            5 -> {
                // Hands the listener, which may be null, to the image cache's b method.
                val imageCache = target as s
                val imageCacheListener = argument as x?
                imageCache.b(imageCacheListener)
            }
            6 -> {
                // Forwards the code and message, both possibly null, to the static helper.
                val code = target as Int?
                val message = argument as String?
                Store.i1lLLiILI(code, message)
            }
            7 -> {
                // Passes the banner and the click action, either of which may be null, to the
                // static helper.
                val listener = target as InMobiBanner?
                val onClickAction = argument as (() -> Unit)?
                InMobiBanner.a(listener, onClickAction)
            }
            8 -> {
                // Opcodes 8 and 9 both pass the controller into a static helper, the first with an
                // event and the second with a tracker.
                val controller = target as ReportingController?
                val event = argument as ReportingEvent?
                ReportingController.i1iL1ILlll1lL(controller, event)
            }
            9 -> {
                val controller = target as ReportingController?
                val reportingTracker = argument as ReportingTracker?
                ReportingController.i1lLLiILI(controller, reportingTracker)
            }
            10 -> {
                // Stores false under the given key, which may be null.
                val store = target as SettingsStore
                val key = argument as String?
                store.put(key, false)
            }
            11 -> {
                val core = target as ReportingCore
                val value = argument as String?
                val holder = core.controller.metadata
                // The comparison below uses the result of TextLimits.truncate with limit 1024, not
                // the raw value.
                val sanitized = TextLimits.truncate(1024, value)
                // holder.reference keeps the current string together with a mark. A changed value
                // is written with the mark set to true, and after the lock is released a
                // DeferredTask with code 0 is submitted to the pool's queue.
                val reference = holder.reference as AtomicMarkableReference<*>
                // Locking the reference makes the read, compare and set one step for all code that
                // takes the same lock. Two threads sending the same value therefore queue only one
                // task.
                synchronized(reference) {
                    val current = (holder.reference as AtomicMarkableReference<*>).reference as String?
                    if (sanitized == current) {
                        // Leaves run() without queueing work when the stored string already equals
                        // the new one. For example, sending "a" twice queues one task, and two
                        // nulls also count as equal.
                        return
                    }
                    (holder.reference as AtomicMarkableReference<Any?>).set(sanitized, true)
                }
                (holder.argument as WorkerPool).queue.submit(DeferredTask(holder, 0))
            }
            12 -> {
                // Passes the callback and the result, both possibly null, to the static helper.
                val callback = target as AdLoader.CollectSignalCallback?
                val result = argument as o?
                AdLoader.a(callback, result)
            }
            13 -> {
                // Hands the load result, which may be null, to the cache's a method.
                val adCache = target as f
                val loadAdResult = argument as a?
                adCache.a(loadAdResult)
            }
            14 -> {
                // Passes the request, which may be null, to the verifier's a method.
                val verifier = target as com.five_corp.ad.internal.x
                val videoAdRequest = argument as l?
                verifier.a(videoAdRequest)
            }
            15 -> {
                // Opcodes 15 to 18 each pass their target and argument unchanged into a static
                // helper on the target's own class.
                val analyticsAdapter = target as D0?
                val pluginErrorDetails = argument as PluginErrorDetails?
                D0.a(analyticsAdapter, pluginErrorDetails)
            }
            16 -> {
                val amalytics = target as Hb?
                val event = argument as S?
                Hb.a(amalytics, event)
            }
            17 -> {
                val apiProvider = target as w0?
                val context = argument as Context?
                w0.a(apiProvider, context)
            }
            18 -> {
                val initCallback = target as II1llILiIl_2?
                val context = argument as Context?
                II1llILiIl_2.IIILLlIi1IilI(initCallback, context)
            }
            19 -> {
                // Here the argument is cast before the target, so a wrong argument type fails
                // first.
                val adUnit = argument as Waterfall.Configuration.AdUnit?
                val network = target as IiIIL11IIlL1l_2?
                IiIIL11IIlL1l_2.IIILLlIi1IilI(network, adUnit)
            }
            20 -> {
                // Opcodes 20 to 27 forward a load error, ad value or loaded ad to a static helper
                // on the matching class in the v21_0_0 package. Opcode 28 and the last branch use
                // v22_0_0 classes.
                val banner = target as io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.IIILLlIi1IilI?
                val loadAdError = argument as LoadAdError?
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.IIILLlIi1IilI.i1iL1ILlll1lL(banner, loadAdError)
            }
            21 -> {
                val banner = target as io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.IlLL11iiiIlLL_2?
                val adValue = argument as AdValue?
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.IlLL11iiiIlLL_2.i1lLLiILI(banner, adValue)
            }
            22 -> {
                val interstitial = target as io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.iLlll1lIIL?
                val interstitialAd = argument as AdManagerInterstitialAd?
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.iLlll1lIIL.i1lLLiILI(interstitial, interstitialAd)
            }
            23 -> {
                val interstitial = target as io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.iLlll1lIIL?
                val loadAdError = argument as LoadAdError?
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.iLlll1lIIL.i1iL1ILlll1lL(interstitial, loadAdError)
            }
            24 -> {
                val interstitial = target as io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.iLIIIIilI1ilI?
                val adValue = argument as AdValue?
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.iLIIIIilI1ilI.i1lLLiILI(interstitial, adValue)
            }
            25 -> {
                val rewarded = target as io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.iILLIILii?
                val loadAdError = argument as LoadAdError?
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.iILLIILii.i1iL1ILlll1lL(rewarded, loadAdError)
            }
            26 -> {
                val rewarded = target as io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.iILLIILii?
                val rewardedAd = argument as RewardedAd?
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.iILLIILii.i1lLLiILI(rewarded, rewardedAd)
            }
            27 -> {
                val rewardedInterstitial = target as io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.Ill1L1lILi1_2?
                val adValue = argument as AdValue?
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.Ill1L1lILi1_2.i1lLLiILI(rewardedInterstitial, adValue)
            }
            28 -> {
                val interstitial = target as io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.IIILLlIi1IilI?
                val loadAdError = argument as LoadAdError?
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.IIILLlIi1IilI.i1lLLiILI(interstitial, loadAdError)
            }
            else -> {
                // Every opcode not matched above, including negative values and values above 28,
                // ends up here, so its target must be of this type or the cast fails.
                val rewarded = target as io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.IlLL11iiiIlLL_2?
                val adValue = argument as AdValue?
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.IlLL11iiiIlLL_2.i1lLLiILI(rewarded, adValue)
            }
        }
    }
}
