package resolver

import com.facebook.appevents.Ill1L1lILi1_2
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * One link of a DNS chain: resolve asks each step in turn and keeps the first non-empty answer.
 */
abstract class DnsLookupStep {
    enum class ResolverType { System, Google, Ali, IP }

    abstract val type: ResolverType
    var next: DnsLookupStep? = null

    abstract fun lookup(hostname: String): List<InetAddress>

    fun resolve(hostname: String, listener: Ill1L1lILi1_2?): List<InetAddress> {
        var step: DnsLookupStep? = this
        while (step != null) {
            val found = step.lookup(hostname)
            if (found.isNotEmpty()) {
                listener?.invoke(hostname, step.type)
                return found
            }
            step = step.next
        }
        throw UnknownHostException(hostname)
    }
}
