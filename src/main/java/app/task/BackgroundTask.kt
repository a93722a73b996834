/*
 * Packages one deferred action as a Runnable so that it can be handed to a thread or executor and
 * run later. A constructor stores a numeric mode and up to four untyped slots, and run() casts
 * those slots back to the types the chosen branch expects. The slots target, argument, first and
 * second have no fixed meaning: each branch decides which slot feeds which parameter. A caller
 * must therefore pair the mode with values of matching types, or run() throws ClassCastException.
 * Modes 0 to 28 each map to one call or a short sequence, and every other value falls to the
 * prediction branch.
 */
package app.task

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy
import java.net.URL
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference
import javax.net.ssl.HttpsURLConnection
import network.dns.DnsClient
import org.json.JSONObject
import kotlin.jvm.internal.Ref
import guard.ExceptionGuard
import storage.BannerAdWrapper
import suggestion.InterstitialListenerRegistry
import suggestion.PredictionHistory
import suggestion.ViewFeatures
import ml.EventPredictor
import ml.PredictionTask
import metadata.SessionMetadata
import image.ImageTarget
import billing.DetailHolder
import billing.PendingPostQueue
import billing.ProductType
import billing.PostPoolEntry
import billing.ReflectionHelper
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.b1
import com.applovin.impl.f
import com.applovin.impl.h2
import com.applovin.impl.l2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.mediation.d
import com.applovin.impl.sdk.c
import com.applovin.impl.sdk.j
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.y1
import com.applovin.impl.z1
import com.applovin.sdk.AppLovinAd
import com.facebook.IiLlLiL_2
import com.facebook.IiiiiI1li_2
import com.facebook.internal.II11I1iI_2
import com.five_corp.ad.AdReportDialogActivity
import com.five_corp.ad.internal.ad.k
import com.five_corp.ad.internal.adselector.a
import com.five_corp.ad.internal.adselector.b
import com.five_corp.ad.internal.context.m
import com.five_corp.ad.internal.view.I
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.C7
import com.inmobi.media.Mc
import com.inmobi.media.N4
import com.inmobi.media.Nc
import com.inmobi.media.f6
import com.inmobi.media.h
import com.inmobi.media.m6
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.qr
import com.ironsource.rr
import com.ironsource.xr
import com.maticoo.sdk.ad.utils.GpUtil
import com.maticoo.sdk.bean.AdBean
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.yandex.mobile.ads.impl.c21
import com.yandex.mobile.ads.impl.e41
import com.yandex.mobile.ads.impl.n10
import com.yandex.mobile.ads.impl.si0
import com.yandex.mobile.ads.impl.vt0

// Deferred call: [mode] selects the action, the other fields carry its receiver and arguments.
class BackgroundTask : Runnable {
    /**
     * Set only by the constructors and read once per run(); any value outside 0 to 28 reaches the
     * else branch.
     */
    val mode: Int
    /**
     * Usually the receiver of the call. In modes 10, 20, 21 and 24 it is a Context, in 26 and 27 a
     * Ref.ObjectRef, and in the else branch the JSON input for feature extraction.
     */
    val target: Any?
    val second: Any?
    val argument: Any?
    val first: Any?

    constructor(
        ad: f, position: f.b, sign: String, extraInfo: String,
    ) : super() {
        // Fixes mode 12. run() passes target, second, argument and first in that order, so the
        // slots chosen here must match that branch.
        mode = 12
        target = ad
        second = position
        argument = sign
        first = extraInfo
    }

    /**
     * General form, in which the caller supplies the mode. The other two general constructors take
     * argument as a String? in a fixed position, and Kotlin picks among the three by the static
     * argument types.
     */
    constructor(target: Any?, argument: Any?, first: Any?, second: Any?, mode: Int) {
        this.mode = mode
        this.target = target
        this.argument = argument
        this.first = first
        this.second = second
    }

    /**
     * Chosen when the fourth value is statically a String. A call with Strings in both the third
     * and fourth positions is ambiguous between this and the next constructor, and does not
     * compile.
     */
    constructor(target: Any?, first: Any?, second: Any?, argument: String?, mode: Int) {
        this.mode = mode
        this.target = target
        this.first = first
        this.second = second
        this.argument = argument
    }

    constructor(target: Any?, first: Any?, argument: String?, second: Any?, mode: Int) {
        this.mode = mode
        this.target = target
        this.first = first
        this.argument = argument
        this.second = second
    }

    /**
     * Fixes mode 7. run() reads the slots as argument, target, second and first, which is the
     * order that C7.a takes them.
     */
    constructor(message: String, ad: C7, infoJson: JSONObject, mediaUrl: String) {
        mode = 7
        argument = message
        target = ad
        second = infoJson
        first = mediaUrl
    }

    /**
     * Fixes mode 29, which has no case of its own and so runs the else branch. mediaUrl is passed
     * to PredictionHistory.addPrediction together with the predicted event.
     */
    constructor(
        mapping: JSONObject, category: String, splashData: InterstitialListenerRegistry,
        mediaUrl: String) {
        mode = 29
        target = mapping
        argument = category
        second = splashData
        first = mediaUrl
    }

    /**
     * Dispatches on mode once. Each branch casts its slots back, so a wrong type in any slot
     * throws ClassCastException here, on the running thread, rather than where the task was built.
     */
    override fun run() {
        when (mode) {
            0 -> {
                // Posts the body to the URL and reads the start of a successful reply.
                val url = argument as String
                val option = first as String
                val body = second as String
                // These three are declared outside the try so that the finally block can release
                // whatever was opened, even when an exception stops the sequence partway.
                var connection: HttpsURLConnection? = null
                var output: BufferedOutputStream? = null
                var input: BufferedInputStream? = null
                try {
                    // The cast needs an https URL. An http URL yields a connection of another
                    // class, and the ClassCastException this throws is swallowed by the
                    // RuntimeException catch.
                    connection = URL(url).openConnection() as HttpsURLConnection
                    // Nothing is written unless DnsClient.connectPost returns true for this
                    // connection and option.
                    if (DnsClient.connectPost(connection, option)) {
                        output = BufferedOutputStream(connection.outputStream)
                        output.write(body.toByteArray())
                        output.flush()
                        if (connection.responseCode == 200) {
                            // A single read of at most 1024 bytes. A shorter reply leaves the rest
                            // of the buffer zero-filled.
                            val buffer = ByteArray(1024)
                            input = BufferedInputStream(connection.inputStream)
                            input.read(buffer)
                            String(buffer)
                        }
                    }
                } catch (ignored: RuntimeException) {
                } catch (ignored: IOException) {
                } finally {
                    // Runs on success and after either caught failure. Any other Throwable still
                    // passes through here before it propagates out of run().
                    DnsClient.closeQuietly(input, output, connection)
                }
            }
            1 -> {
                (target as k).a(first as AdReportDialogActivity, second as I, argument as String)
            }
            2 -> {
                // The slots are passed on as argument, first and second; the list cast is
                // unchecked, so a wrong element type is not detected here.
                val sessionData = first as m
                val callback = second as b
                (target as a).a(argument as List<Nothing>, sessionData, callback)
            }
            3 -> {
                val proxy = target as DetailHolder
                val handler = argument as Runnable
                val pool = first as ProductType
                val productIds = second as ArrayList<String>
                // The whole query is skipped while ExceptionGuard reports DetailHolder as
                // crashing. Any Throwable inside is handed to ExceptionGuard rather than thrown
                // out of run().
                if (!ExceptionGuard.isCrashing(DetailHolder::class.java)) {
                    try {
                        // Builds a dynamic implementation of the listener interface, so that every
                        // call on it is routed to the PendingPostQueue built from the holder and
                        // the handler.
                        val newProxy = Proxy.newProxyInstance(
                            proxy.listenerClass.classLoader,
                            arrayOf(proxy.listenerClass),
                            PendingPostQueue(proxy, handler)
                        )
                        val payload = proxy.paramsFactory.buildParams(pool, productIds)
                        // When the holder instance itself is flagged as crashing, the call still
                        // goes ahead with a null receiver instead of being skipped.
                        ReflectionHelper.invoke(
                            proxy.queryMethod, proxy.clientClass,
                            if (ExceptionGuard.isCrashing(proxy)) null else proxy.client,
                            payload,
                            newProxy
                        )
                    } catch (e: Throwable) {
                        ExceptionGuard.handleThrowable(DetailHolder::class.java, e)
                    }
                }
            }
            4 -> {
                val entry = target as PostPoolEntry
                val handler = argument as Runnable
                val pool = first as ProductType
                val productIds = second as ArrayList<String>
                // Same sequence as mode 3, but the handler is wrapped in an array for
                // PendingPostQueue, and the query is sent only when buildQueryParams returns
                // non-null.
                if (!ExceptionGuard.isCrashing(PostPoolEntry::class.java)) {
                    try {
                        val newProxy = Proxy.newProxyInstance(
                            entry.listenerClass.classLoader,
                            arrayOf(entry.listenerClass),
                            PendingPostQueue(entry, arrayOf<Any>(handler))
                        )
                        val payload = entry.buildQueryParams(pool, productIds)
                        if (payload != null) {
                            ReflectionHelper.invoke(
                                entry.queryMethod, entry.clientClass,
                                if (ExceptionGuard.isCrashing(entry)) null
                                else entry.client, payload, newProxy
                            )
                        }
                    } catch (e: Throwable) {
                        ExceptionGuard.handleThrowable(PostPoolEntry::class.java, e)
                    }
                }
            }
            // Modes 5 to 27 each forward the four slots to a single static call. The
            // slot-to-parameter order differs from mode to mode, so the constructor that created
            // the task must have put each value in the slot this branch reads.
            5 -> {
                LevelPlayNativeAd.i1lLLiILI(
                    target as LevelPlayNativeAd, argument as AdapterNativeAdData,
                    first as AdapterNativeAdViewBinder, second as AdInfo
                )
            }
            6 -> {
                IronSourceNativeAdAdapter.i1lLLiILI(
                    target as IronSourceNativeAdAdapter, first as JSONObject,
                    second as NativeAdSmashListener, argument as String
                )
            }
            7 -> {
                C7.a(argument as String, target as C7, second as JSONObject, first as String)
            }
            8 -> {
                Mc.b(
                    target as h, argument as AdConfig,
                    first as Nc, second as N4
                )
            }
            9 -> {
                m6.a(
                    target as m6, first as Context,
                    argument as String, second as f6
                )
            }
            // Here target is a Context and not a receiver, since the call is static on InMobiSdk.
            10 -> {
                InMobiSdk.a(
                    target as Context, first as SdkInitializationListener,
                    argument as String, second as JSONObject
                )
            }
            11 -> {
                b1.IIILLlIi1IilI(
                    target as b1,
                    first as com.applovin.impl.adview.a, second as Activity, argument as String
                )
            }
            12 -> {
                f.i1lLLiILI(
                    target as f, second as f.b,
                    argument as String, first as String
                )
            }
            13 -> {
                h2.IIILLlIi1IilI(
                    target as h2, first as Context,
                    second as AppLovinFullscreenAdViewObserver, argument as ViewGroup
                )
            }
            // The receiver slot holds the event listener here, and the ad, view and error code
            // fill the remaining three slots.
            14 -> {
                l2.ilLLiIilIIl(
                    target as AppLovinAdViewEventListener, argument as AppLovinAd,
                    first as AppLovinAdView, second as AppLovinAdViewDisplayErrorCode
                )
            }
            15 -> {
                MaxFullscreenAdImpl.ILill1111LIIi(
                    target as MaxFullscreenAdImpl, argument as Activity,
                    first as Context, second as d.b
                )
            }
            16 -> {
                MaxFullscreenAdImpl.i1iL1ILlll1lL(
                    target as MaxFullscreenAdImpl, argument as String,
                    first as String, second as Activity
                )
            }
            17 -> {
                c.i1iL1ILlll1lL(
                    target as c, argument as File,
                    first as c.c_2, second as c.a
                )
            }
            18 -> {
                ImageViewUtils.IIILLlIi1IilI(
                    target as j, argument as String,
                    first as ImageView, second as Uri
                )
            }
            19 -> {
                z1.i1lLLiILI(
                    target as z1, argument as String,
                    first as y1, second as JSONObject
                )
            }
            // Both target and second are cast to Context; they are passed as two separate
            // parameters and may hold different instances.
            20 -> {
                xr.II1IlLi1iL(
                    target as Context, argument as qr,
                    first as rr, second as Context
                )
            }
            21 -> {
                GpUtil.IIILLlIi1IilI(
                    target as Context, argument as String,
                    first as IiiiiI1li_2, second as AdBean
                )
            }
            22 -> {
                LinkHandler.IlLL11iiiIlLL(
                    target as LinkHandler, argument as String,
                    first as Runnable, second as Runnable
                )
            }
            23 -> {
                SmaatoSdkRepository.iLIIIIilI1ilI(
                    target as SmaatoSdkRepository, argument as Consumer<Any?>,
                    first as SomaAdRequest, second as Consumer<Any?>
                )
            }
            24 -> {
                c21.i1lLLiILI(
                    target as Context, argument as vt0,
                    first as c21.a, second as c21
                )
            }
            25 -> {
                e41.a.a_2.i1lLLiILI(
                    target as e41, argument as e41.a.a_2,
                    first as si0, second as e41.a
                )
            }
            // Modes 26 and 27 share the same first three slots and differ only in whether second
            // is an ImageView or an ImageTarget.
            26 -> {
                n10.IIILLlIi1IilI(
                    target as Ref.ObjectRef<*>, first as n10,
                    argument as String, second as ImageView
                )
            }
            27 -> {
                n10.iilLiILi(
                    target as Ref.ObjectRef<*>, first as n10,
                    argument as String, second as ImageTarget
                )
            }
            28 -> {
                // Writes the user id, keys and text list to the store under the same urlID. Each
                // write happens only when there is something to write.
                val self = target as SessionMetadata
                val reference = (self.userId as AtomicMarkableReference<*>).reference as String?
                val urlID = argument as String
                val listener = self.store as BannerAdWrapper
                // The user id is written only while the AtomicMarkableReference holds a non-null
                // reference; its mark is not consulted.
                if (reference != null) {
                    listener.writeUserId(urlID, (self.userId as AtomicMarkableReference<*>).reference as String)
                }
                val keys = first as Map<String, String>
                // Empty maps and lists are skipped, so the store receives only writes that carry
                // content.
                if (!keys.isEmpty()) {
                    listener.writeKeys(urlID, keys, false)
                }
                val texts = second as List<String>
                if (!texts.isEmpty()) {
                    listener.writeList(urlID, texts)
                }
            }
            else -> {
                val args = target as JSONObject
                val category = argument as String
                val listener = second as InterstitialListenerRegistry
                val mediaUrl = first as String
                // Gated on ExceptionGuard like modes 3 and 4. The inner catch silently drops
                // ordinary Exceptions, so only other Throwables, such as Errors, reach
                // handleThrowable.
                if (!ExceptionGuard.isCrashing(InterstitialListenerRegistry::class.java)) {
                    try {
                        try {
                            // The app id is lowercased with the default locale and then used for
                            // both the dense and the text features.
                            val appID = II11I1iI_2.IlLL1ILilL(IiLlLiL_2.i1lLLiILI()).lowercase(Locale.getDefault())
                            val predictedEvent = ViewFeatures.denseFeatures(appID, args)
                            val textFeature = ViewFeatures.textFeature(category, listener.activityName, appID)
                            // No prediction is attempted when the dense features are null.
                            if (predictedEvent != null) {
                                val result = EventPredictor.predict(
                                    PredictionTask.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(predictedEvent), arrayOf(textFeature)
                                )
                                // Only the first result entry is used. It is recorded for mediaUrl
                                // whatever its value, and it is passed to handlePrediction only
                                // when it differs from "other".
                                if (result != null) {
                                    val event = result[0]
                                    PredictionHistory.addPrediction(mediaUrl, event)
                                    if (event != "other") {
                                        val handledViews = InterstitialListenerRegistry.handledViews
                                        ViewFeatures.handlePrediction(event, category, predictedEvent)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        ExceptionGuard.handleThrowable(InterstitialListenerRegistry::class.java, e)
                    }
                }
            }
        }
    }
}
