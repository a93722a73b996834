/*
 * Serves as an OkHttp DNS resolver, an SLF4J logger factory, a background task submitter, a
 * receiver unregisterer and a view holder, with the untyped fields primary and secondary meaning
 * something different for each constructor. Each method casts those fields to the types it
 * expects, so it must only be called on an instance built by the matching constructor; otherwise
 * the cast throws ClassCastException. The active flag is also read per role: it reorders the
 * resolver chain in lookup, blocks submit, is handed to each new logger in getLogger and gates
 * unregister. The companion adds static helpers that open a JSON POST over HTTPS and close its
 * streams.
 */
package network.dns

import android.content.Context
import android.os.Handler

import com.facebook.appevents.Ill1L1lILi1_2
import com.yandex.div.internal.widget.EllipsizedTextView

import connectivity.ConnectivityListener
import connectivity.ConnectivityReceiver

import divview.Div2View

import config.HostConfig

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.net.InetAddress
import java.net.MalformedURLException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

import javax.net.ssl.HttpsURLConnection

import org.slf4j.Logger as Logger2

import org.slf4j.helpers.SubstituteLogger as QueueLogger

import resolver.DnsLookupStep

import okhttp3.Dns

import org.slf4j.ILoggerFactory
import org.slf4j.event.SubstituteLoggingEvent

import app.dns.HostedDnsResolver
import app.dns.MultiDnsResolver

import app.task.BackgroundTask
import app.task.WorkerThread

class DnsClient : Dns, ILoggerFactory {

    @JvmField
    var active = false

    @JvmField
    val primary: Any?

    @JvmField
    var secondary: Any?

    // Bit 0 of defaultsMask drops hostConfig, bit 1 drops entry.
    constructor(hostConfig: HostConfig?, entry: Ill1L1lILi1_2?, defaultsMask: Int) {
        // Example: defaultsMask 2 keeps hostConfig and nulls entry, so lookup still adds the
        // hosted resolver but passes null to resolve. defaultsMask 3 nulls both, and the chain
        // then ends at the last MultiDnsResolver.
        primary = if ((defaultsMask and 1) != 0) null else hostConfig
        secondary = if ((defaultsMask and 2) != 0) null else entry
        active = false
    }

    constructor(textView: EllipsizedTextView) {
        primary = textView
        secondary = null
    }

    constructor(div2View: Div2View) {
        this.primary = div2View
        secondary = ArrayList<Any?>()
    }

    constructor(context: Context?) {
        // Two worker threads serve submit. The shutdown hook receives this instance and runs only
        // when the JVM exits.
        secondary = Executors.newFixedThreadPool(2)
        primary = context
        active = false
        Runtime.getRuntime().addShutdownHook(WorkerThread(this))
    }

    constructor() : super() {
        active = false
        // One SubstituteLogger is cached per name, and every logger made by this instance shares
        // the single event queue.
        primary = HashMap<String, QueueLogger?>()
        secondary = LinkedBlockingQueue<Any?>()
    }

    constructor(context: Context, handler: Handler?, listener: ConnectivityListener?) {
        primary = context.applicationContext
        // The receiver is built with this instance. active keeps its false default here, so
        // unregister does nothing until active becomes true.
        secondary = ConnectivityReceiver(this, handler, listener)
    }

    public fun unregister() {
        // The flag keeps the receiver from being unregistered twice, since unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered.
        if (active) {
            (primary as Context).unregisterReceiver(secondary as ConnectivityReceiver?)
            active = false
        }
    }

    public fun submit(first: String?, second: String?, third: String?) {
        var runnable = BackgroundTask(this, first, second as Any?, third, 0)
        // Locking on this makes the active check and the execute one step, and while active is
        // true the task is dropped without notice. A RejectedExecutionException from a shut-down
        // pool is a RuntimeException, so it is swallowed and the task is lost.
        synchronized(this) {
            try {
                if (!active) {
                    (secondary as ExecutorService?)!!.execute(runnable)
                }
            } catch (e: InternalError) {
                val localizedMessage = e.localizedMessage
                if (localizedMessage!!.contains("shutdown")) {
                }
            } catch (ex: RuntimeException) {
            }
        }
    }

    @Synchronized
    override fun getLogger(name: String): Logger2 {
        var logger = (primary as HashMap<String, QueueLogger?>)[name]
        // @Synchronized makes the lookup and the insert atomic, so two threads asking for one name
        // get the same logger. The active value is captured when a name is first seen, and later
        // changes do not reach loggers already cached.
        if (logger == null) {
            logger = QueueLogger(name, secondary as LinkedBlockingQueue<SubstituteLoggingEvent>, active)
            (primary as HashMap<String, QueueLogger?>)[name] = logger
        }
        return logger
    }

    @Throws(MalformedURLException::class, UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        // The chain always starts at kind 2. With active false it runs 2, 1, 0, then hosted; with
        // active true it runs 2, 0, 1, then hosted. When primary is null no hosted resolver is
        // made, and the last link's next is null.
        val multiDnsResolver: DnsLookupStep = MultiDnsResolver(2)
        val multiDnsResolver2: DnsLookupStep = MultiDnsResolver(1)
        val multiDnsResolver3: DnsLookupStep = MultiDnsResolver(0)
        val hostedResolver = if (primary != null) HostedDnsResolver(primary as HostConfig) else null
        // The flag puts the kind-0 resolver ahead of the kind-1 resolver; the hosted one stays last.
        if (active) {
            multiDnsResolver.next = multiDnsResolver3
            multiDnsResolver3.next = multiDnsResolver2
            multiDnsResolver2.next = hostedResolver
        } else {
            multiDnsResolver.next = multiDnsResolver2
            multiDnsResolver2.next = multiDnsResolver3
            multiDnsResolver3.next = hostedResolver
        }
        // secondary, the constructor's entry argument, is passed as given to the head of the
        // chain, even when it is null.
        return multiDnsResolver.resolve(hostname, secondary as Ill1L1lILi1_2?)
    }

    companion object {
        @JvmField
        var instance: DnsClient? = null

        @JvmStatic
        fun connectPost(connection: HttpsURLConnection, apiKey: String?): Boolean {
            // Any IOException from configuring or connecting becomes false instead of propagating.
            // On true the caller can write the body and read the reply. Both timeouts are 10
            // seconds, and chunk length 0 asks for the default chunk size, so the body length need
            // not be known up front.
            try {
                connection.readTimeout = 10000
                connection.connectTimeout = 10000
                connection.doInput = true
                connection.doOutput = true
                connection.setChunkedStreamingMode(0)
                connection.requestMethod = "POST"
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("x-api-key", apiKey)
                connection.connect()
                return true
            } catch (e: IOException) {
                return false
            }
        }

        @JvmStatic
        fun closeQuietly(bufferedInputStream: BufferedInputStream?, bufferedOutputStream: BufferedOutputStream?, connection: HttpsURLConnection?) {
            // Output is closed before input, and each failure is ignored so the later steps still
            // run. A null connection makes connection!! throw NullPointerException, which the
            // RuntimeException catch absorbs, so all three arguments may be null.
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close()
                } catch (e: RuntimeException) {
                } catch (e: IOException) {
                }
            }
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close()
                } catch (e: RuntimeException) {
                } catch (e: IOException) {
                }
            }
            try {
                connection!!.disconnect()
            } catch (e: RuntimeException) {
            }
        }
    }
}
