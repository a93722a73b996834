/*
 * Defers a two-argument call to whichever thread or executor runs it. A constructor stores a
 * receiver or context in target, two arguments in first and second, and an integer kind. Later,
 * run() casts the three stored values back to the types that kind expects and makes the call it
 * selects. Kinds 0 to 28 each have a branch, and every other value falls through to the final
 * MaxAdViewImpl call. Only kinds 4, 5 and 6 go through ExceptionGuard: they are skipped while
 * their guard key is disabled, and a throwable is reported instead of rethrown. Every other branch
 * lets exceptions escape run().
 */
package app.dispatch3

import removal.DelayedRemoval
import removal.RemovalCallback
import removal.RemovalScheduler

import billing.BannerAdWrapper
import billing.BannerItem
import billing.BillingVersion
import billing.ClickableExtKt
import billing.DetailHolder
import billing.InterstitialListenerRegistry
import billing.PendingPostQueue
import billing.PostPoolEntry
import billing.ProductType
import billing.invokeReflective

import guard.ExceptionGuard

import kotlin.jvm.internal.iiIIILl11i_2

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback

import androidx.browser.customtabs.CustomTabsSession
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener

import com.amazon.aps.ads.util.adview.iilLiILi_2
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.impl.b1
import com.applovin.impl.b8
import com.applovin.impl.g5
import com.applovin.impl.j4
import com.applovin.impl.l2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.d
import com.applovin.impl.sdk.network.e
import com.applovin.impl.t4
import com.applovin.impl.u4
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.sdk.AppLovinPostbackListener
import com.five_corp.ad.internal.ad.h
import com.five_corp.ad.internal.ad.k
import com.five_corp.ad.internal.adselector.a
import com.five_corp.ad.internal.adselector.b
import com.five_corp.ad.internal.o
import com.five_corp.ad.internal.view.I
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.E0
import com.inmobi.media.Lb
import com.inmobi.media.N7
import com.inmobi.media.Qb
import com.inmobi.media.T7
import com.inmobi.media.V1
import com.inmobi.media.b2
import com.inmobi.media.ea
import com.inmobi.media.h6
import com.inmobi.media.hd
import com.inmobi.media.rc
import com.inmobi.media.uc
import com.inmobi.media.w5
import com.inmobi.media.ya
import com.inmobi.unifiedId.InMobiUnifiedIdInterface

import io.bidmachine.util.Executable
import io.bidmachine.util.appintents.i1lLLiILI

import java.lang.reflect.Proxy
import java.util.concurrent.Executor

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import org.json.JSONObject

/**
 * Runnable that forwards its stored arguments to one of several callbacks, selected by [kind].
 */
class TaskRunnable : Runnable {

    /**
     * Selects the branch in run(). A constructor sets it once, so the casts in run() succeed only
     * when the stored values match what that branch expects.
     */
    @JvmField
    val kind: Int
    /**
     * The role of each value changes per kind: first and second are usually the call arguments and
     * target the receiver or context, but kind 8 stores the Map in target and kind 12 passes
     * target as the last argument.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val target: Any?

    constructor(first: Any?, second: Any?, target: Context?, kind: Int) {
        // Takes target typed as Context in the third position, so callers holding a Context can
        // pass it after both arguments.
        this.kind = kind
        this.first = first
        this.second = second
        this.target = target
    }

    /**
     * Receiver-first form; overload resolution picks it whenever the third argument is not a
     * Context.
     */
    constructor(target: Any?, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind to 8 and reorders the arguments. Since the third delegated argument is a Qb and
     * not a Context, this resolves to the receiver-first constructor, so target is the Map, first
     * is the String and second is the Qb, exactly what branch 8 casts back.
     */
    constructor(first: String?, target: Map<*, *>?, second: Qb?) : this(target, first, second, 8)

    /**
     * Performs one branch per call; running the same instance again repeats the same call with the
     * same stored values.
     */
    override fun run() {
        // Each branch casts with as, so a null or wrongly typed value throws at the cast; the only
        // nullable cast is the DecoderReuseEvaluation? in kinds 16 and 19.
        when (kind) {
            0 -> i1lLLiILI(
                target as Context,
                first as String,
                second as Executable
            )
            1 -> (target as k).a(first as h, second as I)
            2 -> (first as RemovalScheduler).run {
                val t = target as DelayedRemoval
                schedule(t.requestId, t.delayMs, second as RemovalCallback)
            }
            3 -> (target as a).b(first as o, second as b)
            4 -> {
                val call = first as iiIIILl11i_2
                val listener = second as BillingVersion
                val context = target as Context
                // Both the enable check and the report use InterstitialListenerRegistry's class as
                // the key, not the class being called; while it is disabled the SUBS query is
                // skipped entirely.
                if (!ExceptionGuard.isDisabled(InterstitialListenerRegistry::class.java)) {
                    try {
                        (call.ILIlLiLl1I as BannerAdWrapper)
                            .query(ProductType.SUBS, ClickableExtKt(listener, context, 1))
                    } catch (throwable: Throwable) {
                        // The failure is reported and swallowed, so run() returns normally even
                        // when the query throws.
                        ExceptionGuard.report(InterstitialListenerRegistry::class.java, throwable)
                    }
                }
            }
            5 -> {
                val holder = target as DetailHolder
                val productType = first as ProductType
                val runnable = second as Runnable
                // Two guard levels apply: the DetailHolder class key gates the whole branch, and
                // the holder instance key gates only the receiver lookup below.
                if (!ExceptionGuard.isDisabled(DetailHolder::class.java)) {
                    try {
                        // The proxy implements holder.interfaceType, with BannerItem handling its
                        // calls, so the reflected method receives a callback object built from the
                        // holder, the product type and the runnable.
                        val proxy = Proxy.newProxyInstance(
                            holder.interfaceType.classLoader,
                            arrayOf(holder.interfaceType),
                            BannerItem(holder, productType, runnable)
                        )
                        // Passes the receiver or null, then productType.code, then the proxy; the
                        // proxy is built first, so a failure there skips this call.
                        invokeReflective(
                            holder.method,
                            holder.implType,
                            if (ExceptionGuard.isDisabled(holder)) null else {
                                // A throwing instance getter is reported against the holder and
                                // replaced by null, so the method is still invoked instead of the
                                // branch being abandoned.
                                try {
                                    holder.instance
                                } catch (throwable: Throwable) {
                                    ExceptionGuard.report(holder, throwable)
                                    null
                                }
                            },
                            productType.code,
                            proxy
                        )
                    } catch (throwable: Throwable) {
                        // Catches proxy creation and invocation failures under the class-level
                        // key.
                        ExceptionGuard.report(DetailHolder::class.java, throwable)
                    }
                }
            }
            6 -> {
                val entry = target as PostPoolEntry
                val productType = first as ProductType
                val runnable = second as Runnable
                if (!ExceptionGuard.isDisabled(PostPoolEntry::class.java)) {
                    try {
                        // PendingPostQueue receives the entry plus productType and runnable packed
                        // into one array, in that order.
                        val proxy = Proxy.newProxyInstance(
                            entry.interfaceType.classLoader,
                            arrayOf(entry.interfaceType),
                            PendingPostQueue(entry, arrayOf<Any?>(productType, runnable))
                        )
                        // Same receiver rule as kind 5: null when the entry's guard is disabled or
                        // its getter throws.
                        val instance = if (ExceptionGuard.isDisabled(entry)) null else {
                            try {
                                entry.instance
                            } catch (throwable: Throwable) {
                                ExceptionGuard.report(entry, throwable)
                                null
                            }
                        }
                        // The second argument comes from three chained reflective calls.
                        // factoryMethod on argType with a null receiver yields h, dispatchMethod
                        // on innerType applies productType.code to h, and completeMethod on
                        // innerType turns that result into the value passed on. A throw anywhere
                        // in the chain is reported and yields null.
                        val call = if (ExceptionGuard.isDisabled(entry)) null else {
                            try {
                                invokeReflective(
                                    entry.factoryMethod,
                                    entry.argType,
                                    null
                                ).let { h ->
                                    val next = invokeReflective(
                                        entry.dispatchMethod,
                                        entry.innerType,
                                        h,
                                        productType.code
                                    )
                                    invokeReflective(entry.completeMethod, entry.innerType, next)
                                }
                            } catch (throwable: Throwable) {
                                ExceptionGuard.report(entry, throwable)
                                null
                            }
                        }
                        // entry.method still runs when instance or call is null, so it receives
                        // whatever nulls the steps above produced.
                        invokeReflective(entry.method, entry.implType, instance, call, proxy)
                    } catch (throwable: Throwable) {
                        ExceptionGuard.report(PostPoolEntry::class.java, throwable)
                    }
                }
            }
            // Kinds 7 to 15 forward to static helpers whose parameter order varies: kinds 7, 9,
            // 10, 11, 13 and 14 pass target first, kind 8 passes first first, and kinds 12 and 15
            // pass target last.
            7 -> E0.a(target as E0, first as Function0<*>, second as Function1<*, *>)
            8 -> Lb.c(
                first as String,
                target as Map<*, *>,
                second as Qb
            )
            9 -> N7.a(target as N7, first as T7, second as ViewGroup)
            10 -> b2.a(target as V1, first as b2, second as Handler)
            11 -> ea.a(target as ea, first as h6, second as JSONObject)
            12 -> hd.a(first as AdConfig.WebAssetCacheConfig, second as hd, target as Context)
            13 -> rc.a(target as E0, first as rc, second as InMobiAdRequestStatus)
            14 -> uc.b(target as InMobiUnifiedIdInterface, first as JSONObject, second as Error)
            15 -> w5.a(first as w5, second as ya, target as Context)
            16 -> {
                // The dispatcher supplies the listener; first is the new input Format, and second
                // is a reuse evaluation that may be null.
                val eventDispatcher = target as AudioRendererEventListener.EventDispatcher
                val sdkInt = Util.SDK_INT
                eventDispatcher.listener.onAudioInputFormatChanged(
                    first as Format,
                    second as DecoderReuseEvaluation?
                )
            }
            17 -> {
                // Here the listener comes from first, while the window index and media period id
                // come from the dispatcher in target, so the error is reported against the
                // dispatcher's position.
                val eventDispatcher = target as DrmSessionEventListener.EventDispatcher
                (first as DrmSessionEventListener).onDrmSessionManagerError(
                    eventDispatcher.windowIndex,
                    eventDispatcher.mediaPeriodId,
                    second as Exception
                )
            }
            18 -> {
                // Same split as kind 17: the dispatcher gives the position, first is the listener
                // and second is the load data.
                val eventDispatcher = target as MediaSourceEventListener.EventDispatcher
                (first as MediaSourceEventListener).onDownstreamFormatChanged(
                    eventDispatcher.windowIndex,
                    eventDispatcher.mediaPeriodId,
                    second as MediaLoadData
                )
            }
            19 -> {
                // Video counterpart of kind 16, with identical argument roles.
                val eventDispatcher = target as VideoRendererEventListener.EventDispatcher
                val sdkInt = Util.SDK_INT
                eventDispatcher.listener.onVideoInputFormatChanged(
                    first as Format,
                    second as DecoderReuseEvaluation?
                )
            }
            // Kinds 20 to 28 each forward to one static helper, passing target first and then
            // first and second.
            20 -> iilLiILi_2.i1lLLiILI(
                target as iilLiILi_2,
                first as String,
                second as ValueCallback<*>
            )
            21 -> DtbOmSdkSessionManager.IIILLlIi1IilI(
                target as DtbOmSdkSessionManager,
                first as View,
                second as FriendlyObstructionPurpose
            )
            22 -> com.applovin.impl.adview.a.iilLiILi(
                target as com.applovin.impl.adview.a,
                first as String,
                second as String
            )
            23 -> b1.i1lLLiILI(
                target as b1,
                first as com.applovin.impl.sdk.ad.b,
                second as CustomTabsSession
            )
            24 -> b1.i1iL1ILlll1lL(
                target as b1,
                first as List<*>,
                second as CustomTabsSession
            )
            25 -> b8.iilLiILi(
                target as b8,
                first as e,
                second as AppLovinPostbackListener
            )
            26 -> g5.i1iL1ILlll1lL(
                target as g5,
                first as u4,
                second as t4.a
            )
            27 -> j4.IIILLlIi1IilI(
                target as j4,
                first as Executor,
                second as j4.b
            )
            // Every kind not matched above, including negative values and anything above 28,
            // reaches the final MaxAdViewImpl call, so an unintended kind shows up only as a
            // failed cast there.
            28 -> l2.iIlIi1LIli(
                target as MaxAdReviewListener,
                first as String,
                second as MaxAd
            )
            else -> MaxAdViewImpl.i1lLLiILI(
                target as MaxAdViewImpl,
                first as com.applovin.impl.mediation.ads.a.a_2,
                second as d.b
            )
        }
    }
}
