/*
 * Answers lookups for one configured host with its configured IP. It returns an empty list for any
 * other name, or when the IP does not yield an address.
 */
package app.dns

import config.HostConfig
import inet.toInetAddressOrNull
import resolver.DnsLookupStep
import java.net.InetAddress
import java.net.URL

class HostedDnsResolver(val defaultHost: HostConfig) : DnsLookupStep() {

    override val type: ResolverType
        get() = ResolverType.IP

    override fun lookup(hostname: String): List<InetAddress> {

        val hostedDns = mutableListOf<InetAddress>()

        // Only the configured default host is resolved, to its configured IP
        if (URL(defaultHost.url).host == hostname) {
            try {
                // A null result is skipped, and any throwable from the conversion leaves the list
                // empty instead of propagating.
                val serverAddress = hostname.toInetAddressOrNull(defaultHost.ip)
                if (serverAddress != null) {
                    hostedDns.add(serverAddress)
                }
            } catch (_: Throwable) {
            }
        }

        return hostedDns
    }
}
