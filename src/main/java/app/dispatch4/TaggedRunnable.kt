/*
 * Runs one of many unrelated tasks chosen by an integer kind, casting a single untyped payload to
 * the type that task needs. Callers must pair each kind with a payload of the matching type,
 * because every branch casts without checking and a mismatched payload makes the cast throw. Two
 * branches take a pending value out of a markable holder under a lock and clear its mark, so a
 * queued run acts at most once per marking, and then do the load outside the lock. Many other
 * branches only forward the payload to one method of its own type.
 */
package app.dispatch4

import android.app.Activity
import android.view.View
import androidx.core.view.children
import app.ads.support.R
import app.ads3.EventsHolder
import app.util.ViewUtils
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.chartboost.sdk.impl.c
import com.chartboost.sdk.impl.sb
import com.five_corp.ad.internal.context.s
import com.google.android.gms.internal.ads.Iii1L1IIII1L_2
import com.inmobi.ads.InMobiAudio
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.moloco.sdk.internal.publisher.Il1LL1lLLIl_2
import io.appmetrica.analytics.impl.e
import io.appmetrica.analytics.impl.h2
import io.appmetrica.analytics.impl.m1
import io.appmetrica.analytics.impl.p0
import io.bidmachine.I11iLlLIiIi1l_2
import io.bidmachine.InitializationCallback
import io.bidmachine.NetworkRegistry
import io.bidmachine.NetworkRegistryCallback
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.iIILill_2
import text.style.TextStyleHelper
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.IiLlLiL_2

/** Runs one of several small tasks on [payload], picked by [kind]. */
class TaggedRunnable(@JvmField val payload: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        // Any kind not matched from 0 to 28, negative numbers included, falls through to the final
        // else branch.
        when(kind) {
            0 -> {
                val state = payload as AdRequestState
                var url: String? = null
                var ok = true

                // Reading the mark and clearing it inside one lock makes this take-and-clear
                // atomic. If the holder is marked with a URL, this run gets that URL and unmarks
                // it. A second queued run then finds no mark, leaves ok false and loads nothing.
                synchronized(state.pendingUrl) {
                    if (state.pendingUrl.isMarked) {
                        url = state.pendingUrl.reference as String?
                        state.pendingUrl.set(url, false)
                    } else {
                        ok = false
                    }
                }

                // The load runs outside the lock, so other threads can store a new URL meanwhile.
                // The url may still be null if null was stored together with the mark.
                if (ok) {
                    (state.bannerWrapper as BannerAdWrapper).loadUrl(state.placementId as String, url)
                }
            }
            1 -> {
                val state = payload as TextStyleHelper
                (state.secondary as AtomicReference<*>).set(null)

                var cache: Map<*, *>? = null
                // Locks are taken with state first and bus second. The cache is copied into a new
                // map, so the snapshot stays fixed while the bus keeps changing. Only the holder's
                // mark is cleared; its reference is kept.
                synchronized(state) {
                    if (state.holder.isMarked) {
                        val bus  = state.holder.reference as EventBus

                        synchronized(bus) {
                            val snapshot = Collections.unmodifiableMap(HashMap(bus.cache))
                            cache = snapshot
                        }
                        state.holder.set(state.holder.reference, false)
                    }
                }

                // A null cache means nothing was pending, so no load is made.
                if (cache != null) {
                    val request = state.owner as AdRequestState
                    (request.bannerWrapper as BannerAdWrapper).loadWith(
                        request.placementId as String,
                        cache,
                        state.listener
                    )
                }
            }
            2 -> {
                val activity = payload as ApsInterstitialActivity
                val indicator = activity.findViewById<View>(R.id.mraid_close_indicator)
                // The indicator is hidden as INVISIBLE, which keeps its space in the layout, when
                // the activity's check returns true, and is shown otherwise.
                indicator.visibility = if (activity.IIILLlIi1IilI()) View.INVISIBLE else View.VISIBLE
            }
            3 -> {
                val scanner = payload as ViewScanner
                // Nothing runs once the guard has disabled this scanner class.
                if (ExceptionGuard.isDisabled(ViewScanner::class.java)) return
                try {
                    val root  = RootViewFinder.findRoot(scanner.activityRef.get() as Activity?)
                    // The activity reference is read a second time here to get its class name.
                    // Both reads must be non-null for the scan to go on.
                    val currently = scanner.activityRef.get() as Activity?
                    if (root != null && currently != null) {
                        val collected = ViewCollector.collect(root as View)
                        val iterator = (collected as ArrayList<View>).iterator()

                        while (iterator.hasNext()) {
                            val view = iterator.next()
                            if (!ViewFilter.isHidden(view)) {
                                val text = ViewCollector.textOf(view)
                                // Only views with 1 to 300 characters of text are reported, so an
                                // empty label or a 301-character block is skipped.
                                if (text.length > 0 && text.length <= 300) {
                                    val knownSet = ViewRegistry.currentSet as HashSet<*>?
                                    val className = currently.localClassName
                                    ViewReporter.report(view, root, className)
                                }
                            }
                        }
                    }
                } catch (t: Exception) {
                    // a failed scan is skipped
                } catch (throwable: Throwable) {
                    // Ordinary exceptions are dropped by the catch above, while other throwables,
                    // such as errors, are passed to the guard for this class.
                    ExceptionGuard.report(ViewScanner::class.java, throwable)
                }

            }
            4 -> {
                val handler = payload as EventsHolder.InterstitialAdHandler
                // A destroyed handler is not asked to load again.
                if (!handler.isDestroyed) {
                    handler.loadNow()
                }
            }
            5 -> {
                val handler = payload as EventsHolder.RewardedAdHandler
                // Skipping while a load is in flight keeps a second load from starting for the
                // same handler.
                if (!handler.loading) {
                    handler.loadAd()
                }
            }
            6 -> (payload as s).a()
            7 -> {
                (payload as Function0<Unit>).invoke()
            }
            8 -> InMobiAudio.a(payload as InMobiAudio)
            9 -> {
                val view = payload as Div2View
                // Each child is passed to the release visitor while it is still attached. Removing
                // the views first would leave nothing to traverse.
                val iterator = view.children.iterator()

                while (iterator.hasNext()) {
                    val child = iterator.next()
                    ViewUtils.traverseViews((view.releaseViewVisitor), child)
                }

                view.removeAllViews()
            }
            10 -> {
                val ad = payload as Iii1L1IIII1L_2
                val adState = ad.I1iIIilLII1ii as Il1LL1lLLIl_2
                val items = adState.ILIlLiLl1I as ArrayList<*>
                val iterator = items.iterator()
                if(iterator.hasNext()) {
                    // no item in this list can be cast to the expected listener type
                    iterator.next()!!.javaClass
                    throw ClassCastException()
                }

                // This line is reached only when the list is empty, and the flag is then cleared.
                ad.ILIlLiLl1I = false
            }
            11 -> InMobiUnifiedIdService.a(payload as InMobiUserDataModel)
            12 -> InMobiUnifiedIdService.b(payload as InMobiUnifiedIdInterface)
            13 -> {
                val refresher = payload as PendingRefresher
                // The refresh happens only if one was requested, but the flag is cleared either
                // way. A later run therefore does nothing until the flag is set again.
                if (refresher.pendingRefresh) {
                    refresher.refresh(refresher.refreshTarget, true)
                }

                refresher.pendingRefresh = false
            }
            14 -> c.a(payload as c)
            15 -> sb.a(payload as sb)
            16 -> (payload as e).a()
            17 -> h2.a(payload as h2)
            18 -> m1.a(payload as Array<Any?>)
            19 -> (payload as m1).e()
            20 -> (payload as p0).q()
            21 -> I11iLlLIiIi1l_2.IIILLlIi1IilI(payload as I11iLlLIiIi1l_2)
            22 -> iIILill_2.i1iL1ILlll1lL(payload as iIILill_2)
            23 -> (payload as InitializationCallback).onInitialized()
            24 -> NetworkRegistry.i1iL1ILlll1lL(payload as NetworkRegistryCallback)
            25 -> InternalGAMAd.IlLL11iiiIlLL(payload as InternalGAMAd)
            26 -> InternalAd.i1lLLiILI(payload as InternalAd)
            27 -> io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.IIILLlIi1IilI.i1lLLiILI(
                payload as io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.IIILLlIi1IilI
            )
            28 -> io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.IIILLlIi1IilI.i1iL1ILlll1lL(
                payload as io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.IIILLlIi1IilI
            )
            else -> io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.IIILLlIi1IilI.i1lLLiILI(
                payload as io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.IIILLlIi1IilI
            )
        }
    }

    /**
     * Lets a Kotlin function be queued as kind 7, whose branch invokes it with no arguments.
     */
    constructor(function: Function0<*>) : this(function as IiLlLiL_2, 7)
}
