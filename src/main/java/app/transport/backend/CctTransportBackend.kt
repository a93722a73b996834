/*
 * Adapts one stored target object to many callback and service interfaces by casting
 * browserLauncher to whatever type each interface method needs, and for methods shared by several
 * roles it branches on backendId. Most of the work is in execute, which runs maintenance queries
 * on the event database inside transactions, and in postRequest, which sends a gzip-compressed
 * JSON POST and turns the reply into an HttpResponse. Methods that cast the target throw
 * ClassCastException when it is of another type. The instance holds only the target and backendId,
 * both fixed at construction.
 */
package app.transport.backend

import android.util.Log
import android.widget.TextView
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.applyObservers
import androidx.compose.runtime.snapshots.lock
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.core.state.CorePixelDp
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import attribution.DeepLinkController
import callback.StringCallback
import callbacks.CapturedCallback
import cct.HttpRequest
import cct.HttpResponse
import cct.TransportClient
import collect.ErrorCollector
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.five_corp.ad.internal.E
import com.five_corp.ad.internal.ad.k
import com.five_corp.ad.internal.layouter.e
import com.five_corp.ad.internal.view.I
import com.five_corp.ad.internal.view.a
import com.five_corp.ad.internal.view.b
import com.five_corp.ad.internal.view.f
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.inmobi.media.R0
import com.inmobi.media.S0
import config.ConfigComponent
import context.DeliveryContext
import crash.NativeComponentProxy
import crash.RolloutsListener
import decoder.DecoderInfo
import decoder.DecoderMimeTypes
import decoder.DecoderScoreProvider
import encoding.EncodingException
import format.TrackFormat
import functions.IndexedFunction
import guard.GuardedSection
import handlers.CapturedHandler
import inject.ComponentProvider
import inject.ProviderHandler
import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor
import io.bidmachine.media3.extractor.mp4.Track
import json.JsonDataEncoder
import json.JsonEncoderContext
import logging.Logging
import metrics.ClientMetricsReport
import model.LogResponse
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.i1lLLiILI
import reporting.ErrorReporter
import result.TaskValue
import retry.RetryableCall
import store.EventDatabaseStore
import supply.ValueSupplier
import transform.ValueTransformer
import upload.MetricsUploader
import upload.WorkInitializer
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Objects
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// Each instance forwards one callback to its captured target; backendId selects which one.
class CctTransportBackend(@JvmField val browserLauncher: Any, @JvmField val backendId: Int) :
    ValueTransformer, a, b, com.five_corp.ad.internal.ad_report.b,
    com.facebook.applinks.i1lLLiILI, ProviderHandler, RetryableCall, DeepLinkListener, f,
    ErrorReporter, GuardedSection, ValueSupplier, DecoderScoreProvider,
    OnCompleteListener<Any?>, EventListener.Factory, OnSuccessListener<Any?>, TextFieldState.NotifyImeListener,
    ObserverHandle, CorePixelDp, BinarySearchSeeker.SeekTimestampConverter {

    /**
     * Uses backendId 25, which no when branch here matches, so the switching methods take their
     * else paths: apply returns its input, execute runs the scheduling query, handle registers a
     * rollouts listener and a() calls a() on a target cast to k.
     */
    constructor(function: Function2<*, *, *>) : this(function, 25)

    override fun toPixels(dpValue: Float): Float {
        // Converts dp to pixels by multiplying by the density held in the target's State; for
        // example, 16 dp at density 2.5 gives 40 px.
        return (browserLauncher as State).density.density * dpValue
    }

    override fun a(i: Int): Int {
        return (browserLauncher as E).a(i)
    }

    /**
     * Branch 0 encodes a session event to a string and returns its UTF-8 bytes, branch 9 lets the
     * extractor target modify the track, and every other id returns the input unchanged.
     */
    override fun apply(o: Any?): Any? {
        when (backendId) {
            0 -> {
                val sessionEvent = o as SessionEvent
                val s = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent)
                return s.toByteArray(Charsets.UTF_8)
            }
            9 -> return (browserLauncher as FragmentedMp4Extractor).modifyTrack(o as Track)
            18 -> return o
            else -> return o
        }
    }

    override fun create(call: Call): EventListener {
        return i1lLLiILI(browserLauncher as EventListener, call)
    }

    /**
     * Runs one database job chosen by backendId; each query branch begins a transaction, marks it
     * successful only after its work finishes and ends it in finally, so an exception rolls back
     * whatever that branch changed.
     */
    override fun execute(): Any? {
        val target = this.browserLauncher
        return when (backendId) {
            13 -> {
                val eventStore = target as EventDatabaseStore
                val defaultValue = ClientMetricsReport.defaultValue
                val builder = com.google.firebase.messaging.ilLLiIilIIl_2(10, false)
                builder.I1iIIilLII1ii = null
                builder.I1IIilIii1l = ArrayList<Any?>()
                builder.II1LlI1i = null
                builder.iIlIi1LIli = ""
                val map = HashMap<Any?, Any?>()
                val database = eventStore.getDatabase()
                database.beginTransaction()
                val metrics: ClientMetricsReport
                try {
                    // The cursor callback gets the shared map and the builder and produces the
                    // report returned from this branch; the cast throws if the callback yields
                    // anything else.
                    metrics = EventDatabaseStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        CapturedCallback(eventStore, map, builder, 13)
                    ) as ClientMetricsReport
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                metrics
            }
            14 -> {
                val eventStore = target as EventDatabaseStore
                // Events older than the configured maximum age expire; for example, a clock time
                // of 100,000,000 ms and a max age of 86,400,000 ms give a cutoff of 13,600,000, so
                // only events stamped before that are touched.
                val cutoff = eventStore.clock.getTime() - eventStore.config.maxEventAgeMs
                val database = eventStore.getDatabase()
                database.beginTransaction()
                val delete: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    // Counts the expiring events per transport name and hands the rows to the
                    // handler before deleting, using the same cutoff argument so the counted rows
                    // are the rows removed.
                    EventDatabaseStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        CapturedHandler(eventStore, 6)
                    )
                    // The returned count is zero when no event is older than the cutoff.
                    delete = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                delete
            }
            15 -> {
                val eventStore = (target as MetricsUploader).eventStore as EventDatabaseStore
                val database = eventStore.getDatabase()
                database.beginTransaction()
                try {
                    // Clearing the dropped-event counters and stamping the upload time share one
                    // transaction, so one never happens without the other.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }
            else -> {
                // Collects each transport context that still has at least one stored event;
                // distinct keeps a context with many events from appearing more than once.
                val initializer = target as WorkInitializer
                val database = (initializer.store as EventDatabaseStore).getDatabase()
                database.beginTransaction()
                val list: List<*>
                try {
                    list = EventDatabaseStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>()
                        ),
                        IndexedFunction(10)
                    ) as List<*>
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Scheduling runs after endTransaction, so the scheduler is called with no
                // database transaction open; each context is scheduled with the arguments 1 and
                // false, and an empty list schedules nothing.
                for (deliveryContext in list) {
                    initializer.scheduler.schedule(deliveryContext as DeliveryContext, 1, false)
                }
                null
            }
        }
    }

    override fun get(): Any? {
        // Returns the TextView's current layout, which Android leaves null until the view has been
        // laid out.
        val textView = browserLauncher as TextView
        return textView.layout
    }

    /**
     * Scores 1 only when the decoder's MIME type equals the track's sample MIME type or its
     * alternative type and the decoder also supports the format; otherwise 0.
     */
    override fun getScore(o: Any?): Int {
        val decoderInfo = o as DecoderInfo
        val trackFormat = browserLauncher as TrackFormat
        val sampleMimeType = trackFormat.sampleMimeType
        val mimeType = decoderInfo.mimeType
        // The inner expression is 0 when neither MIME type matches; for example, a decoder
        // matching the alternative type but rejecting the format still scores 0 through the second
        // condition.
        return if ((if (!mimeType.equals(sampleMimeType)
                    && !mimeType.equals(DecoderMimeTypes.alternativeMimeType(trackFormat))) 0 else 1) == 0
            || !decoderInfo.isFormatSupported(trackFormat, false)) 0 else 1
    }

    override fun handle(provider: ComponentProvider) {
        when (backendId) {
            7 -> {
                val proxy = browserLauncher as NativeComponentProxy
                Log.isLoggable("FirebaseCrashlytics", 3)
                val component = provider.get() as NativeComponentProxy
                // Stores the component the provider returns in the proxy's availableComponent
                // holder.
                proxy.availableComponent.set(component)
            }
            else -> {
                val subscriptionHandler = (provider.get() as ConfigComponent).defaultConfig().subscriptionHandler
                @Suppress("UNCHECKED_CAST")
                val set = subscriptionHandler.II1LlI1i as MutableSet<Any?>
                val listener = browserLauncher as RolloutsListener
                // The listener goes into the handler's set before loading starts; adding the same
                // listener again leaves the set unchanged.
                set.add(listener)
                val task = (subscriptionHandler.iIlIi1LIli as ConfigStorage).load()
                // The success callback is bound to the handler, the load task and the listener,
                // and runs on the handler's executor once loading succeeds.
                val successListener = CapturedCallback(subscriptionHandler, task, listener, 2)
                task.addOnSuccessListener(subscriptionHandler.I1IIilIii1l as Executor, successListener)
                Log.isLoggable("FirebaseCrashlytics", 3)
            }
        }
    }

    override fun dispose() {
        @Suppress("UNCHECKED_CAST")
        val observer = browserLauncher as (Set<Any>, Snapshot) -> Unit
        // Removes this observer from the global apply-observer collection under the snapshot lock;
        // the minus assignment is a read-modify-write, so it must not interleave with another
        // thread's update to applyObservers. Removing an observer that is absent leaves the
        // contents unchanged.
        synchronized(lock) {
            applyObservers = applyObservers - observer
        }
    }

    override fun reportError(error: Exception) {
        val collector = browserLauncher as ErrorCollector
        // The error is added to the collector's list before it goes to the owner's error sink, so
        // it is recorded even if the sink throws.
        collector.errors.add(error)
        collector.owner.errorSink().handleError(error)
    }

    /**
     * Passes the TaskValue's value to the callback on success and null on failure, so the callback
     * also gets null when a successful task has a null result or a null value and cannot tell
     * those cases from failure.
     */
    override fun onComplete(task: Task<Any?>) {
        val successful = task.isSuccessful
        val resultCallback = browserLauncher as StringCallback
        if (successful) {
            val taskValue = task.result as TaskValue?
            resultCallback.invoke(taskValue?.value)
        } else {
            resultCallback.invoke(null)
        }
    }

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        val controller = browserLauncher as DeepLinkController
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                val deepLink = deepLinkResult.deepLink
                try {
                    // If turning the link into a string throws, the result is dropped without
                    // touching the handled flag.
                    Objects.toString(deepLink)
                } catch (e: Exception) {
                    return
                }
                // A deferred link is ignored once a link has already been handled.
                if (deepLink.isDeferred() == true && controller.deepLinkHandled) {
                    // Clearing the flag means only one deferred link is skipped per handled link;
                    // a later deferred link passes this check.
                    controller.deepLinkHandled = false
                    return
                }
                deepLink.toString()
                try {
                    val deepLinkValue = deepLink.deepLinkValue
                    val clickEvent = deepLinkResult.deepLink.clickEvent
                    val dataListener = controller.dataListener
                    if (dataListener != null) {
                        // A null click event makes !! throw inside the try before the listener is
                        // called, so the exception is caught and deepLinkHandled is not set; with
                        // no data listener the link is still marked handled.
                        dataListener.onDeepLinkData(deepLinkValue, clickEvent!!)
                    }
                    controller.deepLinkHandled = true
                } catch (e: Exception) {
                    e.toString()
                }
            }
            // NOT_FOUND does nothing; any other status only stringifies the result's error.
            DeepLinkResult.Status.NOT_FOUND -> {
            }
            else -> {
                Objects.toString(deepLinkResult.error)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        S0.a(browserLauncher as R0, result)
    }

    /**
     * Maps microseconds to a sample index as timeUs × sampleRate / 1,000,000, clamped to 0 through
     * totalSamples − 1; at 44,100 Hz, 2,000,000 µs gives 88,200, which becomes 49,999 if the
     * stream has 50,000 samples, and a negative time gives 0.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = browserLauncher as FlacStreamMetadata
        return androidx.media3.common.util.Util.constrainValue(
            timeUs * metadata.sampleRate / 1000000L, 0L,
            metadata.totalSamples - 1L
        )
    }

    /**
     * Sends the request as a gzip-compressed JSON POST and maps the outcome to an HttpResponse of
     * status code, redirect URL and wait time; failures while connecting or writing the body
     * become synthetic responses instead of exceptions.
     */
    @Throws(IOException::class)
    override fun postRequest(request: Any?): HttpResponse {
        val httpRequest = request as HttpRequest
        val client = browserLauncher as TransportClient
        val url = httpRequest.url
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
            String.format("Making request to: %s", url)
        }
        val connection = httpRequest.url.openConnection() as HttpURLConnection
        // Connect timeout is fixed at 30,000 ms while the read timeout comes from the client.
        connection.connectTimeout = 30000
        connection.readTimeout = client.readTimeout
        connection.doOutput = true
        // Redirects are not followed by HttpURLConnection; 301, 302 and 307 are returned to the
        // caller with the Location URL instead.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body is gzip-compressed below, so Content-Encoding must match it; Accept-Encoding
        // lets the server compress the reply, which is handled when the response is read.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")

        val apiKey = httpRequest.apiKey
        // The API key header is sent only when the request carries one.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        // Connection and unknown-host failures map to 500, encoding and other I/O errors to 400;
        // the first two clauses must precede the IOException clause, their supertype, to be
        // reported as 500.
        try {
            // The nested use blocks close the gzip stream once the body is written, which finishes
            // the gzip data before the response code is requested.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val dataEncoder = client.dataEncoder
                    val requestBody = httpRequest.requestBody
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    // The JSON context is built from the client encoder's object encoders, value
                    // encoders, fallback and null-handling setting, so the body follows the same
                    // encoding rules.
                    val encoder = dataEncoder.ILIlLiLl1I as JsonDataEncoder
                    val encoderContext = JsonEncoderContext(
                        writer,
                        encoder.objectEncoders,
                        encoder.valueEncoders,
                        encoder.fallbackEncoder,
                        encoder.ignoreNullValues
                    )
                    encoderContext.add(requestBody)
                    encoderContext.close()
                    // Flushing pushes characters buffered in the writer into the gzip stream
                    // before use closes it.
                    encoderContext.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            return HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            return HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            return HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            return HttpResponse(400, null, 0L)
        }

        // Reading responseCode is outside the try, so an IOException here reaches the caller as
        // declared by @Throws.
        val responseCode = connection.responseCode
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
            String.format("Status Code: %d", responseCode)
        }
        Logging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))

        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val headerField = connection.getHeaderField("Location")
            return HttpResponse(responseCode, URL(headerField), 0L)
        }
        // Any other non-200 status is returned with no URL and a zero wait time, and the body is
        // not read.
        if (responseCode != 200) {
            return HttpResponse(responseCode, null, 0L)
        }

        return connection.inputStream.use { inputStream ->
            val decompressed = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            decompressed.use { stream ->
                val nextRequestWaitMillis =
                    LogResponse.fromJson(BufferedReader(InputStreamReader(stream))).nextRequestWaitMillis
                HttpResponse(responseCode, null, nextRequestWaitMillis)
            }
        }
    }

    /**
     * Id 3 calls a() on a target cast to I; every other id, including the default 25, calls a() on
     * a target cast to k.
     */
    override fun a() {
        when (backendId) {
            3 -> (browserLauncher as I).a()
            else -> (browserLauncher as k).a()
        }
    }

    /**
     * Passes both floats unchanged to the target's b method.
     */
    override fun a(f1: Float, f2: Float) {
        (browserLauncher as e).b(f1, f2)
    }
}
