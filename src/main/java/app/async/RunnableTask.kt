/*
 * Packs five untyped values and a task number into one Runnable, so the work can be queued and
 * dispatched later. run switches on taskType and casts the five fields to whatever that branch
 * reads, so the number and the values must be chosen together. Two branches do their own work: one
 * fetches JSON over HTTP and wakes a waiting thread. The other flushes and releases an AudioTrack
 * and updates shared release bookkeeping. The remaining branches forward the values to static or
 * instance methods.
 */
package app.async

import android.app.Activity
import android.media.AudioTrack
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.audio.iLIIIIilI1ilI
import app.callbacks3.ObtainNumRecompose
import app.support.ads.AdUtils
import com.applovin.impl.a1
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.g
import com.applovin.impl.w2
import com.five_corp.ad.AdLoader
import com.five_corp.ad.BidData
import com.five_corp.ad.i
import com.five_corp.ad.internal.adselector.b
import com.five_corp.ad.internal.context.h
import com.five_corp.ad.internal.context.t
import com.five_corp.ad.internal.soundstate.a
import com.inmobi.media.V1
import com.inmobi.media.a2
import com.inmobi.media.b2
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.iiIIILl11i_2
import org.json.JSONObject

// Runs one of several deferred tasks, chosen by taskType, on five captured values
class RunnableTask(val target: Any?,
                   val data: Any?,
                   val handler: Any?,
                   val extraData: Any?,
                   val extraCallback: Any?,
                   val taskType: Int
) : Runnable {

    /**
     * Swaps the middle arguments: context is stored as data and bidData as handler, and taskType
     * is fixed at 7.
     */
    constructor(adLoader: AdLoader, bidData: BidData, context: h, extra: i, callback: com.five_corp.ad.h) : this(adLoader, context, bidData, extra, callback, 7)

    override fun run() {
        when (taskType) {
            0 -> (target as com.five_corp.ad.internal.adselector.a).a(data as h, handler as t, extraData as b, extraCallback as a)
            1 -> {

                val openIdKeyUrl = target as URL
                val result = data as iiIIILl11i_2
                val kid = handler as String
                val lock = extraData as ReentrantLock
                val condition = extraCallback as Condition

                val connection = openIdKeyUrl.openConnection() as HttpURLConnection
                try {
                    val inputStream = connection.inputStream
                    // The body is read as UTF-8 through AdUtils.readText, and the stream is closed
                    // here before the connection is disconnected in finally.
                    val response = AdUtils.readText(inputStream.bufferedReader(Charsets.UTF_8))
                    connection.inputStream.close()
                    val json = JSONObject(response)
                    // optString stores a non-null value even when kid is absent from the JSON; if
                    // reading or parsing throws first, the field keeps whatever it held before.
                    result.ILIlLiLl1I = json.optString(kid)
                } catch (e: Exception) {
                    e.message
                } finally {
                    connection.disconnect()
                    // Signalling from finally wakes a thread waiting on this condition whether the
                    // fetch succeeded or threw; signal requires the lock to be held, hence lock
                    // first and unlock in the inner finally.
                    lock.lock()
                    try {
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
            2 -> a2.a(target as a2, data as V1, handler as Handler, extraData as b2, extraCallback as WebView)
            3 -> {
                val audioTrackInstance: AudioTrack = target as AudioTrack
                val callbackWeakRef = data as AudioSink.Listener?
                val audioHandler = handler as Handler
                val trackConfig = extraData as AudioSink.AudioTrackConfig
                val flushCondition = extraCallback as ConditionVariable
                // Flush and release sit in try, so the listener post, the condition opening and
                // the count bookkeeping in finally still run if either of them throws.
                try {
                    audioTrackInstance.flush()
                    audioTrackInstance.release()
                } finally {
                    // The listener is notified only when one was given and the handler's looper
                    // thread is still alive; otherwise no post is made.
                    if (callbackWeakRef != null && audioHandler.getLooper().thread.isAlive) {
                        audioHandler.post(iLIIIIilI1ilI(0, callbackWeakRef, trackConfig))
                    }
                    // Opening the condition variable unblocks any thread waiting for this release
                    // to finish, before the shared count is touched.
                    flushCondition.open()
                    // The decrement and check happen under the shared lock. When the count reaches
                    // zero, releaseExecutor is shut down and cleared; the !! requires it to be non-null at
                    // that point.
                    synchronized(DefaultAudioSink.releaseExecutorLock) {
                        DefaultAudioSink.pendingReleaseCount--
                        if (DefaultAudioSink.pendingReleaseCount == 0) {
                            DefaultAudioSink.releaseExecutor!!.shutdown()
                            DefaultAudioSink.releaseExecutor = null
                        }
                    }
                }
            }
            4 -> a1.II1IlLi1iL(target as a1, data as View, handler as FrameLayout, extraData as ViewTreeObserver, extraCallback as ObtainNumRecompose)
            5 -> MediationServiceImpl.IIILLlIi1IilI(
                target as MediationServiceImpl,
                data as w2,
                handler as g,
                extraData as Activity,
                extraCallback as com.applovin.impl.mediation.ads.a.a_2)
            6 -> SmaatoSdkRepository.IIILLlIi1IilI(
                target as SmaatoSdkRepository,
                data as List<*>,
                handler as String,
                extraData as String,
                extraCallback as String)
            // Reads handler as BidData and data as h, matching the swap made by the secondary
            // constructor. Any taskType outside 0 to 7 falls to the else branch below. That branch
            // takes the same five audio-release arguments as branch 3, but with the io.bidmachine
            // media3 types.
            7 -> (target as AdLoader).b(
                handler as BidData,
                data as h,
                extraData as i,
                extraCallback as com.five_corp.ad.h)
            else -> io.bidmachine.media3.exoplayer.audio.DefaultAudioSink.i1lLLiILI(
                target as AudioTrack,
                data as io.bidmachine.media3.exoplayer.audio.AudioSink.Listener?,
                handler as Handler,
                extraData as io.bidmachine.media3.exoplayer.audio.AudioSink.AudioTrackConfig,
                extraCallback as io.bidmachine.media3.common.util.ConditionVariable)
        }
    }
}
