/*
 * Resolves a hostname through one of three sources picked by kind: the Alibaba DNS client, an
 * HTTPS JSON query to Google's public resolver, or OkHttp's Dns.SYSTEM. Each path catches every
 * Throwable and returns an empty or partly filled list instead of throwing.
 */
package app.dns

import app.util.ViewUtils
import com.alibaba.pdns.DNSResolver
import com.google.gson.Gson
import com.renleria.framework.network.dns.GoogleDnsBean
import inet.toInetAddressOrNull
import resolver.DnsLookupStep
import setup.DnsWarmer
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.URL
import okhttp3.Dns

class MultiDnsResolver(val kind: Int) : DnsLookupStep() {

    companion object {
        @JvmField
        var warmedUp = false
    }

    // kind 1 is Google, 2 is System, anything else reports Ali
    override val type: ResolverType = when (kind) {
        1 -> ResolverType.Google
        2 -> ResolverType.System
        else -> ResolverType.Ali
    }

    override fun lookup(hostname: String): List<InetAddress> {

        when (kind) {

            // Alibaba
            0 -> {

                var dnsServerList: List<InetAddress>

                try {
                    // The client is warmed up before every query. getIPV4ByHost yields a single
                    // address string, so this branch returns zero or one address.
                    DnsWarmer.warmUp()
                    val server = DNSResolver.getInstance().getIPV4ByHost(hostname)
                    if (!server.isNullOrEmpty()) {
                        val resolved: MutableList<InetAddress> = mutableListOf()
                        dnsServerList = resolved
                        val serverAddress = hostname.toInetAddressOrNull(server)
                        if (serverAddress != null) {
                            resolved.add(serverAddress)
                        }
                    } else {
                        dnsServerList = emptyList()
                    }
                } catch (_: Throwable) {
                    // Any throwable, including one from the warm-up, produces an empty list.
                    dnsServerList = emptyList()
                }

                return dnsServerList
            }

            // Google (dns.google)
            1 -> {

                val dnsServerList: MutableList<InetAddress> = mutableListOf()

                var bfr: BufferedReader? = null
                try {

                    // Sends a GET to the JSON resolve endpoint, with 30-second connect and read
                    // timeouts.
                    val url = URL("https://dns.google/resolve?name=$hostname")
                    val conn = url.openConnection() as HttpURLConnection
                    conn.connectTimeout = 30000
                    conn.readTimeout = 30000
                    conn.requestMethod = "GET"
                    bfr = BufferedReader(InputStreamReader(conn.inputStream))
                    val builder = StringBuilder()

                    var line: String?
                    while ((bfr!!.readLine().also { line = it }) != null) {
                        builder.append(line)
                    }

                    // Convert JSON to POJO
                    val dnsBean = Gson().fromJson(builder.toString(), GoogleDnsBean::class.java)
                    val answerBeans = dnsBean.answerList
                    if (answerBeans != null) {
                        for (answers in answerBeans) {
                            val data = answers.data
                            if (data != null) {
                                // Answers whose data gives null here are skipped.
                                val googleDNSAddress = hostname.toInetAddressOrNull(data)
                                if (googleDNSAddress != null) {
                                    // IPv4 addresses go to the front, IPv6 to the end
                                    if (googleDNSAddress is Inet4Address) {
                                        // Inserting at index 0 reverses the IPv4 order: answers
                                        // A1, A2, then AAAA1 give the list [A2, A1, AAAA1].
                                        dnsServerList.add(0, googleDNSAddress)
                                    } else if (googleDNSAddress is Inet6Address) {
                                        dnsServerList.add(googleDNSAddress)
                                    }
                                }
                            }
                        }
                    }
                    if (dnsServerList.isEmpty()) {
                    }

                    return dnsServerList

                } catch (_: Throwable) {
                } finally {
                    // The reader is closed here on both the success and the failure path.
                    ViewUtils.closeQuietly(bfr)
                }

                // Reached only after a throwable. Addresses added before the failure are kept, so
                // a partial list can be returned.
                return dnsServerList
            }

            // System
            else -> {
                return try {
                    // Dns.SYSTEM throws UnknownHostException when the name does not resolve; that
                    // and any other throwable become an empty list.
                    Dns.SYSTEM.lookup(hostname)
                } catch (_: Throwable) {
                    emptyList()
                }
            }
        }
    }
}
