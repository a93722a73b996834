package setup

import app.dns.MultiDnsResolver
import com.alibaba.pdns.DNSResolver

/**
 * Brings up the Alibaba resolver once, before its first query.
 */
object DnsWarmer {
    fun warmUp() {
        if (!MultiDnsResolver.warmedUp) {
            DNSResolver.getInstance()
            MultiDnsResolver.warmedUp = true
        }
    }
}
