/*
 * Carries out one deferred action per instance, chosen by an integer opcode, so that many
 * unrelated callbacks can share one Runnable class. The constructor stores the opcode with two
 * untyped slots, and run() casts them to the types that opcode expects before calling into the
 * matching component. Opcode 13 posts a new instance with opcode 14 onto a UI thread, and opcodes
 * 19 and 20 share the digest and timer fields held on an Indexer.
 */
package app.dispatch

import app.jigsaw.ui.DispatchLambda
import app.library.widget.AnimationConfig
import headers.FutureHolder
import media.StreamSource
import core.EventBuffer
import core.ResultHolder
import concurrent.ResolvableFuture
import concurrent.ThreadConfig
import layout.LayoutItem2
import timeline.MediaTimeline
import timeline.UnsetTimeline
import indexing.EventLogger
import indexing.Indexer
import indexing.IndexingTask
import indexing.ServerRequests
import callback.IntConsumer
import video.ConnectivityListener
import input.EditTextHelper
import safety.CrashShield
import com.facebook.IiLlLiL_2
import com.facebook.appevents.ilLLiIilIIl_2
import com.facebook.internal.II11I1iI_2
import com.facebook.internal.Il1LL1lLLIl_2
import com.facebook.internal.IlILI1li_2
import com.facebook.login.widget.LoginButton
import com.five_corp.ad.internal.ad.k
import com.five_corp.ad.internal.adselector.b
import com.five_corp.ad.internal.context.l
import com.five_corp.ad.internal.movie.exoplayer.a
import com.five_corp.ad.internal.movie.exoplayer.m
import com.five_corp.ad.internal.movie.exoplayer.n
import com.five_corp.ad.internal.o
import com.five_corp.ad.internal.view.I
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.inmobi.media.A7
import com.inmobi.media.E0
import com.inmobi.media.H5
import com.inmobi.media.M5
import com.inmobi.media.N8
import com.inmobi.media.R1
import com.inmobi.media.Xb
import com.inmobi.media.b8
import com.inmobi.media.e8
import com.inmobi.media.m8
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.model.PrivacySheetParams
import java.util.Timer
import java.util.concurrent.Callable
import kotlin.jvm.internal.I1ilLlllLLLL_2
import kotlin.text.Charsets
import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider
import org.json.JSONObject
import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.view.Surface
import android.view.View
import android.widget.EditText

/** Runnable that performs one of several deferred actions, selected by [opcode]. */
class TaskRunnable(
    val opcode: Int,
    val receiver: Any?,
    val payload: Any?
) : Runnable {
    /**
     * Each branch casts receiver and payload unchecked, so a pairing that does not match the
     * opcode throws ClassCastException here, when the task runs, not when it is built.
     */
    override fun run() {
        when (opcode) {
            0 -> (receiver as a).a(payload as o)
            1 -> (receiver as n).b(payload as m)
            2 -> MRAIDNativeFeatureProvider.i1iL1ILlll1lL(receiver as MRAIDNativeFeatureProvider, payload as String)
            3 -> (receiver as k).a(payload as I)
            // -9223372036854775807L marks an unset time
            4 -> { val s = receiver as StreamSource; val tl = payload as MediaTimeline; s.seekMap = if (s.icyHeaders == null) tl else UnsetTimeline(-9223372036854775807L); s.durationUs = tl.durationUs; s.isLive = !s.lengthKnown && tl.durationUs == -9223372036854775807L; s.dataType = if (s.isLive) 7 else 1; s.listener.onSourceInfoRefreshed(s.durationUs, tl.isSeekable, s.isLive); if (!s.prepared) s.maybeFinishPrepare() }
            5 -> com.five_corp.ad.internal.adselector.a.c(receiver as b, payload as o)
            6 -> com.five_corp.ad.internal.adselector.a.a(receiver as b, payload as l)
            // Keys in neither set do nothing. For a retry key the payload list is put back at the
            // front of the pending events and the counter rises. For example, at retryCount 4 the
            // events are re-queued and the count becomes 5, and the next retry then clears all
            // pending events and resets the count to 0 instead.
            7 -> { @Suppress("UNCHECKED_CAST") val v2 = payload as List<Any?>; val k = receiver as Int?; if (k in EventBuffer.ignoredKeys) return@run; if (k in EventBuffer.retryKeys) { if (EventBuffer.retryCount >= 5) { EventBuffer.pendingEvents().clear(); EventBuffer.retryCount = 0 } else { EventBuffer.pendingEvents().addAll(0, v2); EventBuffer.retryCount++ } } }
            // The callback runs only while the config is not dismissed, and only after its visible
            // value is set to false.
            8 -> { val a = receiver as AnimationConfig; val cb = payload as DispatchLambda; if (!a.dismissed) { a.visible.value = false; cb.invoke() } }
            // The flag is set before the block runs, so a later dispatch with the same flag
            // object, including one made from inside the block, skips it.
            9 -> { val flag = receiver as I1ilLlllLLLL_2; @Suppress("UNCHECKED_CAST") val block = payload as () -> Unit; if (!flag.ILIlLiLl1I) { flag.ILIlLiLl1I = true; block() } }
            // Priority and StrictMode policy are applied to the current thread before the payload
            // runs, so the payload runs under them. Neither is restored afterwards, and a null
            // policy leaves the existing one in place.
            10 -> { val cfg = receiver as ThreadConfig; Process.setThreadPriority(cfg.threadPriority); cfg.threadPolicy?.let { StrictMode.setThreadPolicy(it) }; (payload as Runnable).run() }
            // The future is completed either with the callable's result or with the Exception it
            // threw. Throwables that are not Exceptions propagate and leave the future unset.
            11 -> { @Suppress("UNCHECKED_CAST") val callable = receiver as Callable<Any?>; val h = payload as FutureHolder; @Suppress("UNCHECKED_CAST") val fut = h.future as ResolvableFuture<Any?>; try { fut.set(callable.call()) } catch (e: Exception) { fut.setException(e) } }
            12 -> {
                val v = receiver as View; val helper = payload as EditTextHelper
                // The whole step is skipped while the helper class is flagged as crashing. Only
                // EditText views are tracked, and any failure is handed to CrashShield rather than
                // thrown.
                if (!CrashShield.isObjectCrashing(EditTextHelper::class.java)) {
                    try {
                        if (v is EditText) helper.trackEditText(v)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(EditTextHelper::class.java, e)
                    }
                }
            }
            13 -> { val appId = receiver as String; val loginButton = payload as LoginButton; val appSettings = IlILI1li_2.IIiLLLI1IIi11(appId, false)
                // The settings lookup runs on the current thread, and only its result is posted to
                // the activity's UI thread as opcode 14.
                loginButton.activity.runOnUiThread(TaskRunnable(14, loginButton, appSettings))
            }
            14 -> { val lb = receiver as LoginButton
                if (!CrashShield.isObjectCrashing(lb)) {
                    // Null settings mean nothing is applied.
                    val attr = payload as Il1LL1lLLIl_2?
                    if (attr != null) {
                        try {
                            // The setting is applied only when its flag is true and the button is
                            // currently visible.
                            if (attr.IIILLlIi1IilI && lb.visibility == View.VISIBLE) lb.iLlll1lIIL(attr.i1iL1ILlll1lL)
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(lb, e)
                        }
                    }
                } }
            // Reads the item's current index and hands it to the consumer.
            15 -> { val layoutItem = receiver as LayoutItem2; val callback = payload as IntConsumer; callback.accept(layoutItem.currentIndex()) }
            // Wraps the new texture in a Surface, stores both, and points every listener's output
            // at it. The previous texture and surface are released only after that, so no listener
            // is still bound to a released surface.
            16 -> { val v = receiver as SphericalGLSurfaceView; val oldSt = v.Il1iIlL1L; val oldS = v.Il1LL1lLLIl; val st = payload as SurfaceTexture; val s = Surface(st); v.Il1iIlL1L = st; v.Il1LL1lLLIl = s; for (listener in v.ILIlLiLl1I) { (listener as ConnectivityListener).output.setSurface(s) }; if (oldSt != null) oldSt.release(); if (oldS != null) oldS.release() }
            // Reports the job as done with the reschedule flag false.
            17 -> { val params = receiver as JobInfoSchedulerService; val job = payload as JobParameters; params.jobFinished(job, false) }
            18 -> { val en = receiver as String; val pl = payload as Bundle
                if (!CrashShield.isObjectCrashing(EventLogger::class.java)) {
                    try {
                        val context: Context = IiLlLiL_2.i1lLLiILI()
                        // Logs the event named by the receiver string with the bundle as
                        // parameters, through a logger built from the application context.
                        ilLLiIilIIl_2(context, null).IlLL11iiiIlLL(pl, en)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(EventLogger::class.java, e)
                    }
                } }
            19 -> { val service = receiver as Indexer; val task = payload as IndexingTask
                if (!CrashShield.isObjectCrashing(Indexer::class.java)) {
                    try {
                        // Any earlier timer is cancelled and the stored digest cleared, so the
                        // first request after a restart is never deduplicated. The task then runs
                        // immediately and every 1000 ms. Exceptions while scheduling are
                        // swallowed, and other Throwables reach CrashShield.
                        try { service.indexingTimer?.cancel(); service.previousDigest = null; val t = Timer(); t.scheduleAtFixedRate(task, 0L, 1000L); service.indexingTimer = t } catch (e: Exception) {
                            // scheduling failures are ignored
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(Indexer::class.java, e)
                    }
                } }
            20 -> { val str = receiver as String; val service = payload as Indexer
                if (!CrashShield.isObjectCrashing(Indexer::class.java)) {
                    try {
                        // The MD5 of the string's UTF-8 bytes is compared with the last digest.
                        // The request is sent when the digests differ or when no digest could be
                        // computed, and the new digest goes along with it.
                        val md5 = II11I1iI_2.iIlIi1LIli("MD5", str.toByteArray(Charsets.UTF_8)); val token = ResultHolder.getCurrentAccessToken(); if (md5 == null || !md5.equals(service.previousDigest)) { service.processRequest(ServerRequests.buildIndexingRequest(str, token, IiLlLiL_2.getApplicationId()), md5) }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(Indexer::class.java, e)
                    }
                } }
            // Opcodes 21 to 28 each forward receiver and payload to one static method of the class
            // shown.
            21 -> LevelPlayNativeAd.IlLL11iiiIlLL(receiver as LevelPlayNativeAd, payload as IronSourceError)
            22 -> AdView.IlLL11iiiIlLL(receiver as AdView, payload as PrivacySheetParams)
            23 -> A7.a(receiver, payload as A7)
            24 -> E0.a(receiver as Context, payload as E0)
            25 -> E0.a(receiver as E0, payload as JSONObject)
            26 -> E0.a(receiver as E0, payload as Xb)
            27 -> H5.a(receiver as H5, payload as m8)
            28 -> M5.a(receiver as M5, payload as R1)
            else -> N8.a(receiver as b8, payload as e8)
        }
    }
}
