/*
 * Runs one deferred call chosen by an integer opcode, so that a single Runnable type can carry
 * many different two-argument calls to queues or executors. The three stored values are untyped,
 * and each branch of run casts them to the types its call expects before forwarding them, usually
 * with the target as the receiver-like first argument. Which stored value goes to which parameter
 * is decided per branch, so constructor order and call order do not always match. The opcode must
 * be set by whoever builds the task, since run trusts it completely.
 */
package com.applovin.impl.mediation.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.applovin.impl.r0
import com.applovin.impl.sdk.network.d
import com.applovin.impl.v0
import com.applovin.impl.v3
import com.applovin.impl.y1
import com.applovin.impl.z1
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1bSDK
import com.appsflyer.internal.AFj1lSDK
import com.appsflyer.internal.AFj1vSDK
import com.facebook.IILiiIiLIi1i_2
import com.facebook.iIlIi1LIli_2
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService
import com.ironsource.c7
import com.ironsource.d5
import com.ironsource.dl
import com.ironsource.en
import com.ironsource.gl
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.q4
import com.ironsource.`q4$c`
import com.ironsource.rj
import com.ironsource.uj
import com.ironsource.ul
import com.ironsource.vg
import com.ironsource.w6
import com.ironsource.`w6$a`
import com.ironsource.x5
import com.pubmatic.sdk.webrendering.dsa.POBDsaHtmlContent
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.Threads
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.core.util.fi.NullableSupplier
import com.smaato.sdk.core.util.fi.Supplier
import com.smaato.sdk.interstitial.EventListener
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several deferred calls, chosen by [opcode], on [target] with [firstArg] and [secondArg].
 */
class DeferredCallTask(@JvmField val target: Any?, @JvmField val firstArg: Any?, @JvmField val secondArg: Any?, @JvmField val opcode: Int) : Runnable {

    /**
     * Takes the same four values in a different order (string first argument, opcode third, second
     * argument last) and forwards them to the primary constructor in its own order; callers must
     * match this order or the values land in the wrong slots.
     */
    constructor(target: Any?, firstArg: String?, opcode: Int, secondArg: Any?)
            : this(target, firstArg, secondArg, opcode)

    /**
     * Fixes the opcode at 23 and stores the content as target, the url as first argument and the
     * listener as second, which is exactly the layout the case 23 branch casts back.
     */
    constructor(url: String?, content: POBDsaHtmlContent?, listener: POBDsaHtmlContent.OnContentListener?)
            : this(content, url, listener, 23)

    /**
     * Every cast happens before its call, so a task built with the wrong types for its opcode
     * throws ClassCastException from run without calling anything; exceptions not caught inside a
     * branch propagate to the executing thread.
     */
    override fun run() {
        // There are branches for opcodes 0 through 28; any other value, such as 29 or -1, falls
        // into the else branch and is treated as a rewarded-ad notification task.
        when (opcode) {
            0 -> {
                val message = firstArg as String
                val error = secondArg as MaxError
                MaxFullscreenAdImpl.b.i1lLLiILI(target as MaxFullscreenAdImpl.b, message, error)
            }

            1 -> {
                val request = firstArg as d
                val callback = secondArg as AppLovinPostbackListener
                com.applovin.impl.sdk.network.b.i1iL1ILlll1lL(target as com.applovin.impl.sdk.network.b, request, callback)
            }

            2 -> {
                val adClient = firstArg as r0
                val activity = secondArg as Activity
                v0.i1lLLiILI(target as v0, adClient, activity)
            }

            3 -> {
                val rootView = firstArg as View
                // Casts to a generic List are unchecked in Kotlin, so only that the value is a
                // List is verified here, not its element type.
                val clickableViews = secondArg as List<Nothing>
                v3.i1iL1ILlll1lL(target as v3, rootView, clickableViews)
            }

            4 -> {
                val tag = firstArg as String
                val runnable = secondArg as Runnable
                v3.IIILLlIi1IilI(target as v3, tag, runnable)
            }

            5 -> {
                val parentAdapter = firstArg as y1
                // As in case 3, this cast checks only that the value is a List.
                val templates = secondArg as List<Nothing>
                z1.i1iL1ILlll1lL(target as z1, parentAdapter, templates)
            }

            6 -> {
                val context = firstArg as Context
                val intent = secondArg as Intent
                AFb1tSDK.i1lLLiILI(target as AFb1tSDK, context, intent)
            }

            7 -> {
                val tag = firstArg as String
                val throwable = secondArg as Throwable
                // The stored order is tag then throwable, but the call takes the throwable before
                // the tag.
                AFd1bSDK.IIILLlIi1IilI(target as AFd1bSDK, throwable, tag)
            }

            8 -> {
                val event = firstArg as AFj1vSDK
                val runnable = secondArg as Runnable
                AFj1lSDK.IlLL11iiiIlLL(target as AFj1lSDK, event, runnable)
            }

            9 -> {
                val handler = target as CustomTabLoginMethodHandler
                val request = firstArg as LoginClient.Request
                val extras = secondArg as Bundle
                // On success the handler gets the request with the extras and a null error; if the
                // first call throws IILiiIiLIi1i_2, the second call receives null extras and the
                // exception instead, and other exception types escape run.
                try {
                    handler.iLIIIIilI1ilI(request, extras)
                    handler.I11iLlLIiIi1l(request, extras, null)
                } catch (ex: IILiiIiLIi1i_2) {
                    handler.I11iLlLIiIi1l(request, null, ex)
                }
            }

            10 -> {
                val handler = target as NativeAppLoginMethodHandler
                val request = firstArg as LoginClient.Request
                val extras = secondArg as Bundle
                // The first matching catch clause wins, so an iIlIi1LIli_2 is reported with the
                // type, message and code of its ILIlLiLl1I error, while an IILiiIiLIi1i_2 reports
                // only its message, with nulls for type and code.
                try {
                    handler.iLIIIIilI1ilI(request, extras)
                    handler.IliiL1LliI1i(request, extras)
                } catch (ex: iIlIi1LIli_2) {
                    val error = ex.ILIlLiLl1I
                    // The error code is passed as a string, so a code of 190 arrives as "190".
                    handler.I11iLlLIiIi1l(request, error.errorType, error.getErrorMessage(), error.errorCode.toString())
                } catch (ex: IILiiIiLIi1i_2) {
                    handler.I11iLlLIiIi1l(request, null, ex.message, null)
                }
            }

            11 -> {
                val intent = firstArg as Intent
                val source = secondArg as TaskCompletionSource<Any?>
                val continuation = EnhancedIntentService.ILIlLiLl1I
                val service = target as EnhancedIntentService
                // The finally block completes the task even when handleIntent throws, so anything
                // waiting on the source's task is released; the exception still leaves run
                // afterwards.
                try {
                    service.handleIntent(intent)
                } finally {
                    // TaskCompletionSource.setResult throws IllegalStateException if the task was
                    // already completed, so each source must be completed only by this task.
                    source.setResult(null)
                }
            }

            12 -> {
                val repository = firstArg as rj
                val config = secondArg as vg
                c7.i1lLLiILI(target as c7, repository, config)
            }

            13 -> {
                val listener = firstArg as ImpressionDataListener
                val info = secondArg as ImpressionData
                d5.i1lLLiILI(target as d5, listener, info)
            }

            14 -> {
                val adInfo = firstArg as LevelPlayAdInfo
                val error = secondArg as LevelPlayAdError
                dl.iLIIIIilI1ilI(target as dl, adInfo, error)
            }

            15 -> {
                val resources = firstArg as AdapterNativeAdData
                val viewBinder = secondArg as AdapterNativeAdViewBinder
                en.i1lLLiILI(target as en, resources, viewBinder)
            }

            16 -> {
                // Both values are read before the call; the activity comes from the second slot
                // and the key from the first, and the call takes the activity first.
                val activity = secondArg as Activity
                val adKey = firstArg as String
                gl.Ill1L1lILi1(target as gl, activity, adKey)
            }

            17 -> {
                val tag = firstArg as String
                val result = secondArg as q4.d
                `q4$c`.i1lLLiILI(target as q4, tag, result)
            }

            18 -> {
                val context = firstArg as Context
                val listener = secondArg as InitListener
                // Here the target is an InitRequest rather than an instance of the class being
                // called, and it is passed as the first argument.
                uj.IIILLlIi1IilI(target as InitRequest, context, listener)
            }

            19 -> {
                val initRequest = firstArg as LevelPlayInitRequest
                val listener = secondArg as LevelPlayInitListener
                // The target is a Context, passed first, ahead of the request and listener.
                ul.i1iL1ILlll1lL(target as Context, initRequest, listener)
            }

            20 -> {
                val childView = firstArg as View
                val listView = secondArg as View
                `w6$a`.i1lLLiILI(target as w6, childView, listView)
            }

            21 -> {
                val view = firstArg as View
                val params = secondArg as FrameLayout.LayoutParams
                x5.ILill1111LIIi(target as x5, view, params)
            }

            22 -> {
                val bannerView = firstArg as View
                val listener = secondArg as com.quarilin.ads.mediation.banner.d.a
                com.quarilin.ads.mediation.banner.d.i1lLLiILI(target as com.quarilin.ads.mediation.banner.d, bannerView, listener)
            }

            23 -> {
                val url = firstArg as String
                val listener = secondArg as POBDsaHtmlContent.OnContentListener
                // The url from the first slot is passed before the content held in the target
                // slot, matching the layout the three-argument constructor builds.
                POBDsaHtmlContent.i1iL1ILlll1lL(url, target as POBDsaHtmlContent, listener)
            }

            24 -> {
                // Unlike case 23, the target here is a Context, and all three stored values go to
                // a static call with no receiver.
                val context = target as Context
                val htmlContent = firstArg as POBDsaHtmlContent
                val listener = secondArg as POBDsaHtmlContent.OnContentListener
                POBDsaHtmlContent.i1lLLiILI(context, htmlContent, listener)
            }

            25 -> {
                val id = firstArg as String
                val onInitializeConsumer = secondArg as Consumer<String>
                SmaatoSdkRepository.iLlll1lIIL(target as SmaatoSdkRepository, id, onInitializeConsumer)
            }

            26 -> {
                // The AtomicReference, supplier and latch are all handed to the Threads helper
                // together; the generic cast checks only the AtomicReference type, not what it
                // holds.
                val reference = target as AtomicReference<Any?>
                val supplier = firstArg as NullableSupplier<Any?>
                val countDownLatch = secondArg as CountDownLatch
                Threads.IlLL11iiiIlLL(reference, supplier, countDownLatch)
            }

            27 -> {
                // Same shape as case 26, but with a non-nullable Supplier and an AtomicBoolean in
                // place of the latch.
                val reference = target as AtomicReference<Any?>
                val supplier = firstArg as Supplier<Any?>
                val atomicBoolean = secondArg as AtomicBoolean
                Threads.i1iL1ILlll1lL(reference, supplier, atomicBoolean)
            }

            28 -> {
                val notifications = target as EventListenerNotifications
                val listener = firstArg as EventListener
                val throwable = secondArg as Throwable
                // The listener is passed before the notifications object, the reverse of the order
                // in which they are stored.
                EventListenerNotifications.i1iL1ILlll1lL(listener, notifications, throwable)
            }

            else -> {
                // Reached by opcode 29 and by any other value not listed above, so a task built
                // with an unknown opcode fails here with ClassCastException unless its values
                // happen to fit these types.
                val notifications = target as RewardedAdEventListenerNotifications
                val listener = firstArg as com.smaato.sdk.rewarded.EventListener
                val throwable = secondArg as Throwable
                RewardedAdEventListenerNotifications.Ill1L1lILi1(listener, notifications, throwable)
            }
        }
    }
}
